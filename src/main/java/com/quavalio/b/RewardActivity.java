/*
 * Screen for tipping the recipient named by the bee_id extra on an order. The user picks a preset
 * amount or steps it with plus and minus, then taps reward. That tap posts a head-office/branch
 * lookup, and its response opens a payment-method dialog. Alipay posts the reward at once; balance
 * payment first asks for the pay password, verifies it, then posts the reward. Intent extras, the
 * chosen pay mode and the typed password are kept in fields between these asynchronous steps, and
 * a successful balance reward returns result code 1 and closes the screen.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.application.GlobVariable;
import com.quavalio.b.model.ExamineTextWatcher;
import com.quavalio.b.model.PayMode;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseAlipayActivity;
import com.quavalio.b.ui.dialog.PayPwdDialog;
import com.quavalio.b.ui.dialog.PaySalaryDialog;
import com.quavalio.b.ui.dialog.PromptDialog;
import com.quavalio.b.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

/**
 * 描述:打赏功能类
 */
public class RewardActivity extends BaseAlipayActivity implements MvpView {

    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.two_yuan)
    TextView twoYuan;
    @BindView(R.id.five_yuan)
    TextView fiveYuan;
    @BindView(R.id.ten_yuan)
    TextView tenYuan;
    @BindView(R.id.fifteen_yuan)
    TextView fifteenYuan;
    @BindView(R.id.minus)
    ImageView minu;
    @BindView(R.id.money)
    EditText etMoney;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.reward)
    Button reward;

    /**
     * initDatas copies most of these from intent extras, and the reward request sends some of
     * them; inputPwd instead holds the password typed into PayPwdDialog until request(5) hashes
     * it.
     */
    private String orderId, orderType, mIcon, mNickName, mBeeId, inputPwd, mRewardType;

    /**
     * The injection in onCreate fills this, and every request below is posted through it.
     */
    @Inject
    ClientPresenter clientPresenter;
    /**
     * The payment dialog sets this before request(4) runs, and request(4) both branches on it and
     * sends its status as payType.
     */
    private PayMode mPayMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the presenter injected before the base class's onCreate runs, so
        // both are in place by then.
        setContentView(R.layout.activity_reward);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("打赏小海绵");
    }

    @Override
    protected void initViews() {
        super.initViews();
        etMoney.addTextChangedListener(new ExamineTextWatcher(2, etMoney));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // getStringExtra returns null for a missing extra, so any absent key leaves its field
        // null.
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        mIcon = getIntent().getStringExtra("icon");
        mNickName = getIntent().getStringExtra("nickname");
        mBeeId = getIntent().getStringExtra("bee_id");
        mRewardType = getIntent().getStringExtra("reward_type");
    }

    /**
     * All seven controls share this handler, and the current amount is parsed before the switch so
     * that plus and minus step from what the field shows.
     */
    @OnClick({R.id.reward, R.id.add, R.id.fifteen_yuan, R.id.ten_yuan, R.id.minus, R.id.five_yuan, R.id.two_yuan})
    public void onViewClicked(View view) {
        int reward;
        try {
            // The text is parsed as a double and truncated, so "7.5" gives 7 and a plus tap then
            // writes "8".
            reward = Double.valueOf(etMoney.getText().toString()).intValue();
        } catch (NumberFormatException e) {
            // empty or incomplete amount counts as zero
            reward = 0;
        }
        switch (view.getId()) {
            case R.id.reward:
                // This only starts the payment chain; the amount is read later, when request(4)
                // builds the reward body.
                request(3);
                break;
            case R.id.add:
                etMoney.setText(String.valueOf(++reward));
                break;
            case R.id.two_yuan:
                review(2);
                break;
            case R.id.five_yuan:
                review(5);
                break;
            case R.id.ten_yuan:
                review(10);
                break;
            case R.id.fifteen_yuan:
                review(15);
                break;
            case R.id.minus:
                // Decrementing from 0 gives -1, which is clamped to 0, so the field never shows a
                // negative value; like plus, this always writes a whole number.
                etMoney.setText(String.valueOf(--reward < 0 ? 0 : reward));
                break;
        }
    }

    /**
     * All four preset buttons are reset to the plain background first, so at most one stays
     * highlighted; the matching button is then highlighted and its amount written to the field.
     * Any value other than 2, 5, 10 or 15 leaves every button plain and the field unchanged, and
     * plus, minus or typing never change these highlights.
     */
    private void review(int value) {
        twoYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        fiveYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        tenYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        fifteenYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        switch (value) {
            case 2:
                twoYuan.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                etMoney.setText("2");
                break;
            case 5:
                fiveYuan.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                etMoney.setText("5");
                break;
            case 10:
                tenYuan.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                etMoney.setText("10");
                break;
            case 15:
                fifteenYuan.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                etMoney.setText("15");
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {
        JSONObject data = responseInfo.getData();
        switch (responseInfo.getUrl()) {
            case "/api/merchantaccount/findHeadOfficeBranch":
                // The payment dialog appears only when the global pay-password flag is "1";
                // otherwise PayPwdEditActivity is opened instead and no payment starts.
                if ("1".equals(GlobVariable.ALREADY_PAY_PWD)) {
                    String isHeadOffice = data.getString("isHeadOffice");
                    String headOfficeAmount = data.getString("headOfficeAmount");
                    String branchAmount = data.getString("branchAmount");
                    // The three strings from the lookup response are passed to the dialog, and its
                    // chain-pay option is hidden.
                    PaySalaryDialog.getInstance(context)
                            .setText(isHeadOffice, headOfficeAmount, branchAmount)
                            .hideChainPay()
                            .setOnPositiveClick(new PaySalaryDialog.OnPostiveListener() {
                                @Override
                                public void callBack(PayMode payMode) {
                                    // Alipay goes straight to request(4), while balance payment
                                    // first collects the password for request(5) to verify.
                                    switch (PayMode.getInstance(payMode.getStatus())) {
                                        case ALIPAY:
                                            mPayMode = PayMode.ALIPAY;
                                            request(4);
                                            break;
                                        case CHAIN_PAY:
                                            mPayMode = PayMode.CHAIN_PAY;
                                        case BALANCE_PAY:
                                            mPayMode = PayMode.BALANCE_PAY;
                                            PayPwdDialog.getInstance(context)
                                                    .setOnPositiveClick(new PayPwdDialog.OnPostiveListener() {
                                                        @Override
                                                        public void callBack(String value) {
                                                            // The password is kept in a field because request(5)
                                                            // reads it from there, not from a parameter.
                                                            inputPwd = value;
                                                            request(5);
                                                        }
                                                    })
                                                    .show();
                                            break;
                                    }
                                }
                            })
                            .show();
                } else {
                    startActivity(PayPwdEditActivity.class);
                }
                break;
            case "/api/paypassword/verifyPayPassword":
                // The password was accepted, so the reward is now posted with the balance pay mode
                // chosen earlier.
                request(4);
                break;
            case "/api/billing/payOrder":
                // The returned order string goes into the inherited orderInfoStr field, and payV2
                // is called only when that string is not blank.
                orderInfoStr = data.getString("orderStr");
                if (StringUtil.isNotBlank(orderInfoStr)) {
                    payV2();
                }
                break;
            case "/api/todolist/rewardBee":
                PromptDialog.getInstance(context, "支付成功")
                        .setOnFinishListener(new PromptDialog.OnFinishListener() {
                            @Override
                            public void callBack() {
                                // Result code 1 reaches the screen that started this one, marking
                                // the reward as paid.
                                setResult(1);
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void request(int flag) {
        super.request(flag);
        JSONObject jsonParams = new JSONObject();
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setReqBody(jsonParams);
        switch (flag) {
            case 3:
                requestInfo.setReqBody(jsonParams);
                clientPresenter.post("/api/merchantaccount/findHeadOfficeBranch", requestInfo);
                break;
            case 4:
                // The Alipay branch sends a fixed "SINGLE" reward type, while the other branch
                // sends mRewardType from the intent plus the pay mode's status as payType. Both
                // send the amount as the field's raw text, so "7.5" is sent as typed, not
                // truncated.
                if (mPayMode == PayMode.ALIPAY){
                    jsonParams.put("orderId", orderId);
                    jsonParams.put("orderType", orderType);
                    jsonParams.put("rewardType", "SINGLE");
                    jsonParams.put("beeId", mBeeId);
                    jsonParams.put("amount", etMoney.getText().toString());
                    requestInfo.setReqBody(jsonParams);
                    clientPresenter.post("/api/todolist/aliPayRewardBee", requestInfo);
                } else {
                    jsonParams.put("orderId", orderId);
                    jsonParams.put("orderType", orderType);
                    jsonParams.put("payType", mPayMode.getStatus());
                    jsonParams.put("beeId", mBeeId);
                    jsonParams.put("amount", etMoney.getText().toString());
                    jsonParams.put("rewardType", mRewardType);
                    requestInfo.setReqBody(jsonParams);
                    clientPresenter.post("/api/todolist/rewardBee", requestInfo);
                }
                break;
            case 5:
                // Only the MD5 digest of the typed password leaves the device.
                jsonParams.put("password", StringUtil.md5(inputPwd));
                requestInfo.setReqBody(jsonParams);
                clientPresenter.post("/api/paypassword/verifyPayPassword", requestInfo);
                break;
        }
    }
}
