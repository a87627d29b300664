package app.util;

import bd.p_2;
import s0.v1_2;
import s0.v3_2;

/**
 * Holds one display language and the text of each labelled UI string for it. Every value is fixed
 * at construction, and the class offers only getters.
 */
public final class LocalizedStrings {

    private final v1_2 currentLanguage;

    private final v1_2 homeSearchTipTxt;

    private final v1_2 chineseEnglishSwitchTip;

    private final v1_2 barrierFreeTip;

    private final v1_2 settingTip;

    private final v1_2 myFlightTitle;

    private final v1_2 addFlightTitle;

    private final v1_2 newMsgTitle;

    private final v1_2 msgCenterTitle;

    private final v1_2 moreTitle;

    private final v1_2 departureTitle;

    private final v1_2 arrivalTitle;

    private final v1_2 transfersTitle;

    private final v1_2 pickupTitle;

    private final v1_2 exploreAirportTitle;

    private final v1_2 opinionsTitle;

    private final v1_2 upvoteTitle;

    private final v1_2 adviseTitle;

    private final v1_2 consultTitle;

    private final v1_2 publishTitle;

    private final v1_2 recommendTitle;

    private final v1_2 willingTitle;

    private final v1_2 unWillingTitle;

    private final v1_2 serviceTitle;

    private final v1_2 needHelpTitle;

    private final v1_2 noShareBtnTitle;

    private final v1_2 shareBtnTitle;

    private final v1_2 thanksTitle;

    private final v1_2 feedbackTitle;

    private final v1_2 hintAdviseTitle;

    private final v1_2 noFeedbackBtnTitle;

    private final v1_2 confirmBtnTitle;

    private final v1_2 flightMsgTitle;

    private final v1_2 airportNoticeTitle;

    private final v1_2 msgNoticeTitle;

    /**
     * Takes 34 strings by position after the language. They all share one type, so swapping two
     * arguments at a call site still compiles and silently shows the wrong label. Keep callers in
     * this exact order when adding or removing a parameter.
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
        // Each value is handed to p_2.f with its own parameter name as the label. All of these
        // calls run before any field is assigned. When renaming a parameter, change its label
        // string too so the two stay matched.
        p_2.f(currentLanguage, "currentLanguage");
        p_2.f(homeSearchTipTxt, "homeSearchTipTxt");
        p_2.f(chineseEnglishSwitchTip, "chineseEnglishSwitchTip");
        p_2.f(barrierFreeTip, "barrierFreeTip");
        p_2.f(settingTip, "settingTip");
        p_2.f(myFlightTitle, "myFlightTitle");
        p_2.f(addFlightTitle, "addFlightTitle");
        p_2.f(newMsgTitle, "newMsgTitle");
        p_2.f(msgCenterTitle, "msgCenterTitle");
        p_2.f(moreTitle, "moreTitle");
        p_2.f(departureTitle, "departureTitle");
        p_2.f(arrivalTitle, "arrivalTitle");
        p_2.f(transfersTitle, "transfersTitle");
        p_2.f(pickupTitle, "pickupTitle");
        p_2.f(exploreAirportTitle, "exploreAirportTitle");
        p_2.f(opinionsTitle, "opinionsTitle");
        p_2.f(upvoteTitle, "upvoteTitle");
        p_2.f(adviseTitle, "adviseTitle");
        p_2.f(consultTitle, "consultTitle");
        p_2.f(publishTitle, "publishTitle");
        p_2.f(recommendTitle, "recommendTitle");
        p_2.f(willingTitle, "willingTitle");
        p_2.f(unWillingTitle, "unWillingTitle");
        p_2.f(serviceTitle, "serviceTitle");
        p_2.f(needHelpTitle, "needHelpTitle");
        p_2.f(noShareBtnTitle, "noShareBtnTitle");
        p_2.f(shareBtnTitle, "shareBtnTitle");
        p_2.f(thanksTitle, "thanksTitle");
        p_2.f(feedbackTitle, "feedbackTitle");
        p_2.f(hintAdviseTitle, "hintAdviseTitle");
        p_2.f(noFeedbackBtnTitle, "noFeedbackBtnTitle");
        p_2.f(confirmBtnTitle, "confirmBtnTitle");
        p_2.f(flightMsgTitle, "flightMsgTitle");
        p_2.f(airportNoticeTitle, "airportNoticeTitle");
        p_2.f(msgNoticeTitle, "msgNoticeTitle");
        // Every value, the language included, is wrapped the same way with the same trailing
        // arguments. The getters below depend on each field holding exactly the type passed in
        // here.
        this.currentLanguage = v3_2.h(currentLanguage, null, 2, null);
        this.homeSearchTipTxt = v3_2.h(homeSearchTipTxt, null, 2, null);
        this.chineseEnglishSwitchTip = v3_2.h(chineseEnglishSwitchTip, null, 2, null);
        this.barrierFreeTip = v3_2.h(barrierFreeTip, null, 2, null);
        this.settingTip = v3_2.h(settingTip, null, 2, null);
        this.myFlightTitle = v3_2.h(myFlightTitle, null, 2, null);
        this.addFlightTitle = v3_2.h(addFlightTitle, null, 2, null);
        this.newMsgTitle = v3_2.h(newMsgTitle, null, 2, null);
        this.msgCenterTitle = v3_2.h(msgCenterTitle, null, 2, null);
        this.moreTitle = v3_2.h(moreTitle, null, 2, null);
        this.departureTitle = v3_2.h(departureTitle, null, 2, null);
        this.arrivalTitle = v3_2.h(arrivalTitle, null, 2, null);
        this.transfersTitle = v3_2.h(transfersTitle, null, 2, null);
        this.pickupTitle = v3_2.h(pickupTitle, null, 2, null);
        this.exploreAirportTitle = v3_2.h(exploreAirportTitle, null, 2, null);
        this.opinionsTitle = v3_2.h(opinionsTitle, null, 2, null);
        this.upvoteTitle = v3_2.h(upvoteTitle, null, 2, null);
        this.adviseTitle = v3_2.h(adviseTitle, null, 2, null);
        this.consultTitle = v3_2.h(consultTitle, null, 2, null);
        this.publishTitle = v3_2.h(publishTitle, null, 2, null);
        this.recommendTitle = v3_2.h(recommendTitle, null, 2, null);
        this.willingTitle = v3_2.h(willingTitle, null, 2, null);
        this.unWillingTitle = v3_2.h(unWillingTitle, null, 2, null);
        this.serviceTitle = v3_2.h(serviceTitle, null, 2, null);
        this.needHelpTitle = v3_2.h(needHelpTitle, null, 2, null);
        this.noShareBtnTitle = v3_2.h(noShareBtnTitle, null, 2, null);
        this.shareBtnTitle = v3_2.h(shareBtnTitle, null, 2, null);
        this.thanksTitle = v3_2.h(thanksTitle, null, 2, null);
        this.feedbackTitle = v3_2.h(feedbackTitle, null, 2, null);
        this.hintAdviseTitle = v3_2.h(hintAdviseTitle, null, 2, null);
        this.noFeedbackBtnTitle = v3_2.h(noFeedbackBtnTitle, null, 2, null);
        this.confirmBtnTitle = v3_2.h(confirmBtnTitle, null, 2, null);
        this.flightMsgTitle = v3_2.h(flightMsgTitle, null, 2, null);
        this.airportNoticeTitle = v3_2.h(airportNoticeTitle, null, 2, null);
        this.msgNoticeTitle = v3_2.h(msgNoticeTitle, null, 2, null);
    }

    /**
     * Getters cast getValue_2() back to String. A field wrapped from another type would throw
     * ClassCastException here rather than at construction.
     */
    public final String getRecommendTitle() {
        return (String) this.recommendTitle.getValue_2();
    }

    public final String getServiceTitle() {
        return (String) this.serviceTitle.getValue_2();
    }

    public final String getSettingTip() {
        return (String) this.settingTip.getValue_2();
    }

    public final String getShareBtnTitle() {
        return (String) this.shareBtnTitle.getValue_2();
    }

    public final String getThanksTitle() {
        return (String) this.thanksTitle.getValue_2();
    }

    public final String getTransfersTitle() {
        return (String) this.transfersTitle.getValue_2();
    }

    public final String getUnWillingTitle() {
        return (String) this.unWillingTitle.getValue_2();
    }

    public final String getUpvoteTitle() {
        return (String) this.upvoteTitle.getValue_2();
    }

    public final String getWillingTitle() {
        return (String) this.willingTitle.getValue_2();
    }

    public final String getAddFlightTitle() {
        return (String) this.addFlightTitle.getValue_2();
    }

    public final String getAdviseTitle() {
        return (String) this.adviseTitle.getValue_2();
    }

    public final String getAirportNoticeTitle() {
        return (String) this.airportNoticeTitle.getValue_2();
    }

    public final String getArrivalTitle() {
        return (String) this.arrivalTitle.getValue_2();
    }

    public final String getBarrierFreeTip() {
        return (String) this.barrierFreeTip.getValue_2();
    }

    public final String getChineseEnglishSwitchTip() {
        return (String) this.chineseEnglishSwitchTip.getValue_2();
    }

    public final String getConfirmBtnTitle() {
        return (String) this.confirmBtnTitle.getValue_2();
    }

    public final String getConsultTitle() {
        return (String) this.consultTitle.getValue_2();
    }

    /**
     * This is the only getter that does not return a String. It reads currentLanguage and casts it
     * to LanguageTheme.Language.
     */
    public final LanguageTheme.Language getLanguage() {
        return (LanguageTheme.Language) this.currentLanguage.getValue_2();
    }

    public final String getDepartureTitle() {
        return (String) this.departureTitle.getValue_2();
    }

    public final String getExploreAirportTitle() {
        return (String) this.exploreAirportTitle.getValue_2();
    }

    public final String getFeedbackTitle() {
        return (String) this.feedbackTitle.getValue_2();
    }

    public final String getFlightMsgTitle() {
        return (String) this.flightMsgTitle.getValue_2();
    }

    public final String getHintAdviseTitle() {
        return (String) this.hintAdviseTitle.getValue_2();
    }

    /**
     * The getter name differs from its field here: this reads homeSearchTipTxt, which matches the
     * constructor parameter name rather than the getter's.
     */
    public final String getHomeSearchTip() {
        return (String) this.homeSearchTipTxt.getValue_2();
    }

    public final String getMoreTitle() {
        return (String) this.moreTitle.getValue_2();
    }

    public final String getMsgCenterTitle() {
        return (String) this.msgCenterTitle.getValue_2();
    }

    public final String getMsgNoticeTitle() {
        return (String) this.msgNoticeTitle.getValue_2();
    }

    public final String getMyFlightTitle() {
        return (String) this.myFlightTitle.getValue_2();
    }

    public final String getNeedHelpTitle() {
        return (String) this.needHelpTitle.getValue_2();
    }

    public final String getNewMsgTitle() {
        return (String) this.newMsgTitle.getValue_2();
    }

    public final String getNoFeedbackBtnTitle() {
        return (String) this.noFeedbackBtnTitle.getValue_2();
    }

    public final String getNoShareBtnTitle() {
        return (String) this.noShareBtnTitle.getValue_2();
    }

    public final String getOpinionsTitle() {
        return (String) this.opinionsTitle.getValue_2();
    }

    public final String getPickupTitle() {
        return (String) this.pickupTitle.getValue_2();
    }

    public final String getPublishTitle() {
        return (String) this.publishTitle.getValue_2();
    }
}
