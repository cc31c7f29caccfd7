/*
 * Stacks a refresh header, the content view and a load-more footer vertically, and shifts all
 * three by pullDownY minus pullUpY in onLayout. dispatchTouchEvent sees every event first: it
 * turns damped finger movement into these openings when the content allows it, and moves state
 * between INIT and the release states. On lift, release() starts REFRESHING or LOADING, calls
 * OnPullListener and leaves the bar open at its height. refreshFinish or loadmoreFinish then shows
 * the result under DONE and, one second later, closeTo animates the bar shut; onClosed returns the
 * state to INIT. A single state value serves both bars, so one refresh or load runs at a time.
 */
package com.quavalio.b.ui.widget.pulltorefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh container. Its content is the child view that implements Pullable (for example
 * PullableListView or PullableScrollView); a refresh header above it and a load-more footer below
 * it are built here. Dragging down at the content's top past the header height and releasing calls
 * OnPullListener.onRefresh; dragging up at its bottom past the footer height calls onLoadMore.
 * The header/footer stay open until refreshFinish(int)/loadmoreFinish(int) (SUCCEED or FAIL) is
 * called; the result is shown briefly, then they close.
 */
public class PullToRefreshLayout extends ViewGroup {
    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED shows the
     * failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * A single state shared by the header and the footer.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /**
     * How long the result text stays visible before the bar closes.
     */
    private static final long RESULT_SHOW_MS = 1000;
    private static final long CLOSE_ANIM_MS = 250;
    /**
     * Bar height; also the fallback pull threshold used before the bars are first measured.
     */
    private static final int BAR_HEIGHT_DP = 60;

    private int state = INIT;
    private OnPullListener onPullListener;

    /**
     * Current header opening (>= 0) and footer opening (>= 0), in pixels.
     */
    private float pullDownY;
    private float pullUpY;

    /**
     * The content view, chosen in onViewAdded; it can be null before any content child is added.
     */
    private View pullableView;
    private final LinearLayout refreshView;
    private final LinearLayout loadmoreView;
    private final ImageView refreshImage;
    private final ImageView loadmoreImage;
    private final TextView refreshText;
    private final TextView loadmoreText;

    /**
     * Y of the previous event; the difference drives the pull.
     */
    private float lastY;
    /**
     * Number of pointers changed during the current drag: a second finger makes the next move
     * restart from its position instead of jumping.
     */
    private boolean pointerChanged;
    /**
     * The running open/close animation. It is cancelled by a new touch, by another closeTo and on
     * detach.
     */
    private ValueAnimator closeAnimator;
    /**
     * Runs the delayed close after a result on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnPullListener {
        /**
         * Called from release() while a touch event is dispatched, after the state has switched to
         * REFRESHING or LOADING.
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshImage = new ImageView(context);
        refreshText = new TextView(context);
        // The bars are built here but are only added as children in attachBars.
        refreshView = buildBar(context, refreshImage, refreshText);
        loadmoreImage = new ImageView(context);
        loadmoreText = new TextView(context);
        loadmoreView = buildBar(context, loadmoreImage, loadmoreText);
        // state is INIT here, so both bars get their initial texts.
        updateTexts();
    }

    private LinearLayout buildBar(Context context, ImageView image, TextView text) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        int icon = dp(36);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(icon, icon);
        imageParams.rightMargin = dp(8);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image is hidden until a drawable is set through setBarImage.
        image.setVisibility(GONE);
        bar.addView(image, imageParams);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(BAR_HEIGHT_DP)));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated children are in place by now; the header goes in front at index 0 and the
        // footer at the end.
        attachBars();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first non-bar child becomes the content, and a later Pullable child replaces a
        // non-Pullable one. Example: a TextView followed by a PullableListView leaves the list as
        // the content.
        if (child != refreshView && child != loadmoreView
                && (pullableView == null || (child instanceof Pullable && !(pullableView instanceof Pullable)))) {
            pullableView = child;
        }
    }

    private void attachBars() {
        // The parent check keeps the bars from being added twice, since both onFinishInflate and
        // onAttachedToWindow call this method.
        if (refreshView.getParent() == null) {
            addView(refreshView, 0);
        }
        if (loadmoreView.getParent() == null) {
            addView(loadmoreView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBars();
    }

    public void setOnPullListener(OnPullListener listener) {
        this.onPullListener = listener;
    }

    /**
     * The content view (the Pullable child), e.g. a PullableListView.
     */
    public View getPullableView() {
        return pullableView;
    }

    /**
     * Animation shown in the refresh header (a GifDrawable or any Drawable; animated while
     * refreshing when it is Animatable).
     */
    public void setGifRefreshView(Drawable drawable) {
        setBarImage(refreshImage, drawable);
    }

    /**
     * Animation shown in the load-more footer.
     */
    public void setGifLoadmoreView(Drawable drawable) {
        setBarImage(loadmoreImage, drawable);
    }

    private void setBarImage(ImageView image, Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(drawable == null ? GONE : VISIBLE);
        // The drawable is stopped right away, so it animates only between startAnimation in
        // release() and the finish call.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /**
     * Ends a refresh: shows the result (SUCCEED or FAIL) in the header, then closes it.
     */
    public void refreshFinish(int refreshResult) {
        stopAnimation(refreshImage);
        // With no refresh running and the header closed there is nothing to show, so the state
        // just returns to INIT.
        if (state != REFRESHING && pullDownY <= 0) {
            changeState(INIT);
            return;
        }
        // The result text is set before DONE, because changeState(DONE) skips updateTexts and so
        // leaves this text visible.
        refreshText.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        changeState(DONE);
        // The close is delayed by RESULT_SHOW_MS; onDetachedFromWindow removes it if the view is
        // detached first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeTo(0, true);
            }
        }, RESULT_SHOW_MS);
    }

    /**
     * Ends a load-more: shows the result (SUCCEED or FAIL) in the footer, then closes it.
     */
    public void loadmoreFinish(int loadmoreResult) {
        stopAnimation(loadmoreImage);
        // Same pattern as refreshFinish, applied to the footer.
        if (state != LOADING && pullUpY <= 0) {
            changeState(INIT);
            return;
        }
        loadmoreText.setText(loadmoreResult == SUCCEED ? "加载成功" : "加载失败");
        changeState(DONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeTo(0, false);
            }
        }, RESULT_SHOW_MS);
    }

    private void changeState(int newState) {
        state = newState;
        // DONE keeps whatever result text the finish call set.
        if (state != DONE) {
            updateTexts();
        }
    }

    private void updateTexts() {
        switch (state) {
            case INIT:
                // INIT resets both bars' texts; each of the other states changes only its own bar.
                refreshText.setText("下拉刷新");
                loadmoreText.setText("上拉加载更多");
                break;
            case RELEASE_TO_REFRESH:
                refreshText.setText("释放立即刷新");
                break;
            case REFRESHING:
                refreshText.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                loadmoreText.setText("释放立即加载");
                break;
            case LOADING:
                loadmoreText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    private static void startAnimation(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private static void stopAnimation(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    private float refreshDist() {
        // Before the first measure the height is 0, so dp(60) is used instead, for example 180px
        // at density 3.
        return refreshView.getMeasuredHeight() > 0 ? refreshView.getMeasuredHeight() : dp(BAR_HEIGHT_DP);
    }

    private float loadmoreDist() {
        return loadmoreView.getMeasuredHeight() > 0 ? loadmoreView.getMeasuredHeight() : dp(BAR_HEIGHT_DP);
    }

    private boolean contentCanPullDown() {
        // Content that is not Pullable, or no content at all, can always be pulled down, but
        // pulling up needs a Pullable.
        return !(pullableView instanceof Pullable) || ((Pullable) pullableView).canPullDown();
    }

    private boolean contentCanPullUp() {
        return pullableView instanceof Pullable && ((Pullable) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels a running close animation, so the finger catches the bar
                // where it is.
                lastY = ev.getY();
                pointerChanged = false;
                if (closeAnimator != null) {
                    closeAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Flag the pointer change so the next move re-bases lastY instead of jumping to
                // the other finger's position.
                pointerChanged = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerChanged) {
                    pointerChanged = false;
                    lastY = ev.getY();
                    break;
                }
                // moved is positive for a downward finger and is divided by ratio. With nothing
                // pulled, ratio is 2 + 2·tan(0) = 2, so a 100px move opens 50px. At half the view
                // height, tan(π/4) = 1 and ratio is 4. The 0.99 cap keeps tan finite.
                float moved = ev.getY() - lastY;
                lastY = ev.getY();
                // Resistance grows with the distance pulled.
                float ratio = (float) (2 + 2 * Math.tan(Math.PI / 2 / Math.max(1, getMeasuredHeight())
                        * Math.min(getMeasuredHeight() * 0.99f, pullDownY + pullUpY)));
                boolean pulling = false;
                // An open header takes any movement. A new pull-down needs a closed footer, no
                // load running or finished, a downward move, and content that allows it.
                if (pullDownY > 0 || (pullUpY <= 0 && state != LOADING && state != DONE
                        && moved > 0 && contentCanPullDown())) {
                    // Clamped to 0 to the view height; moving back up closes an open header.
                    pullDownY = Math.max(0, Math.min(getMeasuredHeight(), pullDownY + moved / ratio));
                    pulling = true;
                    if (state != REFRESHING && state != DONE) {
                        // Example: a 180px header pulled 200px shows release-to-refresh, and
                        // pulling back to 150px returns to INIT.
                        changeState(pullDownY > refreshDist() ? RELEASE_TO_REFRESH : INIT);
                    }
                } else if (pullUpY > 0 || (state != REFRESHING && state != DONE
                        && moved < 0 && contentCanPullUp())) {
                    // Upward moves are negative, so subtracting moved/ratio opens the footer.
                    pullUpY = Math.max(0, Math.min(getMeasuredHeight(), pullUpY - moved / ratio));
                    pulling = true;
                    if (state != LOADING && state != DONE) {
                        changeState(pullUpY > loadmoreDist() ? RELEASE_TO_LOAD : INIT);
                    }
                }
                if (pulling) {
                    // Layout reads the new openings, so each pull step needs a layout pass.
                    requestLayout();
                    // The content must not also scroll or click while the layout is pulled.
                    if (pullDownY > 0 || pullUpY > 0) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling decides whether to start an operation and where the bars
                // settle.
                release();
                break;
            default:
                break;
        }
        // Children still receive every event, possibly changed to CANCEL. Returning true keeps the
        // whole gesture routed here.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * Finger lifted: start a refresh/load when pulled far enough, and close (or settle) the bars.
     */
    private void release() {
        // The header is handled before the footer; only one of them is normally open.
        if (pullDownY > 0) {
            if (state == RELEASE_TO_REFRESH) {
                changeState(REFRESHING);
                startAnimation(refreshImage);
                if (onPullListener != null) {
                    onPullListener.onRefresh(this);
                }
            }
            // While refreshing, the header settles at its full height, including when the user
            // pulls it during an ongoing refresh; otherwise it closes to 0.
            closeTo(state == REFRESHING ? refreshDist() : 0, true);
        } else if (pullUpY > 0) {
            if (state == RELEASE_TO_LOAD) {
                changeState(LOADING);
                startAnimation(loadmoreImage);
                if (onPullListener != null) {
                    onPullListener.onLoadMore(this);
                }
            }
            // While loading, the footer stays at its height; otherwise it closes.
            closeTo(state == LOADING ? loadmoreDist() : 0, false);
        }
    }

    /**
     * Animates the header (header == true) or footer opening to {@code target}; reaching 0 resets
     * the layout to its initial state.
     */
    private void closeTo(final float target, final boolean header) {
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
        float from = header ? pullDownY : pullUpY;
        // When the bar is already at the target no animation runs, but onClosed still resets the
        // state.
        if (from == target) {
            onClosed(target);
            return;
        }
        closeAnimator = ValueAnimator.ofFloat(from, target);
        closeAnimator.setDuration(CLOSE_ANIM_MS);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame writes its value into the bar's opening and lays the view
                // out again.
                float value = (Float) animation.getAnimatedValue();
                if (header) {
                    pullDownY = value;
                } else {
                    pullUpY = value;
                }
                requestLayout();
            }
        });
        closeAnimator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after a cancel. The flag keeps an interrupted animation
            // from snapping to its target and resetting the state.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    if (header) {
                        pullDownY = target;
                    } else {
                        pullUpY = target;
                    }
                    requestLayout();
                    onClosed(target);
                }
            }
        });
        closeAnimator.start();
    }

    private void onClosed(float target) {
        // Only a full close resets the state, and REFRESHING or LOADING is kept if a bar closes
        // while an operation is still running.
        if (target <= 0 && (state == DONE || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD || state == INIT)) {
            changeState(INIT);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used as the width whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int barWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        // Both bars are measured at exactly 60dp across the padded width.
        int barHeightSpec = MeasureSpec.makeMeasureSpec(dp(BAR_HEIGHT_DP), MeasureSpec.EXACTLY);
        refreshView.measure(barWidthSpec, barHeightSpec);
        loadmoreView.measure(barWidthSpec, barHeightSpec);
        int contentHeight = 0;
        if (pullableView != null && pullableView.getVisibility() != GONE) {
            int childHeightSpec;
            // The content fills the height minus padding exactly, or is measured unspecified when
            // the parent gives no limit.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(
                        Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - verticalPadding), MeasureSpec.EXACTLY);
            }
            pullableView.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding, LayoutParams.MATCH_PARENT),
                    childHeightSpec);
            contentHeight = pullableView.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any other child is measured with the standard ViewGroup rules.
            if (child != pullableView && child != refreshView && child != loadmoreView && child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        // Only the content and padding count toward the height; the bars sit outside that height
        // and come into view through the offset.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        // Example: pullDownY 90 with 0 padding gives offset 90, so a 180px header spans -90 to 90
        // and half of it is visible.
        int offset = getPaddingTop() + (int) (pullDownY - pullUpY);
        int contentHeight = pullableView != null ? pullableView.getMeasuredHeight() : 0;
        // The header's bottom edge meets the content's top.
        refreshView.layout(left, offset - refreshView.getMeasuredHeight(), right, offset);
        if (pullableView != null) {
            pullableView.layout(left, offset, right, offset + contentHeight);
        }
        // The footer starts where the content ends.
        loadmoreView.layout(left, offset + contentHeight, right, offset + contentHeight + loadmoreView.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != pullableView && child != refreshView && child != loadmoreView && child.getVisibility() != GONE) {
                // Extra children are placed at the left edge, at the content's shifted top.
                child.layout(left, offset, left + child.getMeasuredWidth(), offset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending delayed closes so they do not run after detach.
        handler.removeCallbacksAndMessages(null);
        if (closeAnimator != null) {
            closeAnimator.cancel();
        }
    }

    /**
     * The pixel value is truncated to an int.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
