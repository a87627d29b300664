/*
 * Shows five full-screen pages in a HorizontalPager, each drawn by a composable lambda taken from
 * ComposePagerLambdas and invoked with the pager scope and the page index.
 */
package com.zenverio.groundservice.composewidget.usage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import base.BaseComposeActivity
import composables.ComposePagerLambdas

/** Pager demo: full-screen pages that are swiped sideways; the first page has its own colour. */
class ComposePagerActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once, before setContent, so every page and every recomposition reuses the same
        // lambda.
        val page = ComposePagerLambdas.INSTANCE.getPagerLambda1()
        setContent {
            // The lambda is called in its JVM form, passing the current composer and 0 by hand;
            // rememberPagerState fixes the count at five and keeps the current page across
            // recompositions.
            HorizontalPager(rememberPagerState { 5 }, Modifier.fillMaxSize()) { index -> page.invoke(this, index, currentComposer, 0) }
        }
    }
}
