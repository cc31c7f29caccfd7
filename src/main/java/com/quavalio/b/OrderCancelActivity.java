/*
 * Screen for cancelling an order: it reads the order id, type and status from the launching
 * intent, asks the server for the cancel reasons, shows one selectable row per reason, and posts
 * the chosen reason back. Requests go out through the injected ClientPresenter, and
 * onNetworkSuccess routes each reply by its URL. The chosen row, kept in checkedMaster, carries
 * the reasonId in its tag and gates the cancel button. A successful cancel returns result code 1
 * to the caller and closes the screen.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.OrderStatus;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.util.StringUtil;

import javax.inject.Inject;

public class OrderCancelActivity extends BaseActivity implements MvpView {

    @Inject
    ClientPresenter clientPresenter;

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.reason_master)
    LinearLayout reasonMaster;

    @BindView(R.id.cancel_prompt)
    TextView cancelPrompt;

    @BindView(R.id.withdraw_prompt)
    TextView withdrawPrompt;

    @BindView(R.id.cause)
    EditText cause;

    /**
     * Order id and type come from the intent and are sent in both the reason-list and cancel
     * requests.
     */
    private String orderId;
    private String orderType;
    private OrderStatus orderStatus;

    /**
     * Reason array from the last reason-list reply.
     */
    private JSONArray mList;

    /**
     * Last clicked reason row; null until the user picks one, so cancel() does nothing before
     * then.
     */
    private RelativeLayout checkedMaster = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_cancel);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");
        // orderStatus must be set before initViews runs, since its switch throws
        // NullPointerException on a null value.
        orderStatus = OrderStatus.getInstance(getIntent().getStringExtra("orderStatus"));
        super.onCreate(savedInstanceState);
        setTitle("取消订单");
        request(1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The withdraw prompt shows only while the order is in one of the three GRABING states.
        switch (this.orderStatus) {
            case GRABING_FULL:
            case GRABING_EMPTY:
            case GRABING_NOT_EMPTY:
                withdrawPrompt.setVisibility(View.VISIBLE);
                break;
            default:
                withdrawPrompt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Toggles the check icon of the previously chosen row, then of the clicked row, and remembers
     * the clicked one. Each row's child 0 is the reason label and child 1 the icon, whose tag,
     * blank or "checked", is the toggle state; the tag must be non-null since toString is called
     * on it.
     */
    private void setChecked(RelativeLayout checkedMaster) {
        if (this.checkedMaster != null) {
            ImageView imageView = (ImageView) this.checkedMaster.getChildAt(1);
            if (StringUtil.isBlank(imageView.getTag().toString())) {
                imageView.setTag("checked");
                imageView.setImageResource(R.drawable.ic_publish_checked);
            } else {
                imageView.setTag("");
                imageView.setImageResource(R.drawable.ic_publish_unchecked);
            }
        }
        ImageView imageView = (ImageView) checkedMaster.getChildAt(1);
        TextView textView = (TextView) checkedMaster.getChildAt(0);
        if (StringUtil.isBlank(imageView.getTag().toString())) {
            imageView.setTag("checked");
            imageView.setImageResource(R.drawable.ic_publish_checked);
        } else {
            imageView.setTag("");
            imageView.setImageResource(R.drawable.ic_publish_unchecked);
        }
        // The free-text cause field appears only when the clicked reason is labelled 其他.
        if ("其他".equals(textView.getText().toString())) {
            cause.setVisibility(View.VISIBLE);
        } else {
            cause.setVisibility(View.GONE);
        }
        this.checkedMaster = checkedMaster;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        if (checkedMaster == null) {
            return;
        }
        request(2);
    }

    @Override
    protected void request(int code) {
        super.request(code);
        RequestInfo requestInfo = RequestInfo.getInstance();
        JSONObject jsonObject = new JSONObject();
        switch (code) {
            case 1:
                jsonObject.put("orderId", orderId);
                jsonObject.put("orderType", orderType);
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/todolist/reasonList", requestInfo);
                break;
            case 2:
                jsonObject.put("orderId", orderId);
                jsonObject.put("orderType", orderType);
                jsonObject.put("reasonId", checkedMaster.getTag().toString());
                jsonObject.put("cancelReason", cause.getText().toString());
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/todolist/cancelOrder", requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        switch (responseInfo.getUrl()) {
            case "/api/todolist/reasonList":
                mList = responseInfo.getData().getJSONArray("reasonList");
                // Each reason becomes an inflated row tagged with its reasonId; an empty list adds
                // no rows and leaves the prompt text unchanged.
                for (int i = 0; i < mList.size(); i++) {
                    final JSONObject jsonObject = mList.getJSONObject(i);
                    final RelativeLayout master = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.listiem_order_cancel, null);
                    master.setTag(jsonObject.getString("reasonId"));
                    ((TextView) master.getChildAt(0)).setText(jsonObject.getString("reasonName"));
                    master.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setChecked(master);
                        }
                    });
                    reasonMaster.addView(master);

                    // Unparseable or missing values fall back to 0: Integer.valueOf and
                    // Double.valueOf throw, the exception is caught, and the default stays.
                    Integer grabOrderNumber = 0;
                    try {
                        grabOrderNumber = Integer.valueOf(jsonObject.getString("grabOrderNumber"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Double deduction = 0d;
                    try {
                        deduction = Double.valueOf(jsonObject.getString("deduction"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The prompt is rewritten for every reason, so the last one's figures decide
                    // it. For example grabOrderNumber "3" and deduction "5.5" give the penalty
                    // message; with deduction "abc" it becomes 0 and the second branch is chosen.
                    if (grabOrderNumber > 0 && deduction > 0) {
                        cancelPrompt.setText("已有" + grabOrderNumber + "人抢单,现在取消将扣除" + deduction + "元作为惩罚!");
                    } else if (grabOrderNumber > 0) {
                        cancelPrompt.setText("已有" + grabOrderNumber + "人抢单,现在取消可能会对你的信誉造成影响!");
                    } else {
                        cancelPrompt.setText("现在取消可能会对你的信誉造成影响!");
                    }
                }
                break;
            case "/api/todolist/cancelOrder":
                // Result code 1 tells the launching screen the cancel succeeded.
                setResult(1);
                finish();
                break;
        }
    }
}
