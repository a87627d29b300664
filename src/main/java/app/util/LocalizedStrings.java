/*
 * Holds a language value and 34 UI strings, each wrapped in its own Compose snapshot state. The
 * constructor null-checks every argument, then wraps each value with mutableStateOf under
 * structural equality; every getter reads the state and casts it back. A getter read inside a
 * composition subscribes that scope to the state, but no member here writes any state, so the
 * values stay as constructed and showing a different language means building a new instance.
 */
package app.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStrings {

    /**
     * The only non-String state; it holds a LanguageTheme.Language and is read through
     * getLanguage, not through a getter named after the field.
     */
    private final MutableState currentLanguage;

    /**
     * The field and parameter end in Txt but the getter is getHomeSearchTip, so searching by one
     * name does not find the other.
     */
    private final MutableState homeSearchTipTxt;

    /**
     * This and every field below is a String state with one getter named after it; each is private
     * and final with no setter, so the state object itself is never replaced.
     */
    private final MutableState chineseEnglishSwitchTip;

    private final MutableState barrierFreeTip;

    private final MutableState settingTip;

    private final MutableState myFlightTitle;

    private final MutableState addFlightTitle;

    private final MutableState newMsgTitle;

    private final MutableState msgCenterTitle;

    private final MutableState moreTitle;

    private final MutableState departureTitle;

    private final MutableState arrivalTitle;

    private final MutableState transfersTitle;

    private final MutableState pickupTitle;

    private final MutableState exploreAirportTitle;

    private final MutableState opinionsTitle;

    private final MutableState upvoteTitle;

    private final MutableState adviseTitle;

    private final MutableState consultTitle;

    private final MutableState publishTitle;

    private final MutableState recommendTitle;

    private final MutableState willingTitle;

    private final MutableState unWillingTitle;

    private final MutableState serviceTitle;

    private final MutableState needHelpTitle;

    private final MutableState noShareBtnTitle;

    private final MutableState shareBtnTitle;

    private final MutableState thanksTitle;

    private final MutableState feedbackTitle;

    private final MutableState hintAdviseTitle;

    private final MutableState noFeedbackBtnTitle;

    private final MutableState confirmBtnTitle;

    private final MutableState flightMsgTitle;

    private final MutableState airportNoticeTitle;

    private final MutableState msgNoticeTitle;

    /**
     * All 34 labels are positional Strings, so two swapped arguments still compile and show the
     * wrong text; for example, passing the arrival text in the departureTitle slot makes
     * getDepartureTitle return it.
     */
    public LocalizedStrings(LanguageTheme.Language currentLanguage, String homeSearchTipTxt, String chineseEnglishSwitchTip,
                            String barrierFreeTip, String settingTip, String myFlightTitle,
                            String addFlightTitle, String newMsgTitle, String msgCenterTitle,
                            String moreTitle, String departureTitle, String arrivalTitle,
                            String transfersTitle, String pickupTitle, String exploreAirportTitle,
                            String opinionsTitle, String upvoteTitle, String adviseTitle,
                            String consultTitle, String publishTitle, String recommendTitle,
                            String willingTitle, String unWillingTitle, String serviceTitle,
                            String needHelpTitle, String noShareBtnTitle, String shareBtnTitle,
                            String thanksTitle, String feedbackTitle, String hintAdviseTitle,
                            String noFeedbackBtnTitle, String confirmBtnTitle, String flightMsgTitle,
                            String airportNoticeTitle, String msgNoticeTitle) {
        // These checks run before any state is created, so a null in any slot throws naming that
        // parameter and no partly built object is left behind.
        Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
        Intrinsics.checkNotNullParameter(homeSearchTipTxt, "homeSearchTipTxt");
        Intrinsics.checkNotNullParameter(chineseEnglishSwitchTip, "chineseEnglishSwitchTip");
        Intrinsics.checkNotNullParameter(barrierFreeTip, "barrierFreeTip");
        Intrinsics.checkNotNullParameter(settingTip, "settingTip");
        Intrinsics.checkNotNullParameter(myFlightTitle, "myFlightTitle");
        Intrinsics.checkNotNullParameter(addFlightTitle, "addFlightTitle");
        Intrinsics.checkNotNullParameter(newMsgTitle, "newMsgTitle");
        Intrinsics.checkNotNullParameter(msgCenterTitle, "msgCenterTitle");
        Intrinsics.checkNotNullParameter(moreTitle, "moreTitle");
        Intrinsics.checkNotNullParameter(departureTitle, "departureTitle");
        Intrinsics.checkNotNullParameter(arrivalTitle, "arrivalTitle");
        Intrinsics.checkNotNullParameter(transfersTitle, "transfersTitle");
        Intrinsics.checkNotNullParameter(pickupTitle, "pickupTitle");
        Intrinsics.checkNotNullParameter(exploreAirportTitle, "exploreAirportTitle");
        Intrinsics.checkNotNullParameter(opinionsTitle, "opinionsTitle");
        Intrinsics.checkNotNullParameter(upvoteTitle, "upvoteTitle");
        Intrinsics.checkNotNullParameter(adviseTitle, "adviseTitle");
        Intrinsics.checkNotNullParameter(consultTitle, "consultTitle");
        Intrinsics.checkNotNullParameter(publishTitle, "publishTitle");
        Intrinsics.checkNotNullParameter(recommendTitle, "recommendTitle");
        Intrinsics.checkNotNullParameter(willingTitle, "willingTitle");
        Intrinsics.checkNotNullParameter(unWillingTitle, "unWillingTitle");
        Intrinsics.checkNotNullParameter(serviceTitle, "serviceTitle");
        Intrinsics.checkNotNullParameter(needHelpTitle, "needHelpTitle");
        Intrinsics.checkNotNullParameter(noShareBtnTitle, "noShareBtnTitle");
        Intrinsics.checkNotNullParameter(shareBtnTitle, "shareBtnTitle");
        Intrinsics.checkNotNullParameter(thanksTitle, "thanksTitle");
        Intrinsics.checkNotNullParameter(feedbackTitle, "feedbackTitle");
        Intrinsics.checkNotNullParameter(hintAdviseTitle, "hintAdviseTitle");
        Intrinsics.checkNotNullParameter(noFeedbackBtnTitle, "noFeedbackBtnTitle");
        Intrinsics.checkNotNullParameter(confirmBtnTitle, "confirmBtnTitle");
        Intrinsics.checkNotNullParameter(flightMsgTitle, "flightMsgTitle");
        Intrinsics.checkNotNullParameter(airportNoticeTitle, "airportNoticeTitle");
        Intrinsics.checkNotNullParameter(msgNoticeTitle, "msgNoticeTitle");
        // Structural equality means a later write equal by equals() to the stored value would not
        // invalidate readers; for example, writing "More" over "More" triggers no recomposition.
        this.currentLanguage = SnapshotStateKt.mutableStateOf(currentLanguage, SnapshotStateKt.structuralEqualityPolicy());
        // Each argument goes into the state of the same name; the order of these lines does not
        // matter, since no state depends on another.
        this.homeSearchTipTxt = SnapshotStateKt.mutableStateOf(homeSearchTipTxt, SnapshotStateKt.structuralEqualityPolicy());
        this.chineseEnglishSwitchTip = SnapshotStateKt.mutableStateOf(chineseEnglishSwitchTip, SnapshotStateKt.structuralEqualityPolicy());
        this.barrierFreeTip = SnapshotStateKt.mutableStateOf(barrierFreeTip, SnapshotStateKt.structuralEqualityPolicy());
        this.settingTip = SnapshotStateKt.mutableStateOf(settingTip, SnapshotStateKt.structuralEqualityPolicy());
        this.myFlightTitle = SnapshotStateKt.mutableStateOf(myFlightTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.addFlightTitle = SnapshotStateKt.mutableStateOf(addFlightTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.newMsgTitle = SnapshotStateKt.mutableStateOf(newMsgTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.msgCenterTitle = SnapshotStateKt.mutableStateOf(msgCenterTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.moreTitle = SnapshotStateKt.mutableStateOf(moreTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.departureTitle = SnapshotStateKt.mutableStateOf(departureTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.arrivalTitle = SnapshotStateKt.mutableStateOf(arrivalTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.transfersTitle = SnapshotStateKt.mutableStateOf(transfersTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.pickupTitle = SnapshotStateKt.mutableStateOf(pickupTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.exploreAirportTitle = SnapshotStateKt.mutableStateOf(exploreAirportTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.opinionsTitle = SnapshotStateKt.mutableStateOf(opinionsTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.upvoteTitle = SnapshotStateKt.mutableStateOf(upvoteTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.adviseTitle = SnapshotStateKt.mutableStateOf(adviseTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.consultTitle = SnapshotStateKt.mutableStateOf(consultTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.publishTitle = SnapshotStateKt.mutableStateOf(publishTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.recommendTitle = SnapshotStateKt.mutableStateOf(recommendTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.willingTitle = SnapshotStateKt.mutableStateOf(willingTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.unWillingTitle = SnapshotStateKt.mutableStateOf(unWillingTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.serviceTitle = SnapshotStateKt.mutableStateOf(serviceTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.needHelpTitle = SnapshotStateKt.mutableStateOf(needHelpTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.noShareBtnTitle = SnapshotStateKt.mutableStateOf(noShareBtnTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.shareBtnTitle = SnapshotStateKt.mutableStateOf(shareBtnTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.thanksTitle = SnapshotStateKt.mutableStateOf(thanksTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.feedbackTitle = SnapshotStateKt.mutableStateOf(feedbackTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.hintAdviseTitle = SnapshotStateKt.mutableStateOf(hintAdviseTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.noFeedbackBtnTitle = SnapshotStateKt.mutableStateOf(noFeedbackBtnTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.confirmBtnTitle = SnapshotStateKt.mutableStateOf(confirmBtnTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.flightMsgTitle = SnapshotStateKt.mutableStateOf(flightMsgTitle, SnapshotStateKt.structuralEqualityPolicy());
        this.airportNoticeTitle = SnapshotStateKt.mutableStateOf(airportNoticeTitle, SnapshotStateKt.structuralEqualityPolicy());
        // After this line all 35 states exist; nothing in this class writes them again.
        this.msgNoticeTitle = SnapshotStateKt.mutableStateOf(msgNoticeTitle, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The cast cannot fail, since the constructor is the only writer and stores only a String
     * here; the same holds for each String getter below.
     */
    public final String getRecommendTitle() {
        return (String) this.recommendTitle.getValue();
    }

    /**
     * Like every getter here, a read outside a composition or snapshot returns the current global
     * value and registers nothing.
     */
    public final String getServiceTitle() {
        return (String) this.serviceTitle.getValue();
    }

    public final String getSettingTip() {
        return (String) this.settingTip.getValue();
    }

    public final String getShareBtnTitle() {
        return (String) this.shareBtnTitle.getValue();
    }

    public final String getThanksTitle() {
        return (String) this.thanksTitle.getValue();
    }

    public final String getTransfersTitle() {
        return (String) this.transfersTitle.getValue();
    }

    public final String getUnWillingTitle() {
        return (String) this.unWillingTitle.getValue();
    }

    public final String getUpvoteTitle() {
        return (String) this.upvoteTitle.getValue();
    }

    public final String getWillingTitle() {
        return (String) this.willingTitle.getValue();
    }

    /**
     * The getters below need no null handling, since every value was checked as non-null at
     * construction and never changes.
     */
    public final String getAddFlightTitle() {
        return (String) this.addFlightTitle.getValue();
    }

    public final String getAdviseTitle() {
        return (String) this.adviseTitle.getValue();
    }

    public final String getAirportNoticeTitle() {
        return (String) this.airportNoticeTitle.getValue();
    }

    public final String getArrivalTitle() {
        return (String) this.arrivalTitle.getValue();
    }

    public final String getBarrierFreeTip() {
        return (String) this.barrierFreeTip.getValue();
    }

    public final String getChineseEnglishSwitchTip() {
        return (String) this.chineseEnglishSwitchTip.getValue();
    }

    public final String getConfirmBtnTitle() {
        return (String) this.confirmBtnTitle.getValue();
    }

    public final String getConsultTitle() {
        return (String) this.consultTitle.getValue();
    }

    /**
     * Returns the value given as currentLanguage; it is not derived from any of the strings, so
     * they may disagree with it if built that way.
     */
    public final LanguageTheme.Language getLanguage() {
        return (LanguageTheme.Language) this.currentLanguage.getValue();
    }

    public final String getDepartureTitle() {
        return (String) this.departureTitle.getValue();
    }

    public final String getExploreAirportTitle() {
        return (String) this.exploreAirportTitle.getValue();
    }

    public final String getFeedbackTitle() {
        return (String) this.feedbackTitle.getValue();
    }

    public final String getFlightMsgTitle() {
        return (String) this.flightMsgTitle.getValue();
    }

    public final String getHintAdviseTitle() {
        return (String) this.hintAdviseTitle.getValue();
    }

    /**
     * Returns homeSearchTipTxt; this is the one getter whose name differs from its field.
     */
    public final String getHomeSearchTip() {
        return (String) this.homeSearchTipTxt.getValue();
    }

    public final String getMoreTitle() {
        return (String) this.moreTitle.getValue();
    }

    /**
     * Reads only msgCenterTitle, which is separate from msgNoticeTitle and newMsgTitle, so each
     * can hold different text.
     */
    public final String getMsgCenterTitle() {
        return (String) this.msgCenterTitle.getValue();
    }

    public final String getMsgNoticeTitle() {
        return (String) this.msgNoticeTitle.getValue();
    }

    public final String getMyFlightTitle() {
        return (String) this.myFlightTitle.getValue();
    }

    public final String getNeedHelpTitle() {
        return (String) this.needHelpTitle.getValue();
    }

    public final String getNewMsgTitle() {
        return (String) this.newMsgTitle.getValue();
    }

    /**
     * noFeedbackBtnTitle and confirmBtnTitle are separate states, so changing one label does not
     * affect the other.
     */
    public final String getNoFeedbackBtnTitle() {
        return (String) this.noFeedbackBtnTitle.getValue();
    }

    /**
     * noShareBtnTitle and shareBtnTitle are separate states, each set by its own constructor
     * argument.
     */
    public final String getNoShareBtnTitle() {
        return (String) this.noShareBtnTitle.getValue();
    }

    public final String getOpinionsTitle() {
        return (String) this.opinionsTitle.getValue();
    }

    public final String getPickupTitle() {
        return (String) this.pickupTitle.getValue();
    }

    /**
     * The last getter; the getters are not in constructor order, so finding one means searching by
     * name.
     */
    public final String getPublishTitle() {
        return (String) this.publishTitle.getValue();
    }
}
