/*
 * Shows a top-anchored popup with a follow row and a block row for one merchant, and reports the
 * resulting flags through OnPostiveListener. The constructor takes the current isAttention and
 * isShield flags. A flag of exactly 1 replaces that row's label, greys it and leaves it without a
 * click listener. Any other value wires a click that records operMode and builds a request body.
 * As an MvpView it receives network callbacks: on success operMode picks which flag becomes 1
 * before a prompt shows and the listener gets both flags, while errors, failures and closed
 * connections only show prompts.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.util.ScreenUtil;
import com.ixrerio.baselib.manager.AppManager;
import com.ixrerio.baselib.router.RouteNavigator;

public class BeeFollowDialog extends Dialog implements MvpView {

    private LinearLayout masterFollow;
    private LinearLayout masterBlackList;
    private TextView follow;
    private TextView blacklist;
    private OnPostiveListener listener;
    private int mIsAttention = 0;
    private int mIsShield = 0;
    /**
     * 1 means follow and 2 means block. A row click sets it just before the request body is built,
     * and onNetworkSuccess reads it to decide which flag to raise; any other value raises neither.
     */
    private int operMode = 1;
    private Context context;
    /**
     * Sent as merchantId in both request bodies.
     */
    private int shopId = 0;

    ClientPresenter clientPresenter;
    private Window window = null;

    public BeeFollowDialog(@android.support.annotation.NonNull Context context, int isAttention, int isShield) {
        super(context, R.style.custom_dialog_alpha);
        setContentView(R.layout.dialog_follow);

        follow = findViewById(R.id.follow);
        blacklist = findViewById(R.id.blacklist);
        masterFollow = findViewById(R.id.master_follow);
        masterBlackList = findViewById(R.id.master_blacklist);
        mIsAttention = isAttention;
        mIsShield = isShield;
        this.context = context;
        // Only the value 1 counts as already followed, so 0 or any other number leaves the row
        // clickable.
        if (isAttention == 1) {
            follow.setText("已关注");
            follow.setTextColor(getContext().getResources().getColor(R.color.light_grey));
        } else {
            masterFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operMode = 1;
                    follow();
                }
            });
        }
        if (isShield == 1) {
            blacklist.setText("已屏蔽");
            blacklist.setTextColor(getContext().getResources().getColor(R.color.light_grey));
        } else {
            masterBlackList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operMode = 2;
                    blacklist();
                }
            });
        }
        // Passes the screen width as the x offset and 0 as the y offset, after setContentView so
        // the window already holds this layout.
        windowDeploy(ScreenUtil.getScreenWidth(context), 0);
    }
    /**
     * Copies the window's current layout params, overwrites x, y and gravity, and writes them
     * back, because edits to the copied params take effect only through setAttributes.
     */
    public void windowDeploy(int x, int y){
        window = getWindow(); //得到对话框
        window.setBackgroundDrawableResource(R.color.trans); //设置窗口背景
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x;
        wl.y = y;
        //设置显示位置
        wl.gravity = Gravity.TOP;
        window.setAttributes(wl);
    }

    /**
     * Puts isAttention as the string "1" and the merchant id into a fastjson object and hands it
     * to a new RequestInfo.
     */
    private void follow() {
        JSONObject reqBody = new JSONObject();
        reqBody.put("isAttention", "1");
        reqBody.put("merchantId", shopId);
        new RequestInfo().setReqBody(reqBody);
    }

    private void blacklist() {
        JSONObject reqBody = new JSONObject();
        reqBody.put("isShield", "1");
        reqBody.put("merchantId", shopId);
        new RequestInfo().setReqBody(reqBody);
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        // Example: after tapping the block row operMode is 2, so mIsShield becomes 1 while
        // mIsAttention keeps its constructor value, and the listener receives (mIsAttention, 1).
        if (operMode == 1) {
            mIsAttention = 1;
        } else if (operMode == 2) {
            mIsShield = 1;
        }
        PromptDialog.getInstance(context, responseInfo.getMessage()).show();
        // setListener must have been called before a response arrives, since the listener is
        // invoked here without a null check.
        listener.callBack(mIsAttention, mIsShield);
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(context).dismiss();
    }

    @Override
    public void onNetworkError(String message) {
        PromptDialog.getInstance(context, message).show();
    }

    @Override
    public void onNetworkFailure(String message) {
        PromptDialog.getInstance(context, message).show();
    }

    @Override
    public void onNetworkClose() {
        PromptDialog.getInstance(context, "网络连接异常").show();
    }

    @Override
    public void tokenTimeOut() {
        // The finish listener runs three steps in order: it dismisses this popup if it is still
        // showing, navigates to the login route, then finishes every activity tracked by
        // AppManager.
        PromptDialog.getInstance(context).setPrompt("请重新登陆").setOnFinishListener(() -> {
            if (this.isShowing()) this.dismiss();
            RouteNavigator.navigate("/app/login");
            AppManager.finishAll();
        }).show();
    }

    /**
     * Returns this so it can be chained onto the constructor call.
     */
    public BeeFollowDialog setListener(OnPostiveListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPostiveListener {
        void callBack(int isAttention, int isShield);
    }
}
