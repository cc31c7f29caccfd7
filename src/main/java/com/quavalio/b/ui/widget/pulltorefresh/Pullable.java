package com.quavalio.b.ui.widget.pulltorefresh;

/**
 * Content view of a PullToRefreshLayout: tells whether it is at its top (so a downward drag pulls
 * the refresh header) or at its bottom (so an upward drag pulls the load-more footer).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
