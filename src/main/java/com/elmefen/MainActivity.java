/*
 * Hosts the app's main screen: a five-page view pager driven by a custom bottom tab bar, plus a
 * set of startup network checks that may pop dialogs or open other screens. onCreate binds the
 * views, builds the fragments and tab listeners, then fires the update, notice, navigation-theme
 * and birthday requests; their callbacks read and write the shared prefs store. onResume re-runs
 * the emergency-maintenance check. Tab state lives in each tab's selected flag, which
 * updateTabIcons and updateTabTextColors read, so every path that changes selection calls both
 * afterwards. EventBus events and a non-exported broadcast receiver let other screens switch tabs,
 * hide the bar, re-check updates or open a shop page, and onDestroy undoes the registrations made
 * in onCreate.
 */
package com.elmefen;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.elmefen.bean.AppUpdateBean;
import com.elmefen.bean.NoticeBean;
import com.elmefen.bean.NoticeImageBean;
import com.elmefen.model.HomeNavigateBO;
import com.elmefen.model.HomeNavigateItemBO;
import com.elmefen.model.TraceBO;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.SuccessListener;
import com.elmefen.view.MyViewPager;
import com.jalbemex.common.model.POI;
import com.jalbemex.core.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.menu.adapter.FragmentListPagerAdapter;
import dialog.CustomDialog;
import dialog.DialogBuilder;
import app.entry.AppConstants;
import app.entry.MainEntry;
import app.mine.BusinessFragment;
import app.mine.FlightWebFragment;
import app.mine.MemberWebFragment;
import app.mine.ServiceMenuFragment;
import newhome.NewHomeFragment;
import app.util.DateUtils;
import app.util.HideBottomNavEvent;
import app.util.JsonUtils;
import app.util.KeyboardResizer;
import app.util.LanguageChangeEvent;
import app.util.LocaleHelper;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.TraceEvent;
import util.UpdateVersionEvent;
import app.util.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    /**
     * Static, so it is shared across instances; this class only reads it. In onBackPressed, a
     * non-null view that can go back takes the Back press before the double-press exit logic runs.
     */
    public static WebView currentWebView;
    /**
     * Its order is the tab index used everywhere else: 0 home, 1 flight, 2 business, 3 member, 4
     * service. BottomNavClickListener and selectHome pass these indexes straight to
     * setCurrentItem.
     */
    private List fragments;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * language is set by loadLanguage. cid and phone are filled from prefs in onCreate and stay
     * null when the keys are absent; queryBirthdayGift treats null as empty.
     */
    private String language, phone, cid;
    private MyViewPager viewPager;
    private LinearLayout homeTab;
    private ImageView homeIcon;
    private TextView homeText;
    private LinearLayout businessTab;
    private ImageView businessIcon;
    private TextView businessText;
    private LinearLayout myTab;
    private ImageView myIcon;
    private TextView myText;
    private RelativeLayout serviceTab;
    private ImageView serviceIcon;
    private TextView serviceText;
    private String serviceHotline = "00000";
    /**
     * Kept in step by onPageSelected. The logged-out branches for a non-CN region read it to
     * decide which tab to re-highlight while the login page opens.
     */
    private int currentPage = 0;
    /**
     * Holds the tab index that triggered the login page. The "changeFromTab" event in selectHome
     * moves the pager back to this index.
     */
    private int fromTab = 0;//用于去登录页面记录之前点击的tab
    /**
     * These two flags are written by handleBirthdayGift and sent as query parameters to the
     * birthday page. As fields, they keep their values between calls in the branches that do not
     * assign them.
     */
    private boolean blessingGift = false;
    private boolean integralGift = false;
    private RelativeLayout bannerLayout;
    private ShopDetailReceiver shopReceiver;
    private IntentFilter shopFilter;
    private LinearLayout flightTab;
    private ImageView flightIcon;
    private TextView flightText;
    /**
     * Starts as an empty item so the tab repaint methods can call its getters before the theme
     * request answers. loadNavigation replaces a null response with a fresh instance, so this
     * field is never null.
     */
    private HomeNavigateItemBO navigateItem = new HomeNavigateItemBO();
    private RelativeLayout bottomBar;
    private View bottomDivider;

    /**
     * Returns at once if either value is null or empty. Otherwise it asks whether the month and
     * day birthday gifts were already taken, and calls handleBirthdayGift only when at least one
     * was not. Example: month=true, day=false leads to the call; month=true, day=true stops here.
     */
    private void queryBirthdayGift(String cid, String phone) {
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(phone)) {
            return;
        }
        RequestHelper.queryBirthdayRecord(MyApplication.processName, cid, phone, new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "code" or "data" throws JSONException, which the catch below only
                    // prints, so a malformed reply has no visible effect.
                    if (object.getInt("code") == 0) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        boolean month = jsonObject.getBoolean("month");
                        boolean day = jsonObject.getBoolean("day");
                        // 未全部领取过
                        if (!day || !month) {
                            handleBirthdayGift(cid, phone, month, day);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }));
    }

    /**
     * Scans the scrolling messages for one whose content contains the maintenance marker text. On
     * the first match it opens EmergencyPlanActivity and ends this screen. Because onResume calls
     * it, the check repeats every time the screen comes back to the front.
     */
    private void checkEmergencyMaintenance() {
        RequestHelper.getScrollMessages(new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        // An empty array skips the scan entirely.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String content = jsonObject.getString("content");
                                if (content.contains("系统应急维护中")) {
                                    Intent intent = new Intent(MainActivity.this, EmergencyPlanActivity.class);
                                    startActivity(intent);
                                    // finish() removes this screen from the back stack, so Back on
                                    // the maintenance screen does not return here. The break stops
                                    // a second match from launching the activity again.
                                    finish();
                                    break;
                                }
                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Fetches the tab bar theme (icon URLs and colours) and repaints both icons and texts when it
     * arrives. Unlike the other requests, it checks for code 200 rather than 0; any other reply
     * only logs and keeps the current navigateItem.
     */
    private void loadNavigation() {
        RequestHelper.getCurrentTopic(new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                HomeNavigateBO homeNavigateBO = (HomeNavigateBO) JsonUtils.fromJson(response, HomeNavigateBO.class);
                if (homeNavigateBO != null && homeNavigateBO.getCode() == 200) {
                    navigateItem = homeNavigateBO.getData();
                    // The substitution keeps updateTabIcons and updateTabTextColors from
                    // dereferencing a null item when the reply carries no data.
                    if (navigateItem == null) {
                        navigateItem = new HomeNavigateItemBO();
                    }
                    updateTabIcons();
                    updateTabTextColors();
                } else {
                    Logger.INSTANCE.error("NavTheme", "获取导航栏主题失败");
                }
            }
        }, this, true));
    }

    /**
     * Only entries of type 4 are handled. Each must pass the login filter, then is shown as a text
     * notice or an image notice depending on whether bannerSmall holds a URL, with showsFreq
     * deciding between every launch and once per day. Values of showsFreq other than 1 and 2 show
     * nothing.
     */
    private void loadNotices() {
        RequestHelper.getAnnouncement(MyApplication.processName, new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getInt("type") == 4) {
                                int userRequest = jsonObject.getInt("userRequest");
                                String cid;
                                // The login state is read from prefs on each entry, so it reflects
                                // the stored cid at the moment the reply is processed.
                                if (prefs.contains("cid")) {
                                    cid = prefs.get("cid", "").toString().trim();
                                } else {
                                    cid = "";
                                }
                                //userRequest未1：表示需要登录，未2：表示需要登出
                                if (!(userRequest == 1 && TextUtils.isEmpty(cid)) && !(userRequest == 2 && !TextUtils.isEmpty(cid))) {
                                    int showsFreq = jsonObject.getInt("showsFreq");//1:每次都展示   2：每天展示一次
                                    // org.json's getString returns the text "null" for a JSON
                                    // null, so the code compares against that literal rather than
                                    // testing for an empty value.
                                    if (jsonObject.getString("bannerSmall").equals("null")) {
                                        //图片地址为空
                                        if (!jsonObject.getString("content").equals("null")) {
                                            //图片为空，公告内容不为空，展示公告
                                            NoticeBean noticeBean = new NoticeBean();
                                            noticeBean.setTitle(jsonObject.getString("title"));
                                            noticeBean.setContent(jsonObject.getString("content"));
                                            if (showsFreq == 1) {
                                                showNoticeDialog(noticeBean);
                                            } else if (showsFreq == 2) {
                                                // The day key comes from DateUtils.formatDateStamp
                                                // of the current millis, and the comparison is a
                                                // plain string match. Text and image notices share
                                                // the single "showNotice" key. If one reply carries
                                                // two daily entries, the first is shown and stamps
                                                // today, and the second reaches the continue below.
                                                String currDate = DateUtils.formatDateStamp(String.valueOf(System.currentTimeMillis()));
                                                if (prefs.contains("showNotice")) {
                                                    String lastDate = (String) prefs.get("showNotice", "");
                                                    if (lastDate.equals(currDate)) {
                                                        //当天已经请求过了
                                                        continue;
                                                    } else {
                                                        showNoticeDialog(noticeBean);
                                                        prefs.put("showNotice", currDate);
                                                    }
                                                } else {
                                                    showNoticeDialog(noticeBean);
                                                    prefs.put("showNotice", currDate);
                                                }
                                            }
                                        }
                                    } else {
                                        //图片不为空
                                        NoticeImageBean noticeImageBean = new NoticeImageBean();
                                        // bannerSmall may be absolute or relative;
                                        // showNoticeImageDialog resolves a relative path against
                                        // the app host.
                                        noticeImageBean.setImageUrl(jsonObject.getString("bannerSmall"));
                                        noticeImageBean.setDetailUrl(jsonObject.getString("detailUrl"));
                                        if (showsFreq == 1) {
                                            showNoticeImageDialog(noticeImageBean);
                                        } else if (showsFreq == 2) {
                                            String currDate = DateUtils.formatDateStamp(String.valueOf(System.currentTimeMillis()));
                                            if (prefs.contains("showNotice")) {
                                                String lastDate = (String) prefs.get("showNotice", "");
                                                if (lastDate.equals(currDate)) {
                                                    //当天已经请求过了
                                                    continue;
                                                } else {
                                                    showNoticeImageDialog(noticeImageBean);
                                                    prefs.put("showNotice", currDate);
                                                }
                                            } else {
                                                showNoticeImageDialog(noticeImageBean);
                                                prefs.put("showNotice", currDate);
                                            }
                                        }
                                    }
                                }


                            }
                        }
                        // Runs only when the response code is 0.
                        checkFirstShowElderDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * "activeUpdate" is read before the request and acts as an override that re-shows the optional
     * dialog even if it was already shown today. Reply code 1 means a newer version exists; isFlag
     * 1 makes the update forced.
     */
    private void checkAppUpdate() {
        boolean flag = (Boolean) prefs.get("activeUpdate", false);
        RequestHelper.queryVersion(MyApplication.processName, NetworkUtil.getVersionName(this), new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // The stored version is cleared on every parsed reply and re-set only when an
                    // update exists, so "version" holds a value only while an update is pending.
                    prefs.remove("version");
                    if (code == 1) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        AppUpdateBean appUpdateBean = new AppUpdateBean();
                        appUpdateBean.setVersionNumber(jsonObject.getString("versionNumber"));
                        appUpdateBean.setPublishContent(jsonObject.getString("publishContent"));
                        appUpdateBean.setPublicPackageUrl(jsonObject.getString("publicPackageUrl"));
                        int isFlag = jsonObject.getInt("isFlag");
                        prefs.put("version", appUpdateBean.getVersionNumber());
                        // A forced update shows its dialog on every check, with no once-a-day
                        // limit.
                        if (isFlag == 1) {
                            appUpdateBean.setUpdateFlag(true);
                            showUpdateDialog(appUpdateBean);
                        } else {
                            appUpdateBean.setUpdateFlag(false);
                            if (prefs.contains("updateFlag")) {
                                String lastUpdateStr = (String) prefs.get("updateFlag", "");
                                String lastUpdateDate = DateUtils.formatDateStamp(lastUpdateStr);
                                // The comparison works on formatted day strings, not raw
                                // timestamps. Example: "updateFlag" holding yesterday's millis
                                // formats to a different day, so the dialog shows; the same day
                                // with the override false shows nothing.
                                if (!lastUpdateDate.equals(DateUtils.formatDateStamp(String.valueOf(new Date().getTime()))) || flag) {
                                    showUpdateDialog(appUpdateBean);
                                    // The override is cleared only on this path. When "updateFlag"
                                    // has never been written, the dialog shows but "activeUpdate"
                                    // stays as it was.
                                    prefs.remove("activeUpdate");
                                }
                            } else {
                                showUpdateDialog(appUpdateBean);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Loads the member profile, Base64-decodes its idNumber, and compares the month and day inside
     * it with today. It then decides which gifts to offer. On the birthday itself: neither gift
     * taken gives both; only the day gift taken gives blessing; only the month gift taken gives
     * integral; both taken leaves the flags as they were. Later in the same month, an untaken
     * month gift gives blessing only.
     */
    private void handleBirthdayGift(String cid, String phone, boolean hadMonthGift, boolean hadDayGift) {
        RequestHelper.getUserInfo(MyApplication.processName, cid, phone, new ProgressSubscriber(new SuccessListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 0) {
                        // The profile is nested four levels deep; if any of these objects is
                        // missing, getJSONObject throws into the catch below.
                        JSONObject jsonObject = object.getJSONObject("data").getJSONObject("data").getJSONObject("member").getJSONObject("idInfo");
                        if (jsonObject.has("idNumber")) {
                            String idNumber = jsonObject.getString("idNumber");
                            if (!TextUtils.isEmpty(idNumber)) {
                                // The decoded bytes become a String using the platform default
                                // charset.
                                String decodeIdNumber = new String(Base64.decode(idNumber, Base64.NO_WRAP));
                                // Requires a decoded value of at least 14 characters. Example:
                                // characters 10 to 13 reading "0415" yield month "04" and day
                                // "15".
                                String userBirthdayMonth = decodeIdNumber.substring(10, 12);
                                String userBirthdayDay = decodeIdNumber.substring(12, 14);
                                Calendar calendar = Calendar.getInstance();
                                // Calendar.MONTH is zero-based, so one is added to get the
                                // calendar month used in the ID text.
                                int curryMonth = calendar.get(Calendar.MONTH) + 1;
                                int curryDay = calendar.get(Calendar.DAY_OF_MONTH);
                                String currMonth, currDay;
                                // The current values are zero-padded to two digits to match the ID
                                // text. Month 4 becomes "04", month 12 stays "12", and day 7
                                // becomes "07".
                                if (curryMonth >= 1 && curryMonth <= 9) {
                                    currMonth = "0" + curryMonth;
                                } else {
                                    currMonth = curryMonth + "";
                                }

                                if (curryDay >= 1 && curryDay <= 9) {
                                    currDay = "0" + curryDay;
                                } else {
                                    currDay = curryDay + "";
                                }
                                boolean isBirthday = userBirthdayMonth.equals(currMonth);
                                if (isBirthday)//生日当月
                                {
                                    if (userBirthdayDay.equals(currDay))//生日那天
                                    {
                                        if (!hadMonthGift) {
                                            if (!hadDayGift) {
                                                blessingGift = true;
                                                integralGift = true;
                                            } else {
                                                blessingGift = true;
                                                integralGift = false;
                                            }
                                        } else {
                                            if (!hadDayGift) {
                                                blessingGift = false;
                                                integralGift = true;
                                            }
                                        }
                                    } else {
                                        if (!hadMonthGift) {
                                            blessingGift = true;
                                            integralGift = false;
                                        }
                                    }

                                    // Nothing is offered, for example in the birthday month but
                                    // not on the day with the month gift already taken, so no page
                                    // is opened.
                                    if (!blessingGift && !integralGift) {
                                        return;
                                    }
                                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                                    // The booleans are concatenated as the text "true" or "false"
                                    // into the page's query string.
                                    intent.putExtra("webUrl", "https://app.airport.example/#/birthdayGift?inType=home&blessingGift=" + blessingGift + "&integralGift=" + integralGift);
                                    startActivity(intent);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Applies only when the language equals AppConstants.languageLabel, the same value
     * loadLanguage maps to region "CN". The key is written as false before the dialog opens, so
     * the dialog appears at most once, whether the key is missing or still true.
     */
    private void checkFirstShowElderDialog() {
        if (language.equals(AppConstants.languageLabel)) {
            if (prefs.contains("isFirstShow")) {
                boolean isFirstShow = (Boolean) prefs.get("isFirstShow", false);
                if (isFirstShow) {
                    prefs.put("isFirstShow", false);
                    showElderVersionDialog();
                }
            } else {
                prefs.put("isFirstShow", false);
                showElderVersionDialog();
            }

            //是中文版才需要判断老年版
        }
    }

    /**
     * Must run after bindViews, because setupViewPager uses viewPager and homeTab. The add order
     * fixes each fragment's tab index.
     */
    private void initFragments() {
        fragments = new ArrayList();
        NewHomeFragment homeFragment = new NewHomeFragment();
        FlightWebFragment flightFragment = FlightWebFragment.newInstance();
        BusinessFragment businessFragment = BusinessFragment.newInstance();
        MemberWebFragment memberWebFragment = MemberWebFragment.newInstance();
        ServiceMenuFragment serviceMenuFragment = ServiceMenuFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(flightFragment);
        fragments.add(businessFragment);
        fragments.add(memberWebFragment);
        fragments.add(serviceMenuFragment);
        setupViewPager();
    }

    /**
     * Each listener carries a fixed index matching the fragment order built in initFragments.
     */
    private void setTabClickListeners() {
        homeTab.setOnClickListener(new BottomNavClickListener(0));
        flightTab.setOnClickListener(new BottomNavClickListener(1));
        businessTab.setOnClickListener(new BottomNavClickListener(2));
        myTab.setOnClickListener(new BottomNavClickListener(3));
        serviceTab.setOnClickListener(new BottomNavClickListener(4));
    }

    /**
     * 设置viewpager的参数
     */
    private void setupViewPager() {
        // 设置viewpager提供数据的
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        // The pager reads the list held in fragments.
        viewPager.setAdapter(pagerAdapter);
        // The limit of 10 exceeds the five pages, so every fragment stays alive once created, and
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(10);
        // Only the selected flag is set here. The home icon and colour are repainted later, when
        // the theme reply or a tab change calls the update methods.
        homeTab.setSelected(true);
        // This runs before the listener is added, so the initial page does not pass through
        // onPageSelected.
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((Fragment) fragments.get(position)).isHidden();
                // Records every page change, whether from a tab click, an EventBus event or the
                // pager itself.
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the global AppConstants region and city codes from the stored language; any value other
     * than the label counts as English. onCreate calls this first, so regionCode is set before the
     * tab listeners read it.
     */
    private void loadLanguage() {
        if (prefs.contains("language")) {
            language = (String) prefs.get("language", AppConstants.languageLabel);
        } else {
            language = AppConstants.languageLabel;
        }

        if (language.equals(AppConstants.languageLabel)) {
            AppConstants.regionCode = "CN";
            AppConstants.cityCode = "860100010120100001";
        } else {
            AppConstants.regionCode = "EN";
            AppConstants.cityCode = "860100010120100003";
        }
    }

    /**
     * Only looks up and casts views from the layout set in onCreate; it must run after
     * setContentView.
     */
    private void bindViews() {
        viewPager = (MyViewPager) findViewById(R.id.t2);
        homeTab = (LinearLayout) findViewById(R.id.k);
        homeIcon = (ImageView) findViewById(R.id.l);
        homeText = (TextView) findViewById(R.id.m);

        flightTab = (LinearLayout) findViewById(R.id.h);
        flightIcon = (ImageView) findViewById(R.id.i);
        flightText = (TextView) findViewById(R.id.j);

        businessTab = (LinearLayout) findViewById(R.id.e);
        businessIcon = (ImageView) findViewById(R.id.f);
        businessText = (TextView) findViewById(R.id.g);

        myTab = (LinearLayout) findViewById(R.id.n);
        myIcon = (ImageView) findViewById(R.id.o);
        myText = (TextView) findViewById(R.id.p);
        serviceTab = (RelativeLayout) findViewById(R.id.q);
        serviceIcon = (ImageView) findViewById(R.id.r);
        serviceText = (TextView) findViewById(R.id.s);
        bottomBar = findViewById(R.id.u);
        bottomDivider = findViewById(R.id.t);
        bannerLayout = (RelativeLayout) findViewById(R.id.d);
        // KeyboardResizer is attached to the layout bound just above.
        KeyboardResizer.attach(bannerLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Registers AppConstants.appId with the WXAPI instance created from the application context.
     */
    private void registerWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp(AppConstants.appId);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // The result is forwarded to UMShareAPI after the normal handling, so flows started
        // through that library receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, responseCode, data);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The order below matters. The content view comes before bindViews, loadLanguage comes
        // before the tab listeners, and the EventBus registration is in place before the requests
        // whose results may lead to events.
        setContentView(R.layout.f);
        shopFilter = new IntentFilter();
        shopFilter.addAction("com.rtlbs.mapkit.MY_BROADCAST");
        shopReceiver = new ShopDetailReceiver();
        // RECEIVER_NOT_EXPORTED limits delivery of this action to broadcasts from within the app.
        ContextCompat.registerReceiver(this, shopReceiver, shopFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        EventBus.getDefault().register(this);
        // The stored "location" entry is dropped on every creation of this screen.
        if (prefs.contains("location")) {
            prefs.remove("location");
        }
        loadLanguage();
        registerWechat();
        bindViews();
        initFragments();
        setTabClickListeners();
        if (!Utils.isBluetoothEnable()) {
            showBluetoothDialog();
        }
        // The update, notice and theme requests run concurrently, so their dialogs may appear in
        // any order and stack on each other.
        checkAppUpdate();
        loadNotices();
        loadNavigation();
        // The guide screen shows once: on a missing key, or on a key still true. The key is set to
        // false first.
        if (prefs.contains("isFirstLoad")) {
            if ((Boolean) prefs.get("isFirstLoad", false)) {
                prefs.put("isFirstLoad", false);
                startActivity(new Intent(this, GuidePrizeActivity.class));
            }
        } else {
            prefs.put("isFirstLoad", false);
            startActivity(new Intent(this, GuidePrizeActivity.class));
        }
        if (prefs.contains("cid")) {
            cid = prefs.get("cid", "").toString().trim();
        }
        if (prefs.contains("phone")) {
            phone = prefs.get("phone", "").toString().trim();
        }
        // Runs after cid and phone are read; if either key was absent, the value is null and the
        // query returns without a request.
        queryBirthdayGift(cid, phone);
    }


    @Override
    protected void onDestroy() {
        // Undoes exactly what onCreate registered; leaving the receiver or the bus subscription in
        // place would keep this destroyed activity referenced.
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
        }
        unregisterReceiver(shopReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A value of 0 means no earlier Back press has been recorded.
     */
    private Long lastBackPressTime = 0L;

    /**
     * Back first walks the shared web view's history. Otherwise, two presses within 3000 ms exit.
     * Example: a press at 10000 shows the toast; one at 11500 (a 1500 ms gap) finishes; one at
     * 14000 instead (a 4000 ms gap) shows the toast again and restarts the window. Math.abs also
     * accepts a clock that moved backwards.
     */
    @Override
    public void onBackPressed() {
        if (currentWebView != null && currentWebView.canGoBack()) {
            Logger.INSTANCE.error("TAG-->Main", "currentwebview:" + currentWebView);
            currentWebView.goBack();
        } else {
            Long currentTime = System.currentTimeMillis();
            if (lastBackPressTime > 0) {
                if ((Math.abs(currentTime - lastBackPressTime) < 3000L)) finish();
                else {
                    lastBackPressTime = currentTime;
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                }
            } else {
                lastBackPressTime = currentTime;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so a maintenance notice published while the
        // app was in the background is caught on return.
        checkEmergencyMaintenance();
    }

    /**
     * Switches tabs in response to String events posted on the bus, always on the main thread. Any
     * other string skips the switch and only repaints the bar. No string selects the flight tab
     * directly; only "changeFromTab" with fromTab 1 does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectHome(String domain) {
        switch (domain) {
            case "selectHome": {
                clearTabSelection();
                viewPager.setCurrentItem(0);
                homeTab.setSelected(true);
                break;
            }
            case "selectBusiness": {
                clearTabSelection();
                viewPager.setCurrentItem(2);
                businessTab.setSelected(true);
                break;
            }
            case "selectMine": {
                clearTabSelection();
                viewPager.setCurrentItem(3);
                myTab.setSelected(true);
                break;
            }
            case "selectService": {
                clearTabSelection();
                viewPager.setCurrentItem(4);
                serviceTab.setSelected(true);
                break;
            }
            // Used after the login page to return to the tab that sent the user there. fromTab 0
            // moves the pager home without setting any tab's selected flag.
            case "changeFromTab": {
                //获取之前保存的跳转页面
                clearTabSelection();
                viewPager.setCurrentItem(fromTab);
                if (fromTab == 4) {
                    serviceTab.setSelected(true);
                } else if (fromTab == 2) {
                    businessTab.setSelected(true);
                } else if (fromTab == 3) {
                    myTab.setSelected(true);
                } else if (fromTab == 1) {
                    flightTab.setSelected(true);
                }
                break;
            }
        }
        // The repaint runs for every event, including unmatched strings.
        updateTabIcons();
        updateTabTextColors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVersion(UpdateVersionEvent event) {
        // Lets other screens request a fresh version check, which re-applies the once-a-day rule
        // and the "activeUpdate" override.
        checkAppUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLanguage(LanguageChangeEvent event) {
        // Only the tab texts are refreshed. setTabText resolves them through the locale context;
        // icons and AppConstants codes are not recomputed.
        updateTabTextColors();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideBottomNav(HideBottomNavEvent event) {
        // GONE, unlike INVISIBLE, also frees the space that the bar and divider took in the
        // layout.
        if (!event.getHide()) {
            bottomBar.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Every caller sets exactly one tab or none afterwards, then repaints.
     */
    private void clearTabSelection() {
        homeTab.setSelected(false);
        businessTab.setSelected(false);
        myTab.setSelected(false);
        serviceTab.setSelected(false);
        flightTab.setSelected(false);
    }

    /**
     * For each tab, chooses the selected or unselected icon URL from navigateItem, with a bundled
     * drawable that shows until the image loads.
     */
    private void updateTabIcons() {
        if (homeTab.isSelected()) {
            loadTabIcon(navigateItem.getSelectHomeIcon(), homeIcon, R.drawable.u0);
        } else {
            loadTabIcon(navigateItem.getNoSelectHomeIcon(), homeIcon, R.drawable.v0);
        }

        if (flightTab.isSelected()) {
            loadTabIcon(navigateItem.getSelectFlightIcon(), flightIcon, R.drawable.s0);
        } else {
            loadTabIcon(navigateItem.getNoSelectFlightIcon(), flightIcon, R.drawable.t0);
        }

        if (businessTab.isSelected()) {
            loadTabIcon(navigateItem.getSelectBusinessIcon(), businessIcon, R.drawable.q0);
        } else {
            loadTabIcon(navigateItem.getNoSelectBusinessIcon(), businessIcon, R.drawable.r0);
        }

        if (myTab.isSelected()) {
            loadTabIcon(navigateItem.getSelectMyIcon(), myIcon, R.drawable.w0);
        } else {
            loadTabIcon(navigateItem.getNoSelectMyIcon(), myIcon, R.drawable.x0);
        }

        if (serviceTab.isSelected()) {
            loadTabIcon(navigateItem.getSelectServerIcon(), serviceIcon, R.drawable.y0);
        } else {
            loadTabIcon(navigateItem.getNoSelectServerIcon(), serviceIcon, R.drawable.z0);
        }


    }

    private void loadTabIcon(String url, ImageView imageView, int resId) {
        // Glide shows resId as the placeholder until the remote image arrives.
        Glide.with(this).load(url).placeholder(resId).into(imageView);
    }

    /**
     * Colours come from the theme item as ints and are applied to each tab by its selected flag.
     */
    private void updateTabTextColors() {
        Logger.INSTANCE.error("MainActivity", "重置颜色");
        int selectColor = navigateItem.getSelectColor();
        int noSelectColor = navigateItem.getNoSelectColor();
        if (homeTab.isSelected()) {
            setTabText(R.string.z0, selectColor, homeText);
        } else {
            setTabText(R.string.z0, noSelectColor, homeText);
        }

        if (flightTab.isSelected()) {
            setTabText(R.string.h, selectColor, flightText);
        } else {
            setTabText(R.string.h, noSelectColor, flightText);
        }

        if (businessTab.isSelected()) {
            setTabText(R.string.y0, selectColor, businessText);
        } else {
            setTabText(R.string.y0, noSelectColor, businessText);
        }

        if (myTab.isSelected()) {
            setTabText(R.string.A0, selectColor, myText);
        } else {
            setTabText(R.string.A0, noSelectColor, myText);
        }

        if (serviceTab.isSelected()) {
            setTabText(R.string.i, selectColor, serviceText);
        } else {
            setTabText(R.string.i, noSelectColor, serviceText);
        }

    }

    /**
     * Handles a tab press. It clears all selection first; each case then re-selects either the
     * target tab or the tab that stays highlighted while login opens. It tracks the press,
     * repaints, and passes the collected navigation fields to UserInfoHelper.fillUserInfo.
     */
    public class BottomNavClickListener implements View.OnClickListener {
        private int tabIndex;

        public BottomNavClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            clearTabSelection();
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("bhv_Type", "navigationClick");
            stringObjectMap.put("page_Name", "底部导航点击");
            switch (tabIndex) {
                // Home needs no login and always switches.
                case 0:
                    trackTabEvent("首页", "Um_Event_BottomNaviClick");
                    stringObjectMap.put("page_Info", "首页");
                    viewPager.setCurrentItem(tabIndex);
                    homeTab.setSelected(true);
                    break;

                case 1:
                    trackTabEvent("航班", "Um_Event_BottomNaviClick");
                    stringObjectMap.put("page_Url", "https://app.airport.example/#/flight?pid=");
                    stringObjectMap.put("page_Info", "航班");
                    // Flight requires a stored cid. If logged out but offline, neither the page
                    // nor the login screen changes.
                    if (prefs.contains("cid")) {
                        viewPager.setCurrentItem(tabIndex);
                        flightTab.setSelected(true);
                    } else {
                        if (NetworkUtils.isConnected()) {
                            // Region CN re-highlights home. Otherwise the highlight mirrors
                            // currentPage for pages 0 and 2; any other page leaves no tab
                            // highlighted.
                            if (AppConstants.regionCode.equals("CN")) {
                                homeTab.setSelected(true);
                            } else {
                                if (currentPage == 0) {
                                    homeTab.setSelected(true);
                                } else if (currentPage == 2) {
                                    businessTab.setSelected(true);
                                }
                            }
                            // The index is saved so that the "changeFromTab" event can bring the
                            // pager back to this tab after login.
                            fromTab = tabIndex;
                            openLoginPage();
                        }
                    }
                    break;

                case 2:
                    trackTabEvent("预约", "Um_Event_BottomNaviClick");
                    stringObjectMap.put("page_Url", "https://app.airport.example/#/business?pid=");
                    stringObjectMap.put("page_Info", "商业");
                    // Business requires login only in region CN; other regions switch directly.
                    if (AppConstants.regionCode.equals("CN")) {//中文版才进行登录检测
                        if (prefs.contains("cid")) {
                            viewPager.setCurrentItem(tabIndex);
                            businessTab.setSelected(true);
                        } else {
                            if (NetworkUtils.isConnected()) {
                                homeTab.setSelected(true);
                                fromTab = tabIndex;
                                openLoginPage();
                            }
                        }
                    } else {
                        viewPager.setCurrentItem(tabIndex);
                        businessTab.setSelected(true);
                    }

                    break;

                case 3:
                    trackTabEvent("会员", "Um_Event_BottomNaviClick");
                    stringObjectMap.put("page_Url", "https://app.airport.example/#/member?pid=");
                    stringObjectMap.put("page_Info", "我的");
                    // Member follows the same rules as flight: a stored cid is needed, and if
                    // logged out and online the login page opens.
                    if (prefs.contains("cid")) {
                        viewPager.setCurrentItem(tabIndex);
                        myTab.setSelected(true);
                    } else {
                        if (NetworkUtils.isConnected()) {
                            if (AppConstants.regionCode.equals("CN")) {
                                homeTab.setSelected(true);
                            } else {
                                if (currentPage == 0) {
                                    homeTab.setSelected(true);
                                } else if (currentPage == 2) {
                                    businessTab.setSelected(true);
                                }
                            }
                            fromTab = tabIndex;
                            openLoginPage();
                        }
                    }
                    break;

                case 4:
                    trackTabEvent("行程", "Um_Event_BottomNaviClick");
                    stringObjectMap.put("page_Info", "更多服务");
                    // Service uses the same login rule as flight and member.
                    if (prefs.contains("cid")) {
                        viewPager.setCurrentItem(tabIndex);
                        serviceTab.setSelected(true);
                    } else {
                        if (NetworkUtils.isConnected()) {
                            if (AppConstants.regionCode.equals("CN")) {
                                homeTab.setSelected(true);
                            } else {
                                if (currentPage == 0) {
                                    homeTab.setSelected(true);
                                } else if (currentPage == 2) {
                                    businessTab.setSelected(true);
                                }
                            }
                            fromTab = tabIndex;
                            openLoginPage();
                        }
                    }
                    // The trace event is posted whether the tab opened or the login page did.
                    TraceBO traceBO = new TraceBO(MainEntry.MAIN_MORE_SERVICE.getLabel(), System.currentTimeMillis());
                    EventBus.getDefault().post(new TraceEvent(traceBO));

                    break;
            }
            // The repaint follows every case so the icons and colours match the selection the
            // switch left behind.
            updateTabIcons();
            updateTabTextColors();
            UserInfoHelper.fillUserInfo(MainActivity.this, stringObjectMap);
        }
    }

    /**
     * The user ID sent is the stored "phone" value, despite the local name. A non-empty value
     * marks the user as a member and adds the stored level; otherwise the level is empty. The map
     * then goes to MobclickAgent under eventName.
     */
    private void trackTabEvent(String buttonName, String eventName) {
        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_ButtonName", buttonName);
        String cid = prefs.get("phone", "").toString().trim();
        String userLevel = prefs.get("userLevel", "").toString().trim();
        map.put("Um_Key_UserID", cid);
        if (!TextUtils.isEmpty(cid)) {
            map.put("Um_Key_UserType", "会员");
            map.put("Um_Key_UserLevel", userLevel);
        } else {
            map.put("Um_Key_UserType", "非会员");
            map.put("Um_Key_UserLevel", "");
        }
        MobclickAgent.onEventObject(this, eventName, map);
    }

    private void setTabText(int string, int color, TextView textView) {
        // The string is read through a locale-applied context, so tab labels follow the in-app
        // language rather than the system one.
        Context context = LocaleHelper.applyLocaleToContext(this);
        textView.setText(context.getResources().getString(string));
        textView.setTextColor(color);
    }

    /**
     * Shows a titled notice whose content is rendered as HTML in a WebView with no base URL. Only
     * the close icon dismisses it in this code.
     */
    private void showNoticeDialog(NoticeBean noticeBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.z, null);
        TextView noticeTitle = view.findViewById(R.id.i2);
        WebView noticeContent = view.findViewById(R.id.C1);
        final ImageView close = view.findViewById(R.id.V);
        noticeTitle.setText(noticeBean.getTitle());
        noticeContent.loadDataWithBaseURL(null, noticeBean.getContent(), "text/html", "UTF-8", null);
        final CustomDialog dialog = new CustomDialog(this, view, false, true);
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    private void showNoticeImageDialog(NoticeImageBean noticeImageBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.A, null);
        final ImageView img = view.findViewById(R.id.W);
        final ImageView close = view.findViewById(R.id.V);
        // A "http" prefix also matches "https"; any other value is treated as a path and prefixed
        // with the app host.
        if (noticeImageBean.getImageUrl().startsWith("http")) {
            Glide.with(this).load(noticeImageBean.getImageUrl()).into(img);
        } else {
            Glide.with(this).load("https://app.airport.example" + noticeImageBean.getImageUrl()).into(img);
        }
        final CustomDialog dialog = new CustomDialog(this, view, false, true);
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping the image closes the dialog, then opens detailUrl in WebViewActivity.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", noticeImageBean.getDetailUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Offers the accessible version. Choosing it stores isOldAge true, opens that home page
     * flagged isHome, and ends this screen. Choosing the standard version only stores false.
     */
    private void showElderVersionDialog() {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(MainActivity.this);
        builder.setMessage("示例机场为更好的服务无障碍人群已推出无障碍版");
        builder.setPositiveButton("无障碍版", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.put("isOldAge", true);
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", "https://app.airport.example/#/oldVersionHome?pid=");
                intent.putExtra("isHome", true);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("标准版", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.put("isOldAge", false);
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // After show(), the dialog window is widened to the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A forced update hides the close icon. An optional one shows it and stamps "updateFlag" with
     * the current millis, which checkAppUpdate uses for its once-a-day rule. The dialog is built
     * on the topmost activity.
     */
    private void showUpdateDialog(AppUpdateBean appUpdateBean) {
        Context context = LocaleHelper.applyLocaleToContext(this);
        View view = LayoutInflater.from(this).inflate(R.layout.y, null);
        TextView titleTV = view.findViewById(R.id.i2);
        TextView contentTV = view.findViewById(R.id.C1);
        Button updateBtn = view.findViewById(R.id.z);
        ImageView close = view.findViewById(R.id.V);
        if (appUpdateBean.isUpdateFlag()) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
            prefs.put("updateFlag", String.valueOf(new Date().getTime()));

        }
        titleTV.setText(context.getResources().getString(R.string.g, appUpdateBean.getVersionNumber()));
        TextView title = (TextView) view.findViewById(R.id.D1);
        title.setText(context.getResources().getString(R.string.b));
        // This looks up the same view id as updateBtn, so update and updateBtn refer to one
        // button.
        TextView update = (TextView) view.findViewById(R.id.z);
        update.setText(context.getResources().getString(R.string.a));
        contentTV.setText(appUpdateBean.getPublishContent());
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        final CustomDialog dialog = new CustomDialog(ActivityUtils.getTopActivity(), view, false, false);
        dialog.show();
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL or the literal "null" makes the button do nothing. Otherwise the
                // URL opens through ACTION_VIEW and the dialog stays up.
                if (!TextUtils.isEmpty(appUpdateBean.getPublicPackageUrl()) && !appUpdateBean.getPublicPackageUrl().equals("null")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse(appUpdateBean.getPublicPackageUrl());
                    intent.setData(url);
                    startActivity(intent);
                }

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The login web page; callers set fromTab first so the "changeFromTab" event can return to the
     * chosen tab.
     */
    private void openLoginPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", "https://app.airport.example/#/login?pid=");
        startActivity(intent);
    }

    /**
     * Receives the action registered in onCreate. It reads the Serializable "shop" extra as a POI
     * and opens its business detail page, built from the POI number and floor, in WebViewActivity.
     */
    class ShopDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            POI poi = (POI) arg1.getSerializableExtra("shop");
            String url = "https://app.airport.example/#/businessDetail?platform=APP&POIId=" + poi.getPoiNO() + "&floor=" + poi.getFloor();
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }
}
