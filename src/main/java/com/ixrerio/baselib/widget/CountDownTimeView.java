/*
 * Text button that, when clicked and allowed by its callback, runs a 60-step countdown through
 * RxSchedulers.countDown, showing the remaining count in a grey style while counting. The timer's
 * stop, detachment from the window, or an outside resetCountDown call disposes the timer and
 * restores the initial label and blue style.
 */
package com.ixrerio.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.ixrerio.baselib.R;
import com.ixrerio.baselib.callback.TimerCallback;
import com.ixrerio.baselib.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;

public class CountDownTimeView extends AppCompatTextView implements View.OnClickListener {
    /**
     * True from the first tick until reset; while it is set, clicks are ignored.
     */
    private boolean counting;
    private Context context;
    private CountDownCallback callback;
    private Disposable disposable;

    public CountDownTimeView(Context context) {
        super(context);
        init(context);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setText("获取验证码");
        applyActiveStyle();
        setOnClickListener(this);
    }

    public void setCountDownCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so ticks don't keep updating a view that has left the window.
        resetCountDown();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        // A callback must be set before the first click, since it is read without a null check.
        if (!callback.clickEnabled()) {
            return;
        }
        if (counting) {
            return;
        }
        callback.startCountDown();
        // Each tick passes a time and the label shows 60 minus it: time 0 gives "60S" and time 59
        // gives "1S". Stop leads to resetCountDown.
        disposable = RxSchedulers.countDown(60, new TimerCallback() {
            @Override
            public void start(long time) {
                setCountDown(time);
            }

            @Override
            public void stop() {
                resetCountDown();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void setCountDown(long time) {
        // Public, so a caller can show a count directly. Setting counting here also blocks clicks
        // until reset.
        counting = true;
        setText((60 - time) + "S");
        applyIdleStyle();
    }

    private void applyIdleStyle() {
        setSelected(false);
        setTextColor(getResources().getColor(R.color.light_grey2));
        setBackgroundResource(R.drawable.shape_corners_lightgrey);
    }

    private void applyActiveStyle() {
        setSelected(true);
        setBackgroundResource(R.drawable.shape_corners_light_blue);
        setTextColor(getResources().getColor(R.color.light_blue));
    }

    public void resetCountDown() {
        // Stopping the timer first keeps later ticks from overwriting the reset label; stop() also
        // lands here. A screen may reset before any countdown ran (a code typed without asking).
        if (disposable != null) disposable.dispose();
        counting = false;
        setText("获取验证码");
        applyActiveStyle();
    }

    public interface CountDownCallback {

        boolean clickEnabled();

        void startCountDown();
    }
}
