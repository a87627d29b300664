package com.elmefen.mapkit.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import app.listener.Clearable;
import app.listener.TextChangeListener;

/**
 * Search input with a clear button at its end, shown while there is text. A tap on it empties the input and
 * tells the clear listener. Text changes go to the TextChangeListener; onBeforeChange carries the text as it
 * is after the change, so a search started from it uses what the user typed.
 */
public class ClearEditText extends EditText implements TextWatcher {
    private final Drawable clearIcon;
    private TextChangeListener etListener;
    private Clearable clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(Color.LTGRAY);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        clearIcon = icon;
        setSingleLine(true);
        addTextChangedListener(this);
        showClearIcon(false);
    }

    public void setEtListener(TextChangeListener listener) {
        this.etListener = listener;
    }

    public void setClearListener(Clearable listener) {
        this.clearListener = listener;
    }

    /** Enables or disables typing (a category name shown as the search). */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        setFocusable(enable);
        setFocusableInTouchMode(enable);
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingEnd()) {
            setText("");
            if (clearListener != null) clearListener.clear();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClearIcon(s.length() > 0);
        if (etListener != null) {
            etListener.onBeforeChange(s.toString(), start, count);
            etListener.onChanged(s.toString(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (etListener != null) etListener.onAfterChange(s);
    }
}
