/*
 * Hosts the home screen as a Compose tree inside a fragment, with content drawn from one shared
 * HomeViewModel: banners, followed flights, news, recommendation state, menu types and pages of
 * opinions. The fragment keeps its own snapshot states: language, lastRefreshTime, popup
 * visibility and trace items. LaunchedEffects keyed on these states re-run the matching loads
 * whenever pull-to-refresh, onResume, a visibility hint or a language event writes to them.
 * EventBus subscribers, registered in onCreate and removed in onDestroy, send banner, menu and
 * explore clicks to handleMenuClick and pass trace items to the view model. Opinion pages arrive
 * through a callback that replaces the list on page 1 and appends on later pages, then stops the
 * matching refresh indicator.
 */
package newhome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showOldAgeDlg
import app.entry.AppConstants
import app.entry.MainEntry
import common.dimenRes as dimenToDp
import app.util.displayOrDash
import common.colorRes as toComposeColor
import app.home.HomeViewModel
import app.home.view.RecommendView
import app.home.view.attentionFlightLayout
import app.home.view.customerService
import app.home.view.exploreAirportAndOpinions
import app.home.view.fixEnter
import app.home.view.horizontalBanner
import app.home.view.lastNews
import app.home.view.myTab
import app.home.view.searchLayout
import app.refresh.RefreshLayout
import ui.refresh.RefreshState
import app.refresh.rememberRefreshLayoutState
import app.refresh.setRefreshState
import app.util.HomeBannerClickEvent as BannerClickEvent
import app.util.CustomerServiceTraceEvent
import app.util.ExploreAirportClickEvent
import app.util.LanguageChangeEvent
import app.util.LanguageTheme
import app.util.LanguageTheme.Language
import app.util.LocaleHelper
import app.util.Logger.INSTANCE as Logger
import app.util.MenuItemClickEvent
import app.util.TraceEvent
import app.util.encryptCid
import app.util.getCid
import app.util.CommonExtKt.getColorRes
import app.util.CommonExtKt.getDimenPixelSize
import app.util.getLanguageCode
import app.util.getPhone
import app.util.handleMenuClick
import app.util.isLoggedIn
import app.util.openWebUrl
import app.util.CommonExtKt.postEvent
import app.util.toLanguage
import app.util.toLocale as toRefreshTexts
import compose.widget.VerticalSpacer as VerticalSpace
import callback.Callback
import com.blankj.utilcode.util.BarUtils
import com.elmefen.BaseActivity
import com.elmefen.MyApplication
import com.elmefen.NewMsgActivity
import com.elmefen.R
import com.elmefen.SettingActivity
import com.elmefen.WebViewActivity
import com.elmefen.model.MenuClickBO
import com.elmefen.model.OpinionsType
import com.elmefen.model.TraceBO
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment whose view is a single ComposeView; state that must outlive recomposition is held in
 * fields rather than in remember.
 */
class NewHomeFragment: Fragment() {
    /**
     * Log tag used by onResume and setUserVisibleHint when they bump lastRefreshTime.
     */
    private val tag = NewHomeFragment::class.java.simpleName
    /**
     * Starts from AppConstants.regionCode and changes only in changeLanguage; the data-loading
     * effect is keyed on it, so a switch reloads flights, news and menu types.
     */
    private val language = mutableStateOf(AppConstants.regionCode.toLanguage())
    /**
     * Starts at construction time, so an onResume within 2000 ms of creation does not bump it;
     * every write re-runs both load effects keyed on it.
     */
    private val lastRefreshTime = mutableLongStateOf(System.currentTimeMillis())
    /**
     * True for about one second after each scroll change; it moves the customer-service button and
     * is passed to customerService.
     */
    private val popupVisible = mutableStateOf(false)
    /**
     * Set by the CustomerServiceTraceEvent subscriber; an effect keyed on it submits each new
     * non-null value as an operation log.
     */
    private val traceState = mutableStateOf<TraceBO?>(null)
    /**
     * An effect keyed on this value submits each new non-null value through submitTrace.
     */
    private val announcementState = mutableStateOf<TraceBO?>(null)

    /**
     * Builds the scrollable body that ContentView's caller stacks in the same Box as
     * HomeTopBanner; the opinion callbacks are handed unchanged to exploreAirportAndOpinions.
     */
    @Composable
    private fun ContentView(opinionsList: SnapshotStateList<Any>, onSelect: (Int) -> Unit, onIndexChange: (Int) -> Unit) {
        // Resolves to the fragment's HomeViewModel, the same instance as the
        // ViewModelProvider(this) lookup in the TraceEvent subscriber.
        val vm: HomeViewModel = viewModel()
        Column(modifier = Modifier.fillMaxWidth()) {
            // Flights are shown only for Chinese; other languages get a spacer of the top banner's
            // height, so content starts below the banner it overlaps in the Box.
            if(language.value == Language.Chinese) {
                val flights = vm.myFlights.value
                attentionFlightLayout(flights) {
                    requireContext().openWebUrl("https://app.airport.example/#/flight?pid=", true)
                }
            } else {
                VerticalSpace(dimenToDp(R.dimen.home_top_banner_height))
            }
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = dimenToDp(R.dimen.home_space_normal))) {
                // 最新动态
                val news = vm.lastNews.value
                // The first callback opens NewMsgActivity without extras, the second with "index"
                // set to 1; both post the same announcement trace after starting the activity.
                lastNews(news, {
                    //点击打开消息公告
                    startActivity(Intent(requireContext(), NewMsgActivity::class.java))
                    postEvent(TraceEvent(TraceBO(MainEntry.MAIN_ANNOUNCEMENT.getLabel())))
                }, {
                    //点击打开最新消息列表
                    val intent = Intent(requireContext(), NewMsgActivity::class.java)
                    intent.putExtra("index", 1)
                    startActivity(intent)
                    postEvent(TraceEvent(TraceBO(MainEntry.MAIN_ANNOUNCEMENT.getLabel())))
                })

                // tab
                myTab(vm.myFlights.value.isNotEmpty())

                FixEnterView()

                // RecommendView is shown while recommended is false; once it turns true, a fixed
                // spacer takes its place.
                if(!vm.recommended.value) {
                    RecommendView()
                } else {
                    VerticalSpace(dimenToDp(R.dimen.home_recommend_space))
                }

                val list = vm.typeOneBanners.value
                // The middle banner is left out entirely when there are no type-1 banners, so no empty
                // rounded box is shown.
                if(list.isNotEmpty()) {
                    Box(modifier = Modifier.fillMaxWidth().height(dimenToDp(R.dimen.home_middle_banner_height)).clip(RoundedCornerShape(dimenToDp(R.dimen.home_space_small)))) {
                        horizontalBanner(list, true, {
                            postEvent(TraceEvent(TraceBO(MainEntry.MAIN_BANNER_MIDDLE.getLabel())))
                        }, dimenToDp(R.dimen.home_middle_banner_bottom_padding))
                    }
                }

                // 探索航站楼&意见建议
                exploreAirportAndOpinions(opinionsList, onSelect, onIndexChange)
            }
        }
    }

    @Composable
    private fun FixEnterView() {
        // Same fragment-scoped view model as ContentView, needed here for loadToken.
        val vm: HomeViewModel = viewModel()
        VerticalSpace(dimenToDp(R.dimen.home_space_normal))
        val onCoupon = {
            requireContext().openWebUrl("https://portal.example/h5uni/package-activities/pages/coupon-center/coupon-center")
        }
        // A logged-out user gets the login page; a logged-in user first fetches a token with the
        // cid and phone and opens the portal only when the callback delivers it.
        val onLogin = {
            if(!isLoggedIn()) {
                requireContext().openWebUrl("https://app.airport.example/#/login?pid=")
            } else {
                vm.loadToken(getCid(), getPhone(), object: Callback {
                    override fun onResult(result: Any) {
                        super.onResult(result)
                        // The callback result must be a String; any other type makes this cast
                        // throw before the page opens or the trace is posted.
                        val accessInfo = result as String
                        requireContext().openWebUrl("https://portal.example/h5uni/?accessInfo=" + accessInfo)
                        // The trace is posted only after the token arrives, so a failed token load
                        // records nothing.
                        postEvent(TraceEvent(TraceBO(MainEntry.MAIN_XINGXIANSONG.getLabel())))
                    }
                })
            }
        }
        fixEnter(onCoupon, onLogin)
    }

    @Composable
    private fun HomeTopBanner() {
        // Fixed-height carousel of type-two banners; ContentView is drawn over it in the same Box.
        val vm: HomeViewModel = viewModel()
        Box(modifier = Modifier.fillMaxWidth().height(dimenToDp(R.dimen.home_top_banner_height))) {
            horizontalBanner(vm.typeTwoBanners.value, onClick = {
                postEvent(TraceEvent(TraceBO(MainEntry.MAIN_TOP_BANNER.getLabel())))
            }, bottomPadding = dimenToDp(R.dimen.home_top_banner_bottom_padding))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so subscribers receive events from creation until
        // destruction.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets light status bar icons and the initial bar colour; the scroll effect below
        // overwrites the colour on every scroll change.
        BarUtils.setStatusBarLightMode(activity as Activity, true)
        BarUtils.setStatusBarColor(activity as Activity, getColorRes(R.color.translant, requireContext()))
        return ComposeView(requireContext()).apply {
            setContent {
                val vm: HomeViewModel = viewModel()

                val scrollState = rememberScrollState()
                // 长辈版弹窗是否显示
                val showOldAgeDialog = remember { mutableStateOf(false) }

                // 意见建议当前页码
                val page = remember { mutableIntStateOf(1) }

                // 下拉刷新时取反，触发重新加载
                val isRefresh = remember { mutableStateOf(false) }
                // Becomes true when a later page comes back empty and is reset by refresh or by a
                // type change.
                val noMoreData = remember { mutableStateOf(false) }

                // Flipping isRefresh forces the opinion effect to re-run even when page is already
                // 1. Setting page from 1 to 1 changes no key, but the flipped boolean does.
                val refreshState = rememberRefreshLayoutState {
                    page.intValue = 1
                    noMoreData.value = false
                    isRefresh.value = !isRefresh.value
                    // The home sections reload with it: their effects are keyed on lastRefreshTime.
                    lastRefreshTime.longValue = System.currentTimeMillis()
                }
                // Each load-more raises the page by one, and the opinion effect keyed on page
                // fetches it.
                val loadMoreState = rememberRefreshLayoutState {
                    page.intValue = page.intValue + 1
                }

                // 探索航站楼&意见建议-tab
                val exploreTabIndex = remember { mutableIntStateOf(0) }
                // COMPLAIN is filtered out, so opinionTypeIndex indexes this reduced list and not
                // OpinionsType.entries.
                val opinionTypes = remember { OpinionsType.entries.filter { it.type != OpinionsType.COMPLAIN.type } }
                val opinionsList = remember { mutableStateListOf<Any>() }
                val opinionTypeIndex = remember { mutableIntStateOf(0) }

                LanguageTheme(language.value) {
                    // Written on each composition of the themed content, so the global language
                    // code follows the language state.
                    AppConstants.languageCode = language.value.getLanguageCode()
                    Box(modifier = Modifier.fillMaxSize().background(toComposeColor(R.color.home_background))) {
                        RefreshLayout(
                            modifier = Modifier.fillMaxWidth(),
                            refreshState = refreshState,
                            loadMoreState = loadMoreState,
                            texts = language.value.toRefreshTexts(),
                            noMoreData = noMoreData.value,
                            autoLoadMore = false,
                            loadMoreEnabled = exploreTabIndex.intValue == 1
                        ) {
                            Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                                Box {
                                    HomeTopBanner()
                                    // Choosing an opinion type restarts at page 1 and clears
                                    // noMoreData; the change of opinionTypeIndex alone re-keys the
                                    // opinion effect.
                                    ContentView(opinionsList, {
                                        opinionTypeIndex.intValue = it
                                        page.intValue = 1
                                        noMoreData.value = false
                                    }, {
                                        exploreTabIndex.intValue = it
                                    })
                                }
                            }
                        }

                        // The four callbacks handle search, the language toggle, the old-age
                        // dialog and settings, in that order.
                        searchLayout({
                            postEvent(TraceEvent(TraceBO(MainEntry.MAIN_SEARCH.getLabel())))
                            requireContext().openWebUrl("https://app.airport.example/#/search?pid=")
                        }, {
                            // 中英文切换
                            if(language.value == Language.Chinese) {
                                // AppConstants.regionCode must be set before the event is posted,
                                // because changeLanguage reads it back into the language state.
                                AppConstants.regionCode = "EN"
                                LocaleHelper.setLocale(requireContext(), AppConstants.LOCALE_EN)
                            } else {
                                AppConstants.regionCode = "CN"
                                LocaleHelper.setLocale(requireContext(), AppConstants.LOCALE_CN)
                            }
                            // Posted from the main thread to a MAIN-mode subscriber, so
                            // changeLanguage updates the language state before post returns.
                            EventBus.getDefault().post(LanguageChangeEvent())
                        }, {
                            showOldAgeDialog.value = true
                        }, {
                            startActivity(Intent(activity, SettingActivity::class.java))
                        })

                        // 滚动时客服按钮向左收起
                        val targetOffset = if(popupVisible.value) {
                            dimenToDp(R.dimen.home_customer_service_offset) * -1
                        } else {
                            dimenToDp(R.dimen.home_space_normal)
                        }
                        val offsetX = animateDpAsState(targetOffset, label = "offset")
                        // Remembered so the 500 ms click guard survives recomposition; it starts
                        // at 0, so the first click always passes.
                        val lastClickTime = remember { mutableLongStateOf(0L) }
                        val interactionSource = remember { MutableInteractionSource() }
                        Box(modifier = Modifier
                            .align(Alignment.BottomStart)
                            .offset(x = offsetX.value)
                            .padding(bottom = dimenToDp(R.dimen.home_space_small))
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // 500ms 内的重复点击忽略
                                val currentTime = System.currentTimeMillis()
                                // For example, with the last accepted click at 10_000 ms, a click
                                // at 10_300 gives 9_800 < 10_000 and is ignored, while a click at
                                // 10_600 passes.
                                if(currentTime - 500 >= lastClickTime.longValue) {
                                    requireContext().openWebUrl("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true&code=" + encryptCid(getCid()), true)
                                    // The customer-service trace, which becomes an operation log,
                                    // is posted only for logged-in users; the plain trace is
                                    // posted on every accepted click.
                                    if(isLoggedIn()) {
                                        postEvent(CustomerServiceTraceEvent(TraceBO(MainEntry.MAIN_ONLINE_CUSTOMER_SERVICE.getLabel())))
                                    }
                                    postEvent(TraceEvent(TraceBO(MainEntry.MAIN_ONLINE_CUSTOMER_SERVICE.getLabel())))
                                    // Only accepted clicks update the time, so the 500 ms window
                                    // is measured from the last click that opened the page.
                                    lastClickTime.longValue = currentTime
                                }
                            }) {
                            customerService(popupVisible.value)
                        }
                    }

                    // Both buttons close the dialog; the confirm button also stores isOldAge in
                    // the activity's storage and opens WebViewActivity as a home page.
                    showOldAgeDlg(showOldAgeDialog.value, {
                        showOldAgeDialog.value = false
                    }, {
                        showOldAgeDialog.value = false
                        (activity as BaseActivity).storage.put("isOldAge", true)
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("webUrl", "https://app.airport.example/#/oldVersionHome?pid=")
                        intent.putExtra("isHome", true)
                        startActivity(intent)
                        postEvent(TraceEvent(TraceBO(MainEntry.MAIN_ACCESS.getLabel())))
                    })
                }

                // 刷新
                LaunchedEffect(lastRefreshTime.longValue) {
                    vm.loadHomeBanners()
                    vm.loadRecommendState()
                }

                // 加载数据
                LaunchedEffect(language.value, lastRefreshTime.longValue) {
                    // Flights load only for Chinese; after a switch to English the old list stays
                    // in the view model but is not shown.
                    if(language.value == Language.Chinese) {
                        // 我的航班
                        vm.loadMyFlights(MyApplication.processName)
                    }
                    // 最新消息
                    vm.loadLastNews()
                    vm.loadMenuTypes()
                }

                // Each scroll change cancels the previous run of this effect, so popupVisible
                // turns false only after 1000 ms with no scrolling. The effect also runs once at
                // start with value 0.
                LaunchedEffect(scrollState.value) {
                    //给状态栏渐变颜色
                    val distance = getDimenPixelSize(R.dimen.home_top_banner_height, requireContext()) - BarUtils.getStatusBarHeight()
                    // Alpha grows with scroll across the banner height minus the status bar. For
                    // example, with a 500 px distance, a scroll of 250 gives 127, and 600 gives
                    // 306, which is clamped to 255.
                    val state = (scrollState.value * 255f / distance).toInt()
                    val alpha = if(state > 255) 255 else state
                    BarUtils.setStatusBarColor(activity as Activity, Color.argb(alpha, 247, 249, 250))
                    popupVisible.value = true
                    delay(1000)
                    popupVisible.value = false
                }

                // 意见建议类型切换、分页或刷新
                LaunchedEffect(page.intValue, opinionTypeIndex.intValue, isRefresh.value) {
                    // Reads the code of the selected entry in the filtered type list.
                    val type = opinionTypes[opinionTypeIndex.intValue].type.type
                    vm.loadOpinions(
                        getCid(),
                        type,
                        page.intValue,
                        object: Callback {
                            override fun onResult(result: Any) {
                                @Suppress("UNCHECKED_CAST")
                                val list = result as List<Any>
                                // Page 1 replaces the list and stops the pull-to-refresh
                                // indicator. A later page appends its items, or sets noMoreData
                                // when it is empty, and always stops the load-more indicator.
                                if(page.intValue == 1) {
                                    opinionsList.clear()
                                    opinionsList.addAll(list)
                                    refreshState.setRefreshState(RefreshState.Stop)
                                } else {
                                    if(list.isNotEmpty()) {
                                        opinionsList.addAll(list)
                                    } else {
                                        noMoreData.value = true
                                    }
                                    loadMoreState.setRefreshState(RefreshState.Stop)
                                }
                            }
                        }
                    )
                }

                // Re-keyed on each new trace item; the null check skips the initial state.
                LaunchedEffect(traceState.value) {
                    traceState.value?.let {
                        vm.submitOperationLog(it)
                    }
                }

                // 提交埋点
                LaunchedEffect(announcementState.value) {
                    announcementState.value?.let {
                        vm.submitTrace(it)
                    }
                }
            }
        }
    }

    /**
     * EventBus picks between the two recorder overloads by the event's parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recorder(event: CustomerServiceTraceEvent) {
        traceState.value = event.item
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recorder(event: TraceEvent) {
        Logger.error("11111", event.item.toString())
        // Uploaded at once: through announcementState, traces posted in one frame kept only the last.
        ViewModelProvider(this)[HomeViewModel::class.java].submitTrace(event.item)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads when more than 2000 ms have passed since the last refresh. For example, a refresh at
     * t followed by a resume at t+1500 does nothing, while a resume at t+2500 bumps the time and
     * re-runs both load effects.
     */
    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime.longValue > 2000) {
            Logger.error(tag, "更新时间")
            lastRefreshTime.longValue = currentTime
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bannerClick(event: BannerClickEvent) {
        val bo = event.item
        // Empty ids and links become null, so handleMenuClick sees a blank field as absent; for
        // example, an appid of "" is passed as null.
        val menuClickInfo = MenuClickBO(bo.title, bo.appid?.ifEmpty { null }, bo.miniLink?.ifEmpty { null }, bo.appLink?.ifEmpty { null })
        handleMenuClick(menuClickInfo, requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageChangeEvent) {
        language.value = AppConstants.regionCode.toLanguage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exploreAirportClick(event: ExploreAirportClickEvent) {
        val bo = event.item
        // Same mapping as bannerClick, except the title goes through displayOrDash and the app id
        // comes from miniAppId.
        val menuClickInfo = MenuClickBO(bo.title.displayOrDash(), bo.miniAppId?.ifEmpty { null }, bo.miniLink?.ifEmpty { null }, bo.appLink?.ifEmpty { null })
        handleMenuClick(menuClickInfo, requireContext())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun menuClick(event: MenuItemClickEvent) {
        val bo = event.item
        val menuClickInfo = MenuClickBO(bo.menuName, bo.redirectAppId?.ifEmpty { null }, bo.miniLink?.ifEmpty { null }, bo.appLink?.ifEmpty { null })
        handleMenuClick(menuClickInfo, requireContext())

        // 埋点
        if(bo.menuName == "更多服务") {
            postEvent(TraceEvent(TraceBO(MainEntry.MAIN_MORE_SERVICE.getLabel())))
        } else {
            postEvent(TraceEvent(TraceBO(bo.menuName + event.extName)))
        }
    }

    /**
     * Uses the same 2000 ms guard as onResume when the fragment becomes visible, and does nothing
     * when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if(isVisibleToUser) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastRefreshTime.longValue > 2000) {
                Logger.error(tag, "更新时间")
                lastRefreshTime.longValue = currentTime
            }
        }
    }
}
