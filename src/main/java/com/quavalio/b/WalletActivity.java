/*
 * Shows the merchant's account balance and pre-deposit and links to the recharge, withdrawal, bill
 * and pre-deposit screens. Each time the screen resumes it posts request step 1 for the account,
 * and onNetworkSuccess writes the two amounts into their views. The withdrawal screen receives
 * whatever balance text is showing when the button is tapped.
 */
package com.quavalio.b;

import com.quavalio.b.version.ui.wallet.recharge.RechargeActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.mvp.component.DaggerUserComponent;
import com.quavalio.b.mvp.core.MvpView;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.network.request.RequestInfo;
import com.quavalio.b.network.request.ResponseInfo;
import com.quavalio.b.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * 钱包界面
 */
public class WalletActivity extends BaseActivity implements MvpView {

    @BindView(R.id.recharge)
    Button recharge;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.see_info)
    TextView seeInfo;
    @BindView(R.id.master_advance_funds)
    RelativeLayout masterAdvanceFunds;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.advance_funds)
    TextView advanceFunds;

    @Inject
    ClientPresenter clientPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate here. The presenter is first used in onResume, which
        // comes later in the lifecycle.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build()
                .inject(this);
        setTitle("我的钱包");
        addActionButton("查看账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountSheetActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the amounts current after the user returns from
        // recharge or withdrawal.
        request(1);
    }

    @OnClick({R.id.master_advance_funds, R.id.recharge, R.id.see_info, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_advance_funds:
                //预缴款
                startActivity(AdvanceRundsActivity.class);

                break;
            case R.id.recharge:
                //充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.see_info:
                //明细
                startActivity(AccountSheetActivity.class);
                break;
            case R.id.withdraw:
                //提现
                startActivity(BalanceWithDrawActivity.class,"balance",balance.getText().toString());
                break;
        }
    }

    @Override
    protected void request(int index) {
        RequestInfo requestInfo = new RequestInfo();
        JSONObject object = new JSONObject();
        // The inherited request runs first for every index; only step 1 posts anything here.
        super.request(index);
        switch (index){
            case 1:
                requestInfo.setReqBody(object);
                clientPresenter.post("/api/merchantaccount/findMerchantAccount",requestInfo);
                break;
        }
    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Every reply is read as account data, with no check of the URL.
        JSONObject json = info.getData();

        balance.setText(json.getString("balance"));
        advanceFunds.setText(json.getString("preDeposit"));
    }
}
