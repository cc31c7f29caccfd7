package com.quavalio.b.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavalio.b.R;

/**
 * Finds where overlays go in an activity's layout.
 */
public class WidgetUtil {

    /**
     * Given the window's content view, returns the FrameLayout right below the action bar when the
     * layout root holds an "actionbar" view followed by one, so an overlay there leaves the bar
     * usable. Otherwise returns the content view itself (a FrameLayout covering the whole layout).
     */
    public static ViewGroup getTargetView(ViewGroup content) {
        if (content == null || content.getChildCount() == 0) {
            return content;
        }
        View root = content.getChildAt(0);
        if (root instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) root;
            View bar = rootGroup.findViewById(R.id.actionbar);
            if (bar != null && bar.getParent() == rootGroup) {
                int next = rootGroup.indexOfChild(bar) + 1;
                if (next < rootGroup.getChildCount() && rootGroup.getChildAt(next) instanceof FrameLayout) {
                    return (FrameLayout) rootGroup.getChildAt(next);
                }
            }
        }
        return content;
    }
}
