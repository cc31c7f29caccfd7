// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.internal.InternalClassics): the common part of
// ClassicsHeader and ClassicsFooter: an arrow / progress icon beside a title line (and an optional second line).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {
    protected final ImageView mArrowView;
    protected final TextView mTitleText;
    protected final LinearLayout mTextBox;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mArrowView = new ImageView(context);
        LayoutParams arrowLp = new LayoutParams(dp(20), dp(20));
        arrowLp.rightMargin = dp(20);
        addView(mArrowView, arrowLp);
        mTextBox = new LinearLayout(context);
        mTextBox.setOrientation(VERTICAL);
        mTextBox.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mTitleText.setTextColor(0xff666666);
        mTextBox.addView(mTitleText);
        addView(mTextBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public T setTextSizeTitle(float dp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return (T) this;
    }

    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        lp.width = lp.height = dp(dp);
        mArrowView.setLayoutParams(lp);
        return (T) this;
    }

    public T setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return (T) this;
    }

    public T setPrimaryColor(@ColorInt int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    public T setAccentColor(@ColorInt int color) {
        // Only the texts take the color here; the library also tints its arrow and progress
        // drawables.
        for (int i = 0; i < mTextBox.getChildCount(); i++) ((TextView) mTextBox.getChildAt(i)).setTextColor(color);
        return (T) this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) setPrimaryColor(colors[0]);
        if (colors.length > 1) setAccentColor(colors[1]);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mArrowView.setImageDrawable(null);
        // Always 500 ms here, unlike the library, which returns a finish duration that callers can
        // set, 500 by default.
        return 500;
    }
}
