/*
 * Sets the text with a colour span over each match of the keyword, found by comparing lower-cased
 * copies of both.
 */
package com.elmefen.mapkit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with every occurrence of the search keyword (ignoring case) coloured.
 */
public class SpannaleTextView extends TextView {
    private static final int HIGHLIGHT = Color.parseColor("#FF1E88E5");

    public SpannaleTextView(Context context) {
        this(context, null);
    }

    public SpannaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void highlightKeyword(String keyword, String text) {
        // A null text is shown as empty.
        if (text == null) text = "";
        SpannableString span = new SpannableString(text);
        // With a null or empty keyword the text is set with no spans.
        if (!TextUtils.isEmpty(keyword)) {
            String lower = text.toLowerCase(), key = keyword.toLowerCase();
            // Each search resumes after the end of the last match, so matches never overlap:
            // keyword "aa" in "aaa" colours only the first two letters.
            for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
                span.setSpan(new ForegroundColorSpan(HIGHLIGHT), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(span);
    }
}
