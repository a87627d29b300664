package com.elmefen.view;

import compose.ComposeLambdaFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import internal.Checks;

public final class MoreServiceSearch extends RelativeLayout {

    public MoreServiceSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.checkNotNullParameter(context, "context");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        // The key passed here is the same one SearchContent reports in its trace events.
        composeView.setContent(ComposeLambdaFactory.composableLambdaInstance(642972450, true, new SearchContent(context)));

        addView(composeView);
    }
}
