// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): the classic pull-down header,
// a state line ("pull to refresh" / "release" / "refreshing" / "done") and the time of the last update.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    private static final String PULLING = "下拉可以刷新";      // pull down to refresh
    private static final String RELEASE = "释放立即刷新";      // release to refresh
    private static final String REFRESHING = "正在刷新...";           // refreshing...
    private static final String FINISH = "刷新完成";                  // refresh done
    private static final String FAILED = "刷新失败";                  // refresh failed
    private static final String UPDATE = "上次更新 ";                  // last update
    protected final TextView mLastUpdateText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(PULLING);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mTextBox.addView(mLastUpdateText);
        // The time starts as now and lives only in this view, unlike the library, which reads the
        // last saved update time from SharedPreferences here and saves it again on each successful
        // finish.
        setLastUpdateTime(new Date());
    }

    public ClassicsHeader setTextSizeTime(float dp) {
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        mLastUpdateText.setText(UPDATE + new SimpleDateFormat("M-d HH:mm", Locale.getDefault()).format(time));
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(PULLING);
                mArrowView.setImageResource(android.R.drawable.arrow_down_float);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(RELEASE);
                mArrowView.setImageResource(android.R.drawable.arrow_up_float);
                break;
            case Refreshing:
                mTitleText.setText(REFRESHING);
                mArrowView.setImageResource(android.R.drawable.ic_popup_sync);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? FINISH : FAILED);
        if (success) setLastUpdateTime(new Date());
        return super.onFinish(layout, success);
    }
}
