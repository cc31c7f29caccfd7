/*
 * Withdrawal screen that takes an amount and posts it to the balance-withdrawal endpoint. The
 * balance comes from the "balance" intent extra and is cut to its integer part in initDatas.
 * initViews, which reads that balance, attaches a watcher that reverts input failing
 * MatcherUtil.isMoney and switches the warning between the available balance and an over-limit
 * message. The next button checks the amount against the same balance before request(1) posts it.
 * A successful response opens TransactionActivity.
 */
package com.quavalio.b;

import com.quavalio.b.version.ui.wallet.TransactionActivity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.quavalio.b.util.MatcherUtil;
import com.quavalio.b.util.StringUtil;

import javax.inject.Inject;

public class BalanceWithDrawActivity extends BaseActivity implements MvpView {

    @BindView(R.id.money)
    EditText etMoney;
    @BindView(R.id.warning)
    TextView warning;
    @BindView(R.id.whole_withdraw)
    TextView wholeWithdraw;
    @BindView(R.id.next)
    Button next;
    @Inject
    ClientPresenter clientPresenter;

    /**
     * Text of the field just before the current edit, captured in beforeTextChanged so an illegal
     * edit can be rolled back to it.
     */
    private String priviousMoneyStr;
    /**
     * Balance shown and enforced, holding only the integer part, e.g. extra "128.50" is kept as
     * "128"; initViews and every check parse it back with Double.valueOf.
     */
    private String balanceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and injected presenter are set before super.onCreate, so both exist by the
        // time the base class runs its part of onCreate.
        setContentView(R.layout.activity_balance_withdraw);
        DaggerUserComponent.builder().userModule(new UserModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        setTitle("提现");
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Reads balanceStr, so initDatas must already have filled it when this runs.
        warning.setText("可用余额" + balanceStr + "元");
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Captured on every change, including the one made by the rollback below, so it
                // always holds the latest text before an edit.
                priviousMoneyStr = s.toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputValue = s.toString();
                // Legality is judged on the new text only; the branch below either checks it
                // against the balance or rolls it back.
                boolean isLegal = MatcherUtil.isMoney(s.toString());
                inputValue.substring(start);

                if (isLegal) {

                    // If parsing fails, a stays 0.0 and the available-balance text is shown.
                    // Example with balance "128": "12.5" gives 128 >= 12.5 and the grey balance
                    // text, while "200" gives the red over-limit text.
                    Double a = 0.0;
                    try {
                        a = Double.valueOf(etMoney.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (Double.valueOf(balanceStr) >= a) {
                        warning.setTextColor(getColor(R.color.light_grey2));
                        warning.setText("可用余额" + balanceStr + "元");
                    } else {
                        warning.setTextColor(getColor(R.color.red));
                        warning.setText("金额已超出可提余额");
                    }

                } else {
                    // Blank text is never rolled back, so the user can clear the field.
                    if (!StringUtil.isBlank(inputValue)) {

                        // Restoring the previous text fires this watcher again with text that was
                        // accepted before.
                        etMoney.setText(priviousMoneyStr);
                    }
                }
                // Keeps the caret at the end after every change, including a rollback, which would
                // otherwise move it.
                etMoney.setSelection(etMoney.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        balanceStr = getIntent().getStringExtra("balance");
        // keep only the integer part of the balance
        int dotIndex = balanceStr.indexOf(".");
        // Example: "100.99" has a dot at index 3 and becomes "100"; "100" has no dot and stays as
        // it is.
        if (dotIndex >= 0) {
            balanceStr = balanceStr.substring(0, dotIndex);
        }
    }

    @Override
    protected void request(int flag) {
        super.request(flag);
        RequestInfo requestInfo = new RequestInfo();
        JSONObject jsonObject = new JSONObject();
        switch (flag) {
            case 1:
                // The amount is sent as the raw field text, not the parsed double.
                jsonObject.put("amount", etMoney.getText().toString());
                requestInfo.setReqBody(jsonObject);
                clientPresenter.post("/api/merchant/balance/mentionBalance", requestInfo);
                break;
        }


    }

    @Override
    public void onNetworkSuccess(ResponseInfo info) {
        // Responses are matched on the URL string, so it must equal the literal posted in
        // request(1).
        switch (info.getUrl()) {
            case "/api/merchant/balance/mentionBalance":
                startActivity(TransactionActivity.class, "transType", "0");
                break;
        }
    }

    @OnClick({R.id.next, R.id.whole_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                Double moneyDouble = 0.0;
                try {
                    moneyDouble = Double.valueOf(etMoney.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both unparseable text (left at 0.0) and non-positive amounts fall to the toast,
                // and amounts above the balance are refused, so only a positive amount within the
                // balance is posted.
                if (moneyDouble > Double.valueOf(balanceStr)) {
                    Toast.makeText(context, "金额已超出可提余额", Toast.LENGTH_LONG).show();
                } else if (moneyDouble > 0.0) {
                    request(1);
                } else {
                    Toast.makeText(context, "请输入充值金额", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.whole_withdraw:
                // Fills the field with the integer balance; the watcher then accepts it, because
                // it equals the balance.
                etMoney.setText(balanceStr);
                break;
        }
    }
}
