/*
 * Builds a Compose screen that shows two swipeable share images and, under them, buttons that
 * share or save the image on the current page. The Banner and the Indicator both read the same
 * bannerState, so the dots follow the pages. A LaunchedEffect copies the current page's label into
 * selectedText, and the TitleBar shows that label. Each button drops taps that come within 500 ms
 * of the last accepted one. Saving first asks for storage permission and writes to the gallery
 * only once it is granted.
 */
package com.elmefen

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import banner.Banner
import banner.rememberBannerState
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import common.colorRes
import common.dimenRes
import common.drawableRes
import common.painterRes
import common.showToast
import common.textSizeRes
import indicator.Indicator
import spacer.HSpacer
import spacer.VSpacer
import style.IndicatorStyle
import titlebar.TitleBar
import app.util.BitmapUtils2.INSTANCE as ImageSaver
import app.util.CommonExtKt.drawableToBitmap
import util.shareImage

/**
 * selectedText lives on the activity, not inside remember, so the composable reads it and the
 * effect below writes it.
 */
class ShareActivity : BaseActivity() {
    // 记录当前选中页对应的标题（与轮播切换联动）
    private val selectedText = mutableStateOf("")

    /**
     * This must run before anything reads the content view, because it creates the whole UI and
     * sets it with setContentView.
     */
    private fun initView() {
        val composeView = ComposeView(this)
        composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorRes(R.color.C))
            ) {
                // The title starts as an empty string and only shows a label after the
                // LaunchedEffect at the end of this Column first runs.
                TitleBar(
                    selectedText.value,
                    R.color.a,
                    R.color.C,
                    R.dimen.R,
                    R.color.a,
                    painterRes(R.mipmap.t),
                    { finish() }
                )
                VSpacer(dimenRes(R.dimen.I))
                val bannerState = rememberBannerState()
                // banners and tabs are matched by index, so both lists need the same length: page
                // 0 uses R.drawable.C with "分享小程序", and page 1 uses R.drawable.A with "分享APP".
                val banners = listOf(R.drawable.C, R.drawable.A)
                val tabs = listOf("分享小程序", "分享APP")

                // 轮播内容区
                Banner(
                    banners.size,
                    Modifier
                        .fillMaxWidth()
                        .height(dimenRes(R.dimen.S)),
                    bannerState,
                    Orientation.Horizontal,
                    true,
                    false,
                    reverseLayout = false
                ) {
                    // index is the page number that Banner passes to this content block, and it
                    // picks the drawable to show.
                    Image(
                        painter = painterRes(banners[index]),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = dimenRes(R.dimen.F))
                    )
                }

                // remember has no keys here, so each provider is taken once from this bannerState
                // and reused on every recomposition after that.
                val currentPageProvider = remember { bannerState.currentPageProvider() }
                val pageOffsetProvider = remember { bannerState.pageOffsetProvider() }
                Indicator(
                    banners.size,
                    currentPageProvider,
                    pageOffsetProvider,
                    IndicatorStyle.selectedColor,
                    IndicatorStyle.unselectedColor,
                    Modifier.align(Alignment.CenterHorizontally),
                    dimenRes(R.dimen.b),
                    Orientation.Horizontal
                )
                VSpacer(dimenRes(R.dimen.A))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimenRes(R.dimen.R))
                ) {
                    // 当前页图片转换失败时使用默认图
                    val bitmap = drawableRes(banners[bannerState.currentPage])?.let { drawableToBitmap(it) }
                        ?: drawableToBitmap(drawableRes(R.mipmap.c)!!)
                    // The context is captured here because shareImage is called later from a click
                    // lambda, where the composable LocalContext cannot be read.
                    val context = LocalContext.current
                    // 两次点击间隔不足 500ms 时忽略
                    val clickIntervalMillis = 500

                    val shareModifier = Modifier
                        .weight(1f)
                        .height(dimenRes(R.dimen.U))
                        .background(colorRes(R.color.u), CircleShape)
                        .padding(horizontal = dimenRes(R.dimen.x))
                    // Each button keeps its own timestamp, so tapping share does not block save.
                    val shareClickTime = remember { mutableLongStateOf(0L) }
                    val shareInteractionSource = remember { MutableInteractionSource() }
                    // indication = null turns off the visual press feedback, and the interaction
                    // source is remembered so it survives recompositions.
                    Row(
                        modifier = shareModifier.clickable(
                            interactionSource = shareInteractionSource,
                            indication = null
                        ) {
                            val currentTimeMillis = System.currentTimeMillis()
                            // A tap is accepted when it is at least 500 ms after the last accepted
                            // one. If the last was at 10,000, a tap at 10,400 gives 9,900 < 10,000
                            // and is ignored, while a tap at 10,500 gives 10,000 >= 10,000 and
                            // goes through. The first tap always passes because the stored time
                            // starts at 0.
                            if (currentTimeMillis - clickIntervalMillis >= shareClickTime.longValue) {
                                // bitmap is the value from the latest composition of this Row, so
                                // the image shared is the page that was current then.
                                shareImage(context, bitmap)
                                shareClickTime.longValue = currentTimeMillis
                            }
                        },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterRes(R.drawable.B),
                            contentDescription = null,
                            modifier = Modifier.size(dimenRes(R.dimen.r))
                        )
                        Text(
                            "分享好友",
                            color = colorRes(R.color.b),
                            fontSize = textSizeRes(R.dimen.e),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // The spacer sits between two weight(1f) buttons, so the two buttons split the
                    // rest of the row width equally.
                    HSpacer(dimenRes(R.dimen.k))

                    val saveModifier = Modifier
                        .weight(1f)
                        .height(dimenRes(R.dimen.U))
                        .background(colorRes(R.color.u), CircleShape)
                        .padding(horizontal = dimenRes(R.dimen.x))
                    val saveClickTime = remember { mutableLongStateOf(0L) }
                    val saveInteractionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = saveModifier.clickable(
                            interactionSource = saveInteractionSource,
                            indication = null
                        ) {
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - clickIntervalMillis >= saveClickTime.longValue) {
                                // Both storage permissions are requested together, and onGranted
                                // only runs if the request ends with them granted.
                                PermissionUtils.permission(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                ).callback(object : PermissionUtils.SimpleCallback {
                                    override fun onDenied() {
                                        showToast("权限拒绝")
                                    }

                                    override fun onGranted() {
                                        // this@ShareActivity is needed because plain this inside
                                        // the callback object refers to the SimpleCallback.
                                        ImageSaver.saveToGallery(this@ShareActivity, bitmap)
                                        showToast("保存成功")
                                    }
                                }).request()
                                // The timestamp is set right after request(), not inside either
                                // callback, so a denied request also starts the 500 ms window.
                                saveClickTime.longValue = currentTimeMillis
                            }
                        },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterRes(R.drawable.m),
                            contentDescription = null,
                            modifier = Modifier.size(dimenRes(R.dimen.r))
                        )
                        Text(
                            "保存图片",
                            color = colorRes(R.color.b),
                            fontSize = textSizeRes(R.dimen.e),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // 用协程在滑动变化时更新头部标题
                LaunchedEffect(bannerState.currentPage) {
                    // The effect is keyed on currentPage, so it restarts and updates the title
                    // each time the page changes. currentPage must stay within tabs' indices.
                    selectedText.value = tabs[bannerState.currentPage]
                }
            }
        }
        // The ComposeView becomes the entire content of the activity.
        setContentView(composeView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar calls run after the content is set, with light mode turned on and the
        // color taken from R.color.F.
        initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.F))
    }
}
