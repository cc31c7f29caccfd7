/*
 * Shows a row of equal-width tabs, one TextView per title, with an indicator bar under the
 * selected tab. build() creates the tabs from titles set beforehand and reapplies the current
 * selection. The pager callbacks onPageScrolled and onPageSelected update selected and
 * scrollOffset, and onDraw places the bar from those two values alone. Tapping a tab runs
 * onPageSelected first and then the listener.
 */
package com.ixrerio.baselib.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrerio.baselib.widget.tab.listener.OnTabSelectedListener;

/**
 * Row of equal-width text tabs with an indicator line under the selected one. Configure with
 * setTitles and setOnTabSelectedListener, then build(); feed it the pager's page events so the
 * indicator follows the pages.
 */
public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#00b734");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until setTitles, so build without titles creates no tabs and onDraw then draws
     * nothing.
     */
    private String[] titles = new String[0];
    private OnTabSelectedListener listener;
    private int selected;
    /**
     * Fraction of the way toward the next tab during a swipe, added to selected when the bar is
     * placed.
     */
    private float scrollOffset;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; this turns drawing on so the indicator appears.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public TabLayout setTitles(String[] titles) {
        this.titles = titles;
        return this;
    }

    public TabLayout setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Creates one tab per title; tapping a tab selects it and tells the listener.
     */
    public TabLayout build() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> {
                onPageSelected(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps an earlier selection to the new tab count: with 3 titles and selected 5 it picks
        // 2, and with no titles it picks 0.
        onPageSelected(Math.min(selected, Math.max(titles.length - 1, 0)));
        return this;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the bar moves while scrolling; text colors change in onPageSelected.
        selected = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        scrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // Example: width 900 with 3 tabs gives tabWidth 300; at selected 1 and offset 0.5, left is
        // 1.5*300+75=525, so the bar spans 525 to 675, half a tab wide and centered in its slot.
        float tabWidth = (float) getWidth() / getChildCount();
        // The bar is 2 dp tall and drawn along the bottom edge.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float left = (selected + scrollOffset) * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - height, left + tabWidth / 2, getHeight(), indicatorPaint);
    }
}
