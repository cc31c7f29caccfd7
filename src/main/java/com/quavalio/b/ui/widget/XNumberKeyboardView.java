/*
 * Builds a 4×3 grid of TextView keys from KEYS: one horizontal LinearLayout per row inside this
 * vertical one. Each key with text gets a click listener that goes through onKey to
 * IOnKeyboardListener, which receives either the key's digit or a delete event. Divider lines are
 * the layout's background color showing through 1px-or-more margins between rows and between keys.
 */
package com.quavalio.b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Numeric keyboard for entering the pay password: keys 1-9 in three rows, then an empty key, 0 and
 * a delete key. A digit key reports its digit through onInsertKeyEvent, the delete key calls
 * onDeleteKeyEvent.
 */
public class XNumberKeyboardView extends LinearLayout {
    private static final String DELETE_TEXT = "删除";
    /**
     * Row-major: index row * 3 + col. The empty string marks the blank cell in the bottom left.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE_TEXT};
    private static final int KEY_HEIGHT_DP = 54;
    private static final int DIVIDER_COLOR = Color.parseColor("#DDDDDD");

    private IOnKeyboardListener listener;

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The background shows only through the margins, where it forms the divider lines.
        setBackgroundColor(DIVIDER_COLOR);
        buildKeys();
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    private void buildKeys() {
        // At least 1px, so the dividers stay visible on low-density screens, where 0.5dp rounds
        // down to 0.
        int divider = Math.max(1, dp(0.5f));
        int keyHeight = dp(KEY_HEIGHT_DP);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // A top margin on every row puts a divider line above each row, including the first.
            lineParams.topMargin = divider;
            addView(line, lineParams);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(getContext());
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.BLACK);
                // The delete label uses smaller text than the digits.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE_TEXT.equals(key) ? 16 : 22);
                // Width 0 with weight 1 splits each row into three equal columns.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (col > 0) {
                    keyParams.leftMargin = divider;
                }
                // The blank key gets no listener and takes the divider color, so it looks like
                // empty space.
                if (key.isEmpty()) {
                    keyView.setBackgroundColor(DIVIDER_COLOR);
                } else {
                    keyView.setBackgroundColor(Color.WHITE);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                line.addView(keyView, keyParams);
            }
        }
    }

    /**
     * Without a listener, taps are ignored. Otherwise the delete label triggers a delete event and
     * any other key text is passed through as typed.
     */
    private void onKey(String key) {
        if (listener == null) {
            return;
        }
        if (DELETE_TEXT.equals(key)) {
            listener.onDeleteKeyEvent();
        } else {
            listener.onInsertKeyEvent(key);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
