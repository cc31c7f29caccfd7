package com.quavalio.b.ui.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.quavalio.b.mvp.presenter.ClientPresenter;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity that pays (payV2, with the signed order string in orderInfoStr) or authorises an Alipay
 * account (authV2, with the auth string in authInfoStr) through the Alipay SDK. The SDK call runs
 * off the UI thread; its answer is shown as a toast, and a successful payment calls
 * onPaySuccessCallBack.
 */
public class BaseAlipayActivity extends BaseActivity {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * resultStatus values of the Alipay SDK.
     */
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";
    private static final String STATUS_CANCELED = "6001";

    @Inject
    ClientPresenter clientPresenter;

    /**
     * Signed order string from the server, paid by payV2().
     */
    protected String orderInfoStr;
    /**
     * Signed authorisation string from the server, used by authV2().
     */
    protected String authInfoStr;
    protected OnPaySuccessCallBack onPaySuccessCallBack;

    public interface OnPaySuccessCallBack {
        void onSuccess();
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            String status = result != null ? result.get("resultStatus") : null;
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    onPayResult(status, result != null ? result.get("memo") : null);
                    break;
                case SDK_AUTH_FLAG:
                    onAuthResult(status, result != null ? result.get("result") : null);
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnPaySuccessCallBack(OnPaySuccessCallBack onPaySuccessCallBack) {
        this.onPaySuccessCallBack = onPaySuccessCallBack;
    }

    /**
     * Pays orderInfoStr with the Alipay SDK.
     */
    protected void payV2() {
        if (TextUtils.isEmpty(orderInfoStr)) {
            Toast.makeText(this, "订单信息为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final String orderInfo = orderInfoStr;
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BaseAlipayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                mHandler.obtainMessage(SDK_PAY_FLAG, result).sendToTarget();
            }
        }).start();
    }

    /**
     * Authorises an Alipay account with authInfoStr through the Alipay SDK.
     */
    protected void authV2() {
        if (TextUtils.isEmpty(authInfoStr)) {
            Toast.makeText(this, "授权信息为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final String authInfo = authInfoStr;
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(BaseAlipayActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                mHandler.obtainMessage(SDK_AUTH_FLAG, result).sendToTarget();
            }
        }).start();
    }

    private void onPayResult(String status, String memo) {
        if (STATUS_SUCCESS.equals(status)) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            if (onPaySuccessCallBack != null) {
                onPaySuccessCallBack.onSuccess();
            }
        } else if (STATUS_PROCESSING.equals(status)) {
            Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else if (STATUS_CANCELED.equals(status)) {
            Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, TextUtils.isEmpty(memo) ? "支付失败" : "支付失败：" + memo, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Authorisation succeeds when resultStatus is 9000 and the result string carries
     * result_code=200.
     */
    private void onAuthResult(String status, String result) {
        boolean ok = STATUS_SUCCESS.equals(status) && result != null && result.contains("result_code=200");
        Toast.makeText(this, ok ? "授权成功" : "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
