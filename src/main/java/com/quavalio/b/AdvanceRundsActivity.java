/*
 * Shows the merchant's pre-deposit balance and lets the user top it up, withdraw, or open the bill
 * list. request(1) fetches the balance on every resume. The amount comes from six preset buttons
 * or is typed into rechargeMoney, and the recharge button sends it with request(2).
 * onNetworkSuccess routes replies by URL: the balance reply fills advanceFunds, and the recharge
 * reply's order string goes to the inherited payment flow, whose success callback fetches the
 * balance again.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.model.ExamineTextWatcher;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseAlipayActivity;
import com.quavalio.b.util.StringUtil;

import javax.inject.Inject;

/**
 * 预存金充值
 *
 */
public class AdvanceRundsActivity extends BaseAlipayActivity implements MvpView {
    /**
     * Set by the Dagger component built in onCreate; both request types post through it.
     */
    @Inject
    ClientPresenter clientPresenter;
    @BindView(R.id.recharge_10_rmb)
    TextView recharge10Rmb;
    @BindView(R.id.recharge_20_rmb)
    TextView recharge20Rmb;
    @BindView(R.id.recharge_30_rmb)
    TextView recharge30Rmb;
    @BindView(R.id.recharge_40_rmb)
    TextView recharge40Rmb;
    @BindView(R.id.recharge_50_rmb)
    TextView recharge50Rmb;
    @BindView(R.id.recharge_100_rmb)
    TextView recharge100Rmb;
    @BindView(R.id.recharge_money)
    EditText rechargeMoney;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.advance_funds_prompt)
    TextView advanceFundsPrompt;
    @BindView(R.id.advance_funds)
    TextView advanceFunds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advance_runds);
        // Injection runs before super.onCreate, so this presenter and the base-class presenter set
        // by the same injector are already filled when the base class's onCreate runs.
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("预存金充值");

        addActionButton("账单明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AdvanceRundsDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the balance is fetched again
        // after coming back from the withdraw or bill screens.
        request(1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rechargeMoney.addTextChangedListener(new ExamineTextWatcher(2, rechargeMoney));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    /**
     * Example: tapping the 30 button first resets all six buttons to the white shape. It then
     * gives only that button the orange shape and writes "30" into rechargeMoney, replacing any
     * typed text. Typing by hand afterwards does not clear the highlight.
     */
    @OnClick({R.id.recharge_10_rmb, R.id.recharge_20_rmb, R.id.recharge_30_rmb
            , R.id.recharge_40_rmb, R.id.recharge_50_rmb
            , R.id.recharge_100_rmb})
    public void onViewClicked(View view) {
        //在选择的时候都是背景为白，我们首先将所有背景全部还原成白色即可
        restore();
        switch (view.getId()) {
            case R.id.recharge_10_rmb:
                recharge10Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("10");
                break;
            case R.id.recharge_20_rmb:
                recharge20Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("20");
                break;
            case R.id.recharge_30_rmb:
                recharge30Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("30");
                break;
            case R.id.recharge_40_rmb:
                recharge40Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("40");
                break;
            case R.id.recharge_50_rmb:
                recharge50Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("50");
                break;
            case R.id.recharge_100_rmb:
                recharge100Rmb.setBackgroundResource(R.drawable.shape_corners_orange_orangelight);
                rechargeMoney.setText("100");
                break;
        }
    }

    @OnClick({R.id.withdraw, R.id.recharge})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.withdraw:
                startActivity(AdvanceRundsWithdrawActivity.class);
                break;
            case R.id.recharge:
                request(2);
                break;
        }
    }

    /**
     * 还原背景
     */

    private void restore() {
        recharge10Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
        recharge20Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
        recharge30Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
        recharge40Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
        recharge50Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
        recharge100Rmb.setBackgroundResource(R.drawable.shape_corners_orange_white);
    }

    /**
     * Each call builds a fresh request. Type 1 posts an empty body to fetch the balance, type 2
     * posts the amount to start a recharge, and any other type builds a request but sends nothing.
     */
    @Override
    protected void request(int requesttype) {
        super.request(requesttype);
        RequestInfo requestInfo = new RequestInfo();
        JSONObject reqBody = new JSONObject();
        super.request(requesttype);
        switch (requesttype) {
            case 1:
                requestInfo.setReqBody(reqBody);
                clientPresenter.post("/api/merchant/preDeposit/findPreDeposit", requestInfo);
                break;
            case 2:
                Double money = 0.0;
                // If StringUtil.isNotBlank rejects the text, nothing is posted and a long toast
                // asks for an amount. Otherwise the text is parsed as a double, so "25.5" puts an
                // amount of 25.5 in the body.
                if (StringUtil.isNotBlank(rechargeMoney.getText().toString())) {
                    money = Double.valueOf(rechargeMoney.getText().toString());
                    reqBody.put("amount", money);
                    requestInfo.setReqBody(reqBody);
                    clientPresenter.post("/api/merchant/preDeposit/rechargePreDeposit", requestInfo);
                } else {
                    Toast.makeText(context, "请输入充值金额", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    public void onNetworkSuccess(ResponseInfo responseInfo) {

        JSONObject jsonObject = responseInfo.getData();
        // Replies are told apart by the URL they were posted to; a reply for any other URL matches
        // no case and is ignored.
        switch (responseInfo.getUrl()) {
            case "/api/merchant/preDeposit/findPreDeposit":
                advanceFunds.setText(jsonObject.getString("preDeposit"));
                break;
            case "/api/merchant/preDeposit/rechargePreDeposit":
                // The order string is stored in the inherited orderInfoStr field, and the success
                // callback is registered, before payV2 is called.
                orderInfoStr = jsonObject.getString("orderStr");
                setOnPaySuccessCallBack(new OnPaySuccessCallBack() {
                    @Override
                    public void onSuccess() {
                        //支付成功后重新拉出预存金数据
                        request(1);
                    }
                });
                payV2();
                break;
        }
    }

}
