/*
 * RelativeLayout that hosts a ComposeView whose content is the search layout drawn by
 * SearchContent, so the composed search bar can be inflated from XML through the (Context,
 * AttributeSet) constructor.
 */
package com.elmefen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MoreServiceSearch extends RelativeLayout {

    public MoreServiceSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ComposeView composeView = new ComposeView(context);
        // Uses the same key, 642972450, that SearchContent reports in its trace events.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(642972450, true, new SearchContent(context)));

        addView(composeView);
    }
}
