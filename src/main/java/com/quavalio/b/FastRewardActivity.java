/*
 * Runs a reward payment to the person identified by the bee_id extra. It reads order and recipient
 * details from the launching intent, shows the recipient's icon and name, and lets the user pick
 * or type an amount. Pressing reward asks the server which office account pays (request 3), and
 * the reply opens a pay-mode dialog, or a pay password setup screen when
 * GlobVariable.ALREADY_PAY_PWD is not "1". Alipay goes straight to request 4, while balance
 * payment first verifies an MD5 of the typed password (request 5) and sends request 4 only after
 * that succeeds. The reward reply, or the inherited pay-success callback, sets result 1 and
 * finishes the activity.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.quavalio.b.util.GlideUtil;
import com.quavalio.b.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

/**
 *
 打赏小海绵
 */

public class FastRewardActivity extends BaseAlipayActivity implements MvpView {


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
    ImageView minus;
    @BindView(R.id.money)
    EditText etMoney;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.reward)
    Button reward;
    @BindView(R.id.master_bee)
    RelativeLayout masterBee;

    /**
     * Injected in onCreate through DaggerUserComponent. Every server call below goes through its
     * post method, and onNetworkSuccess switches on these same paths.
     */
    @Inject
    ClientPresenter clientPresenter;

    /**
     * Chosen in the pay-mode dialog callback and read by request(4) to pick the Alipay or the
     * balance endpoint. It stays null until the dialog sets it.
     */
    private PayMode mPayMode;
    private String orderId;
    private String orderType;
    private String mIcon;
    private String mNickName;
    private String mBeeId;
    private String mRewardType;
    /**
     * Holds the password typed into PayPwdDialog between its callback and request(5), which sends
     * only its MD5.
     */
    private String inputPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and injection happen before super.onCreate, so whatever the base onCreate does
        // with views or clientPresenter finds them ready.
        setContentView(R.layout.activity_fast_reward);
        DaggerUserComponent.builder().userModule(new UserModule(this))
                .build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("打赏小海绵");

        // Assigned to the inherited callback field. On success it returns result code 1 to the
        // caller and closes the screen, the same outcome as the balance-pay path.
        onPaySuccessCallBack = new OnPaySuccessCallBack() {
            @Override
            public void onSuccess() {
                setResult(1);
                finish();
            }
        };

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads mIcon, mNickName and mRewardType, which initDatas fills from the intent, so
        // initDatas must have run first or these are still null.
        GlideUtil.diskCacheStrategy(mIcon, context, icon);
        name.setText(mNickName);
        // With reward type "ALL" the single-recipient section is hidden. Any other value,
        // including a missing extra (null), keeps it visible.
        if ("ALL".equals(mRewardType)) { //当全部工人打赏的时候  隐藏
            masterBee.setVisibility(View.GONE);
        }
        etMoney.addTextChangedListener(new ExamineTextWatcher(2,
                etMoney));

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Extras absent from the intent come back null, and orderId, orderType and mBeeId are then
        // put into request(4) unchanged.
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        mIcon = getIntent().getStringExtra("icon");
        mNickName = getIntent().getStringExtra("nickname");
        mBeeId = getIntent().getStringExtra("bee_id");
        mRewardType = getIntent().getStringExtra("reward_type");
    }

    @OnClick({R.id.two_yuan, R.id.five_yuan, R.id.ten_yuan, R.id.fifteen_yuan, R.id.minus,
            R.id.add, R.id.reward,
    })
    public void onViewClicked(View view) {
        int money;
        // The typed text is parsed as a double and truncated toward zero. For "3.7" money is 3, so
        // minus then shows "2" and add shows "4".
        try {
            money = Double.valueOf(etMoney.getText()
                    .toString())
                    .intValue();
        } catch (NumberFormatException e) {
            // empty or unparsable amount counts as 0
            money = 0;
        }
        switch (view.getId()) {
            // Preset amounts highlight the matching button via review and write that amount into
            // the field.
            case R.id.two_yuan:
                review(2);
                etMoney.setText("2");
                break;
            case R.id.five_yuan:
                review(5);
                etMoney.setText("5");
                break;
            case R.id.ten_yuan:
                review(10);
                etMoney.setText("10");
                break;
            case R.id.fifteen_yuan:
                review(15);
                etMoney.setText("15");
                break;
            // Clamped at zero: from "0", money becomes -1 and is reset to 0, so this button never
            // produces a negative value.
            case R.id.minus:
                money--;
                if (money < 0) {
                    money = 0;
                }
                etMoney.setText(String.valueOf(money));
                break;
            // Add has no upper bound; it only increments the truncated value.
            case R.id.add:
                money++;
                etMoney.setText(String.valueOf(money));
                break;
            // Reward does not send the amount yet. It starts the chain with the office lookup, and
            // the amount is read from the field only when request(4) builds its body.
            case R.id.reward:
                request(3);
                break;

        }
    }

    /**
     * Resets all four preset buttons to the unselected background, then highlights only the one
     * equal to count. A count other than 2, 5, 10 or 15 leaves all four unselected and the text
     * unchanged.
     */
    private void review(int count) {
        twoYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        fiveYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        tenYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        fifteenYuan.setBackgroundResource(R.drawable.shape_corners_orange_white);
        switch (count) {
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
    public void onNetworkSuccess(ResponseInfo response) {
        JSONObject data = response.getData();
        switch (response.getUrl()) {
            // The balance-paid reward succeeded. The prompt's callback sets result 1 and finishes,
            // so the screen closes only when the prompt calls back.
            case "/api/todolist/rewardBee": //    打赏小海绵
                PromptDialog.getInstance(context, "支付成功").setOnFinishListener(new PromptDialog.OnFinishListener() {
                    @Override
                    public void callBack() {
                        setResult(1);
                        finish();

                    }
                }).show();
                break;
            case "/api/billing/payOrder":
                // Stores the server's order string in the inherited orderInfoStr and starts payV2
                // only when it is not blank. A blank or missing string ends the flow here with no
                // message.
                orderInfoStr = data.getString("orderStr");
                if (StringUtil.isNotBlank(orderInfoStr)) {
                    payV2();
                }
                break;
            case "/api/merchantaccount/findHeadOfficeBranch": //    付款的负责总部还是分部

                // Only a value of exactly "1" counts as having a pay password; otherwise the user
                // is sent to PayPwdEditActivity instead of paying.
                if ("1".equals(GlobVariable.ALREADY_PAY_PWD)) {
                    String isHeadOffice = data.getString("isHeadOffice");
                    String headOfficeAmount = data.getString("headOfficeAmount");
                    String branchOfficeAmount = data.getString("branchAmount");
                    // The dialog gets the office flag and both amounts as returned, with the
                    // chain-pay option hidden.
                    PaySalaryDialog.getInstance(context)
                            .setText(isHeadOffice, headOfficeAmount, branchOfficeAmount).hideChainPay()
                            .setOnPositiveClick(new PaySalaryDialog.OnPostiveListener() {
                                @Override
                                public void callBack(PayMode status) {
                                    // The pay mode is rebuilt from the dialog's status value
                                    // before the switch.
                                    PayMode mode = PayMode.getInstance(status.getStatus());
                                    switch (mode) {
                                        case ALIPAY:
                                            mPayMode = PayMode.ALIPAY;
                                            request(4);
                                            break;
                                        // CHAIN_PAY has no break and falls through into
                                        // BALANCE_PAY, so both end with mPayMode set to
                                        // BALANCE_PAY and the password dialog shown.
                                        case CHAIN_PAY:
                                            mPayMode = PayMode.BALANCE_PAY;
                                        case BALANCE_PAY:
                                            mPayMode = PayMode.BALANCE_PAY;
                                            PayPwdDialog.getInstance(context)
                                                    .setOnPositiveClick(new PayPwdDialog.OnPostiveListener() {
                                                        @Override
                                                        public void callBack(String pwd) {
                                                            inputPwd = pwd;
                                                            request(5);
                                                        }
                                                    }).show();
                                            break;
                                    }
                                }
                            }).show();
                } else {
                    startActivity(PayPwdEditActivity.class);
                }
                break;
            // The password was accepted, so the reward itself is sent through request(4) with the
            // balance mode chosen earlier.
            case "/api/paypassword/verifyPayPassword":
                request(4);
                break;
        }
    }

    @Override
    protected void request(int type) {
        // The base request runs first with the same type code.
        super.request(type);
        // The body starts empty. Case 3 sends it that way, and cases 4 and 5 fill it before
        // posting.
        JSONObject object = new JSONObject();
        RequestInfo info = new RequestInfo();
        info.setReqBody(object);
        switch (type) {
            case 3: //       查询当前账户负责总部还是分部
                info.setReqBody(object);
                clientPresenter.post("/api/merchantaccount/findHeadOfficeBranch", info);
                break;
            case 4:
                // Alipay requests always use reward type "SINGLE". The balance request instead
                // passes mRewardType from the intent and adds payType from mPayMode.getStatus().
                if (mPayMode == PayMode.ALIPAY) {
                    object.put("orderId", orderId);
                    object.put("orderType", orderType);
                    object.put("rewardType", "SINGLE");
                    object.put("beeId", mBeeId);
                    // The amount is sent as the raw field text, so "3.7" goes out as typed even
                    // though the buttons work with its integer part.
                    object.put("amount", etMoney.getText().toString());
                    info.setReqBody(object);
                    clientPresenter.post("/api/todolist/aliPayRewardBee", info);
                } else {
                    object.put("orderId", orderId);
                    object.put("orderType", orderType);
                    object.put("payType", mPayMode.getStatus());
                    object.put("beeId", mBeeId);
                    object.put("amount", etMoney.getText().toString());
                    object.put("rewardType", mRewardType);
                    info.setReqBody(object);
                    clientPresenter.post("/api/todolist/rewardBee", info);
                }
                break;
            case 5:
                // Only the MD5 digest produced by StringUtil.md5 is sent, never the typed password
                // itself.
                object.put("password", StringUtil.md5(inputPwd));
                info.setReqBody(object);
                clientPresenter.post("/api/paypassword/verifyPayPassword", info);
                break;
        }
    }
}
