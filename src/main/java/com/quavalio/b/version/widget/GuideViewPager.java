/*
 * The pager builds its pages in code: an inner PagerAdapter creates each page on demand through
 * createPage and removes it when the ViewPager drops it, so no layout or data list is needed. The
 * click listener is kept on the pager and read only when the button is tapped, so it can be set
 * before or after the pages exist.
 */
package com.quavalio.b.version.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Guide pages shown on the first start of a new version. The pages are swiped through; the last
 * one has the "立即体验" button, which calls the OnExperienceClickListener.
 */
public class GuideViewPager extends ViewPager {

    public interface OnExperienceClickListener {
        void onExperienceClick();
    }

    /**
     * Sets the page count, the indicator text and which page gets the button; with 3, the
     * indicators run from "1 / 3" to "3 / 3" and the button is on position 2.
     */
    private static final int PAGE_COUNT = 3;

    private OnExperienceClickListener onExperienceClickListener;

    public GuideViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GuideViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is set in the constructor, so an inflated pager has its pages at once.
        setAdapter(new GuidePagerAdapter());
    }

    public void setOnExperienceClickListener(OnExperienceClickListener listener) {
        this.onExperienceClickListener = listener;
    }

    private View createPage(Context context, int position) {
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(Color.WHITE);

        TextView indicator = new TextView(context);
        indicator.setText((position + 1) + " / " + PAGE_COUNT);
        indicator.setTextSize(18);
        page.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (position == PAGE_COUNT - 1) {
            Button experience = new Button(context);
            experience.setText("立即体验");
            experience.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any listener is set does nothing.
                    if (onExperienceClickListener != null) {
                        onExperienceClickListener.onExperienceClick();
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Converts 48 dp to pixels; at density 3.0 the margin is 144 px, and the cast drops
            // any fraction.
            params.bottomMargin = (int) (48 * context.getResources().getDisplayMetrics().density);
            page.addView(experience, params);
        }
        return page;
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key that instantiateItem returns, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(container.getContext(), position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the page returned by instantiateItem, hence the cast to View.
            container.removeView((View) object);
        }
    }
}
