package com.quavalio.b.ui.base;

import android.view.View;
import android.view.ViewGroup;

import com.quavalio.b.R;

/**
 * Activity with a row of equal-width tabs and a sliding indicator (the view with id
 * slide_indicator) under them. setSlideCount tells how many tabs share the width; slideAnimation
 * moves the indicator under the tab at the given index.
 */
public class BaseSlideActivity extends BaseActivity {
    private static final long SLIDE_DURATION = 200;

    /**
     * Number of tabs; at least 1 so the width can always be divided.
     */
    private int slideCount = 1;
    /**
     * Index of the tab the indicator was last moved to.
     */
    private int currentSlide = 0;

    protected void setSlideCount(int count) {
        slideCount = Math.max(1, count);
        // The indicator width depends on the count, so it is laid out again at the current tab.
        if (currentSlide >= slideCount) {
            currentSlide = slideCount - 1;
        }
        slideAnimation(currentSlide);
    }

    protected int getSlideCount() {
        return slideCount;
    }

    /**
     * Moves the indicator under tab {@code position} (clamped to the tab range). Before the first
     * layout the row width is not known yet, so the move is repeated once the indicator is laid
     * out.
     */
    protected void slideAnimation(final int position) {
        final View indicator = findViewById(R.id.slide_indicator);
        if (indicator == null) {
            return;
        }
        currentSlide = Math.max(0, Math.min(position, slideCount - 1));
        int rowWidth = rowWidth(indicator);
        if (rowWidth <= 0) {
            indicator.post(new Runnable() {
                @Override
                public void run() {
                    if (rowWidth(indicator) > 0) {
                        slideAnimation(currentSlide);
                    }
                }
            });
            return;
        }
        int tabWidth = rowWidth / slideCount;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params != null && params.width != tabWidth) {
            params.width = tabWidth;
            indicator.setLayoutParams(params);
        }
        indicator.animate().cancel();
        indicator.animate().translationX(tabWidth * currentSlide).setDuration(SLIDE_DURATION).start();
    }

    private int rowWidth(View indicator) {
        if (indicator.getParent() instanceof View) {
            View row = (View) indicator.getParent();
            return row.getWidth() - row.getPaddingLeft() - row.getPaddingRight();
        }
        return 0;
    }
}
