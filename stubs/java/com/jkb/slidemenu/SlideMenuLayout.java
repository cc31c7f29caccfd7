/*
 * Holds an optional left menu and the content side by side and shows one or the other by scrolling
 * the whole layout horizontally. menu() and content() pick children by child count, so with a
 * single child everything is content and every menu method does nothing.
 */
package com.jkb.slidemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SlideMenuLayout (com.jkb.slidemenu): a layout with a left menu (child 0) and the content
 * (child 1). The menu lies left of the content; opening scrolls it into view, closing scrolls it out.
 * The menu is as wide as the layout less slidePadding (optional attr "slidePadding", default 80dp),
 * unless its layout_width is an exact size. A horizontal drag opens/closes it, a tap on the content
 * while open closes it. Listeners hear every change.
 */
public class SlideMenuLayout extends ViewGroup {

    private final List<OnSlideChangedListener> listeners = new ArrayList<>();
    private boolean leftOpen;
    private int slidePadding;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slidePadding = (int) (80 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int id = getResources().getIdentifier("slidePadding", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            slidePadding = a.getDimensionPixelSize(0, slidePadding);
            a.recycle();
        }
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : getChildAt(0);
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (menu() != null) menu().setVisibility(leftOpen ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View menu = menu();
        if (menu != null) {
            int lw = menu.getLayoutParams() != null ? menu.getLayoutParams().width : -1;
            int mw = lw > 0 ? Math.min(lw, width) : Math.max(0, width - slidePadding);
            menu.measure(MeasureSpec.makeMeasureSpec(mw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mw = menuWidth();
        View menu = menu();
        if (menu != null) menu.layout(0, 0, mw, b - t);
        View content = content();
        if (content != null) content.layout(mw, 0, mw + (r - l), b - t);
        scrollTo(leftOpen ? 0 : mw, 0);
    }

    public boolean isLeftSlideOpen() {
        return leftOpen;
    }

    public void openLeftSlide() {
        setLeftOpen(true);
    }

    public void closeLeftSlide() {
        setLeftOpen(false);
    }

    public void toggleLeftSlide() {
        setLeftOpen(!leftOpen);
    }

    private void setLeftOpen(boolean open) {
        if (menu() == null || leftOpen == open) return;
        leftOpen = open;
        menu().setVisibility(open ? VISIBLE : INVISIBLE);
        // The scroll jumps at once, unlike the library, which animates the menu sliding in and
        // out.
        scrollTo(open ? 0 : menuWidth(), 0);
        for (OnSlideChangedListener l : new ArrayList<>(listeners)) {
            // The right-side flag is always false because this stub has no right menu, which the
            // library supports.
            l.onSlideChanged(this, open, false);
        }
    }

    public void addOnSlideChangedListener(OnSlideChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnSlideChangedListener(OnSlideChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menu() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // While open, a touch on the content belongs to this layout: it closes the menu.
                return leftOpen && ev.getX() >= menuWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menu() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (dragging || Math.abs(dx) > touchSlop) {
                    if (dx > menuWidth() / 4f) openLeftSlide();
                    else if (dx < -menuWidth() / 4f) closeLeftSlide();
                } else if (leftOpen && ev.getX() >= menuWidth()) {
                    closeLeftSlide();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
