// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): the classic pull-up footer,
// a state line ("pull up to load more" / "release" / "loading" / "done" / "no more data").
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * When set, this state holds the title against later state changes; turning it off leaves the
 * arrow empty until the next state change, unlike the library, which shows the arrow again.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    private static final String PULLING = "上拉加载更多";     // pull up to load more
    private static final String RELEASE = "释放立即加载";     // release to load
    private static final String LOADING = "正在加载...";             // loading...
    private static final String FINISH = "加载完成";                 // loaded
    private static final String FAILED = "加载失败";                 // load failed
    private static final String NOTHING = "没有更多数据了"; // no more data
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(PULLING);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? NOTHING : PULLING);
        mArrowView.setImageDrawable(null);
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(PULLING);
                mArrowView.setImageResource(android.R.drawable.arrow_up_float);
                break;
            case ReleaseToLoad:
                mTitleText.setText(RELEASE);
                mArrowView.setImageResource(android.R.drawable.arrow_down_float);
                break;
            case Loading:
                mTitleText.setText(LOADING);
                mArrowView.setImageResource(android.R.drawable.ic_popup_sync);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // In the no-more-data state this still returns the base 500 ms, unlike the library, which
        // returns 0 then.
        if (!mNoMoreData) mTitleText.setText(success ? FINISH : FAILED);
        return super.onFinish(layout, success);
    }
}
