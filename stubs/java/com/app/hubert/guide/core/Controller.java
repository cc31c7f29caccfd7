/*
 * show() stops when the label's stored count has reached showCounts (unless alwaysShow), when
 * there are no pages, or when an overlay is already up. Otherwise it posts a step to the anchor
 * (or the decor view) that adds a full-screen FrameLayout to the decor view, stores count + 1 and
 * shows page 0. Each page click calls showNextPage. That swaps in the next PageView or, after the
 * last page, calls remove(), which detaches the overlay and sets index back to -1.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): lays the guide pages one after
 * another over the activity's decor view. A tap anywhere (or on one of the page's given view ids)
 * goes to the next page; after the last page the overlay is removed. The label counts as shown
 * from the moment the guide appears.
 */
public class Controller {
    public static final String PREFS = "NewbieGuide";
    private static final int DEFAULT_BACKGROUND = 0xb2000000;

    private final Activity activity;
    private final Builder builder;
    private FrameLayout overlay;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.activity = builder.activity;
    }

    public void show() {
        final SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final int shown = sp.getInt(builder.label, 0);
        if ((!builder.alwaysShow && shown >= builder.showCounts) || builder.guidePages.isEmpty() || overlay != null) {
            return;
        }
        View target = builder.anchor != null ? builder.anchor : activity.getWindow().getDecorView();
        target.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || overlay != null) return;
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                overlay = new FrameLayout(activity);
                decor.addView(overlay, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                sp.edit().putInt(builder.label, shown + 1).apply();
                showPage(0);
            }
        });
    }

    private void showPage(int i) {
        index = i;
        overlay.removeAllViews();
        final GuidePage page = builder.guidePages.get(i);
        PageView pageView = new PageView(activity, page);
        overlay.addView(pageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        };
        pageView.setOnClickListener(next);
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), pageView, false);
            pageView.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(next);
            }
        }
    }

    public void showNextPage() {
        if (overlay == null) return;
        if (index + 1 < builder.guidePages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        index = -1;
    }

    public void resetLabel(String label) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(label).apply();
    }

    /** One page: the dimmed background with holes over the highlighted views, plus the page layout. */
    private static class PageView extends FrameLayout {
        private final GuidePage page;

        PageView(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] self = new int[2];
            getLocationInWindow(self);
            canvas.save();
            List<View> highLights = page.getHighLights();
            for (View v : highLights) {
                int[] loc = new int[2];
                v.getLocationInWindow(loc);
                int x = loc[0] - self[0], y = loc[1] - self[1];
                canvas.clipOutRect(new Rect(x, y, x + v.getWidth(), y + v.getHeight()));
            }
            canvas.drawColor(page.getBackgroundColor() != 0 ? page.getBackgroundColor() : DEFAULT_BACKGROUND);
            canvas.restore();
            super.onDraw(canvas);
        }
    }
}
