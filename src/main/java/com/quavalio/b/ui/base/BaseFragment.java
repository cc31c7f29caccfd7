package com.quavalio.b.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavalio.b.R;
import com.quavalio.b.mvp.core.BaseView;
import com.quavalio.b.ui.dialog.LoadingDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.ixrerio.baselib.router.RouteNavigator;

/**
 * Fragment基类 (the fragment counterpart of BaseActivity).
 * <p>
 * Once the view exists it is bound with ButterKnife, then initDatas() and initViews() run, in that
 * order. request(int) and onload() are hooks for subclasses; load() runs onload() once per created
 * view. The fail view (layout load_fail) takes the place of a content view given to
 * showFailView(View) and gives it back on hideFailView(View); its "request again" button calls
 * onload().
 */
public class BaseFragment extends Fragment implements BaseView {
    protected Context context;

    private Unbinder unbinder;
    /**
     * True once onload() ran for the current view; reset when a new view is created.
     */
    private boolean loaded;

    private View failView;
    private TextView tvFail;
    /**
     * The content view the fail view stands in for, as last given to showFailView/hideFailView.
     */
    private View failAnchor;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        loaded = false;
        initDatas();
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        failView = null;
        tvFail = null;
        failAnchor = null;
        super.onDestroyView();
    }

    protected void initDatas() {
    }

    protected void initViews() {
    }

    protected void request(int requestCode) {
    }

    /**
     * (Re)loads the fragment's data; subclasses override it and call super first.
     */
    protected void onload() {
        loaded = true;
    }

    /**
     * Runs onload() if it has not run yet for the current view.
     */
    protected void load() {
        if (!loaded) {
            onload();
        }
    }

    /**
     * Shows the fail view in place of {@code anchor} (or over the whole fragment when null).
     */
    protected void showFailView(View anchor) {
        showFail(anchor, "暂无数据");
    }

    /**
     * Hides the fail view and shows {@code anchor} (or the view it last stood in for) again.
     */
    protected void hideFailView(View anchor) {
        if (failView != null) {
            failView.setVisibility(View.GONE);
        }
        View content = anchor != null ? anchor : failAnchor;
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (anchor != null) {
            failAnchor = anchor;
        }
    }

    private void showFail(View anchor, String msg) {
        View fail = obtainFailView(anchor != null ? anchor : failAnchor);
        if (fail == null) {
            return;
        }
        if (msg != null) {
            tvFail.setText(msg);
        }
        if (failAnchor != null && failAnchor != getView()) {
            failAnchor.setVisibility(View.GONE);
        }
        fail.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the fail view on first use and puts it beside {@code anchor} with the same layout
     * parameters (or over the fragment's root view when there is no anchor).
     */
    private View obtainFailView(View anchor) {
        if (failView != null) {
            return failView;
        }
        if (context == null || getView() == null) {
            return null;
        }
        View target = anchor != null ? anchor : getView();
        ViewGroup parent;
        int index;
        ViewGroup.LayoutParams params;
        if (target == getView()) {
            if (!(target instanceof ViewGroup)) {
                return null;
            }
            parent = (ViewGroup) target;
            index = parent.getChildCount();
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (target.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) target.getParent();
            index = parent.indexOfChild(target) + 1;
            params = copyParams(target.getLayoutParams());
        } else {
            return null;
        }
        failView = LayoutInflater.from(context).inflate(R.layout.load_fail, parent, false);
        tvFail = failView.findViewById(R.id.error_msg);
        View requestAgain = failView.findViewById(R.id.request_again);
        if (requestAgain != null) {
            requestAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideFailView(null);
                    onload();
                }
            });
        }
        // 拦截失败界面的触摸事件
        failView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        failView.setVisibility(View.GONE);
        parent.addView(failView, index, params);
        if (target != getView()) {
            failAnchor = target;
        }
        return failView;
    }

    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams source) {
        if (source == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (source instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) source);
        }
        if (source instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) source);
        }
        if (source instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) source);
        }
        if (source instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) source);
        }
        return new ViewGroup.LayoutParams(source);
    }

    @Override
    public void showLoading() {
        if (context != null) {
            LoadingDialog.getInstance(context).setPromotText("请等待").show();
        }
    }

    @Override
    public void hideLoading() {
        if (context != null) {
            LoadingDialog.getInstance(context).dismiss();
        }
    }

    @Override
    public void onNetworkError(String msg) {
        if (context != null) {
            PromptDialog.getInstance(context, msg).show();
        }
        if (failAnchor != null) {
            showFail(failAnchor, msg);
        }
    }

    @Override
    public void onNetworkFailure(String msg) {
        onNetworkError(msg);
    }

    @Override
    public void onNetworkClose() {
        // May be called off the UI thread, so the dialog and the fail view are updated on it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onNetworkError("网络无法连接，请确保您的网络可以正常使用");
            }
        });
    }

    @Override
    public void tokenTimeOut() {
        if (context == null) {
            return;
        }
        PromptDialog.getInstance(context).setPrompt("请重新登陆").setOnFinishListener(new PromptDialog.OnFinishListener() {
            @Override
            public void callBack() {
                RouteNavigator.navigate("/app/login");
                com.ixrerio.baselib.manager.AppManager.finishAll();
            }
        }).show();
    }
}
