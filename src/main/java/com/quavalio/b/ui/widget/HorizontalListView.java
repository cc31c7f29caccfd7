/*
 * Shows every adapter item in one horizontal row and scrolls the row by shifting the child views
 * instead of scrolling the canvas. The data observer and setAdapter only raise dataChanged; the
 * next onMeasure or onLayout calls syncChildren, which rebuilds the children from the adapter.
 * onMeasure sums the children's natural widths, and onLayout stores that sum in contentWidth,
 * clamps scrollOffset and places the children. Touch handling is split across two methods:
 * onInterceptTouchEvent claims a gesture once it passes the touch slop, and onTouchEvent turns
 * finger moves into setScrollOffset calls. On release, onTouchEvent starts an OverScroller fling,
 * which computeScroll then plays back frame by frame.
 */
package com.quavalio.b.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list: lays the adapter's item views out left to right and scrolls them sideways by
 * dragging or flinging. Tapping an item calls the OnItemClickListener with its position.
 * All item views are kept (no recycling), which suits short lists such as a row of avatars.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Starts as true so that the first measure pass builds the children.
     */
    private boolean dataChanged = true;
    /**
     * How far the content is scrolled to the left, in pixels (0 = first item at the left edge).
     */
    private int scrollOffset;
    /**
     * Sum of the children's measured widths, recomputed in each onLayout; maxScroll reads it, so
     * scroll limits stay stale until the next layout.
     */
    private int contentWidth;

    /**
     * During a fling, the scroller's x position is the target scrollOffset.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained lazily in trackVelocity and released in endDrag; it is null between gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * X where the gesture went down; the touch slop is measured from here.
     */
    private float downX;
    /**
     * X of the last applied drag step; each move scrolls by the distance since this point.
     */
    private float lastX;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent; once true, the rest of the gesture scrolls
     * the row.
     */
    private boolean dragging;

    /**
     * Both a change and an invalidation only mark the children for a rebuild; the rebuild itself
     * happens in the next measure or layout pass.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // ViewGroups skip their own drawing by default; this call turns it on.
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Moves the observer to the new adapter, stops any fling and resets the scroll. The old
     * children are removed first, so views from the previous adapter are never passed to the new
     * one as convert views.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        scroller.forceFinished(true);
        scrollOffset = 0;
        removeAllViewsInLayout();
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at {@code position} starts at the left edge (as far as possible).
     */
    @Override
    public void setSelection(int position) {
        // The position is checked against the child count and used as a child index. Example: a
        // child at left 200 with 16px left padding and offset 0 gives setScrollOffset(184), which
        // is then clamped to maxScroll.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        View child = getChildAt(position);
        setScrollOffset(scrollOffset + child.getLeft() - getPaddingLeft());
    }

    /**
     * Rebuilds the item views from the adapter, reusing the old ones as convert views.
     */
    private void syncChildren() {
        // Returns early unless the observer or setAdapter raised the flag, so repeated measure and
        // layout passes keep the same children.
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        // The old children are kept in order, so adapter item i is offered the view that was at
        // index i.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View child = adapter.getView(i, convert, this);
            // A null view is skipped and adds no child.
            if (child == null) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Items without layout params default to wrap_content in both directions.
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is re-checked at click time, because the adapter may have
                    // shrunk since the children were built.
                    if (adapter != null && position < adapter.getCount()) {
                        performItemClick(v, position, adapter.getItemId(position));
                    }
                }
            });
            // AdapterView rejects addView, so children are added through addViewInLayout; passing
            // true avoids another layout request while measure or layout is running.
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        syncChildren();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxChildHeight = 0;
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Only a fixed width is enforced; any other item is measured UNSPECIFIED and takes its
            // natural width, so the row can be wider than the view.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            if (params.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                // Example: an EXACTLY parent of 200px with 10px padding top and bottom leaves
                // 180px. A match_parent item then gets exactly 180px, and a wrap_content item gets
                // at most 180px.
                int available = Math.max(0, heightSize - verticalPadding);
                childHeightSpec = MeasureSpec.makeMeasureSpec(available,
                        params.height == LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY
                                ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            totalWidth += child.getMeasuredWidth();
        }
        // The summed width is only a request: under EXACTLY or AT_MOST it is capped, and whatever
        // does not fit is reached by scrolling.
        int width = resolveSize(totalWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxChildHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        syncChildren();
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // The offset is clamped again because the view width or the item widths may have changed
        // since the last layout.
        scrollOffset = clamp(scrollOffset);
        // Children are placed left to right from the left padding, shifted by the offset. Example:
        // padding 0, offset 50 and widths 100, 100 give lefts of -50 and 50.
        int x = getPaddingLeft() - scrollOffset;
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, childTop, x + w, childTop + child.getMeasuredHeight());
            x += w;
        }
    }

    /**
     * Content width minus the visible width, never negative. Example: 500px of content in a 300px
     * view with no padding gives 200.
     */
    private int maxScroll() {
        return Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, maxScroll()));
    }

    private void setScrollOffset(int offset) {
        int target = clamp(offset);
        // The children move opposite to the offset. Example: going from offset 0 to 30 gives delta
        // -30, so each child moves 30px left without a new layout pass.
        int delta = scrollOffset - target;
        if (delta == 0) {
            return;
        }
        scrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(delta);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // For each fling frame, applies the scroller's x and requests the next frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            setScrollOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A touch that lands during a fling is claimed at once (dragging starts as true)
                // and stops the fling.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // lastX is reset at the moment the slop is crossed, so the first scroll step
                    // does not jump by the slop distance.
                    lastX = ev.getX();
                    if (getParent() != null) {
                        // Keeps the parent from taking the gesture away once horizontal dragging
                        // has begun.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN makes this view receive the rest of the gesture when no
                // child consumed it.
                downX = lastX = ev.getX();
                scroller.forceFinished(true);
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left makes lastX - x positive, so the offset grows and the
                    // content follows the finger.
                    setScrollOffset(scrollOffset + (int) (lastX - ev.getX()));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                if (dragging && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The velocity is negated because the offset grows when the finger moves
                        // left. The fling is bounded to 0..maxScroll.
                        scroller.fling(scrollOffset, 0, -velocity, 0, 0, maxScroll(), 0, 0);
                        postInvalidateOnAnimation();
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocityTracker == null) {
            // A tracker is obtained on first use. A DOWN clears movement left over from an earlier
            // gesture.
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            // After recycle the tracker must not be used, so the field is set to null and the next
            // gesture obtains a new one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running fling so computeScroll no longer moves the children.
        scroller.forceFinished(true);
    }
}
