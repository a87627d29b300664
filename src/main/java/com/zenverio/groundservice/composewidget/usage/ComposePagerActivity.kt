package com.zenverio.groundservice.composewidget.usage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import base.BaseComposeActivity
import composables.ComposePagerLambdas

/** Pager demo: full-screen pages that are swiped sideways; the first page has its own colour. */
class ComposePagerActivity : BaseComposeActivity() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            HorizontalPager(
                rememberPagerState { 5 },
                Modifier.fillMaxSize(),
                pageContent = ComposePagerLambdas.INSTANCE.getPagerLambda1() as @Composable PagerScope.(Int) -> Unit
            )
        }
    }
}
