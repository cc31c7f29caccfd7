/*
 * Builds a horizontal row of five StarView children in the constructor and keeps the rating in
 * starCount. refreshStars copies starCount into each star's filled flag after every change. Each
 * star's click listener calls setStarCount with that star's score, then reports the result to
 * OnRatingListener, but only while ratingEnabled is true. setClickable turns ratingEnabled on or
 * off. setStar sets the rating the same way and can animate the filled stars.
 */
package com.quavalio.b.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Five-star rating view. getStarCount() is the current rating (0-5, 5 at start); tapping the n-th
 * star sets it to n and reports it to the OnRatingListener. setClickable(false) makes it
 * display-only.
 */
public class RatingBarView extends LinearLayout {
    private static final int MAX_STARS = 5;
    private static final int STAR_SIZE_DP = 22;
    private static final int STAR_SPACING_DP = 4;
    private static final int FILL_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    /**
     * Starts at the maximum, so a new view shows all five stars filled.
     */
    private int starCount = MAX_STARS;
    /**
     * Follows the last setClickable value; star clicks are ignored while it is false.
     */
    private boolean ratingEnabled = true;
    private OnRatingListener onRatingListener;
    /**
     * Index i holds the star whose score is i + 1.
     */
    private final StarView[] stars = new StarView[MAX_STARS];

    public interface OnRatingListener {
        void onRating(Object source, int starCount);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Star size in pixels, from the dp constant via the display density.
        int size = dp(STAR_SIZE_DP);
        for (int i = 0; i < MAX_STARS; i++) {
            final int score = i + 1;
            StarView star = new StarView(context);
            star.setContentDescription(score + "星");
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ratingEnabled) {
                        setStarCount(score);
                        if (onRatingListener != null) {
                            // starCount is passed rather than score; after the clamp in
                            // setStarCount the two are equal.
                            onRatingListener.onRating(RatingBarView.this, starCount);
                        }
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Only stars after the first get a left margin, so the spacing appears between
                // stars and not before the first.
                params.leftMargin = dp(STAR_SPACING_DP);
            }
            addView(star, params);
            stars[i] = star;
        }
        // Applies the initial rating of five to the stars just built.
        refreshStars();
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * Shows {@code count} filled stars (clamped to 0-5). Does not call the listener.
     */
    public void setStarCount(int count) {
        // Example: 7 gives 5, and -1 gives 0.
        starCount = Math.max(0, Math.min(MAX_STARS, count));
        refreshStars();
    }

    /**
     * Same as setStarCount; with {@code animation} the filled stars grow into place.
     */
    public void setStar(int count, boolean animation) {
        setStarCount(count);
        if (animation) {
            // Only the filled stars animate, with a delay that grows by 50ms per star: the first
            // starts at once and the fifth after 200ms.
            for (int i = 0; i < starCount; i++) {
                stars[i].setScaleX(0.5f);
                stars[i].setScaleY(0.5f);
                stars[i].animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(i * 50L).start();
            }
        }
    }

    /**
     * false makes the stars ignore taps (display only); true lets taps change the rating.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        ratingEnabled = clickable;
        for (StarView star : stars) {
            if (star != null) {
                // The stars are updated too, so taps on them stop being handled when clickable is
                // false.
                star.setClickable(clickable);
            }
        }
    }

    /**
     * The stars array must already be filled, so this runs only after the constructor has built
     * all five stars.
     */
    private void refreshStars() {
        for (int i = 0; i < MAX_STARS; i++) {
            stars[i].setFilled(i < starCount);
        }
    }

    /**
     * The pixel value is truncated to an int.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One five-pointed star, filled or grey.
     */
    private static class StarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean filled;

        StarView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.FILL);
        }

        /**
         * Redraws only when the flag actually changes. The selected state is set every time.
         */
        void setFilled(boolean filled) {
            if (this.filled != filled) {
                this.filled = filled;
                invalidate();
            }
            setSelected(filled);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float h = getHeight() - getPaddingTop() - getPaddingBottom();
            float outer = Math.min(w, h) / 2f;
            // A view with no room, for example before its first layout, draws nothing.
            if (outer <= 0) {
                return;
            }
            // The inner radius is 0.382 of the outer one. Example: a 44px star has an outer radius
            // of 22 and an inner radius of about 8.4.
            float inner = outer * 0.382f;
            float cx = getPaddingLeft() + w / 2f;
            float cy = getPaddingTop() + h / 2f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                // Ten points 36° apart starting at -90° (the top), alternating between the outer
                // and inner radius, trace the five tips and the five notches.
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = (i % 2 == 0) ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(filled ? FILL_COLOR : EMPTY_COLOR);
            canvas.drawPath(path, paint);
        }
    }
}
