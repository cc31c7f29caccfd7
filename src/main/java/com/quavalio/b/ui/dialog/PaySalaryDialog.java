/*
 * Bottom-sheet payment-method chooser that shows the amount due and the balances, with rows for
 * Alipay, chain pay and balance pay. Tapping a row records a PayMode and moves the checkmark from
 * the row held in masterChecked to the tapped row. The pay button passes the current PayMode to
 * OnPostiveListener. setText fills in the amount and balances and decides whether the chain-pay
 * row is shown, and getInstance reuses one dialog per Context.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalio.b.R;
import com.quavalio.b.model.PayMode;

public class PaySalaryDialog extends Dialog implements View.OnClickListener {
    /**
     * Starts at ALIPAY, matching masterChecked starting at masterAlipay, so the recorded mode and
     * the checked row agree before any tap.
     */
    private PayMode payMode = PayMode.ALIPAY;
    private Context context;

    private static PaySalaryDialog mDialog;
    private RelativeLayout masterAlipay;
    private RelativeLayout masterBalancePay;
    private RelativeLayout masterChainPay;
    private TextView alipay;
    private TextView money;
    private TextView chainPay;
    private TextView balancePay;
    private ImageView close;
    private Button pay;
    /**
     * Holds the row that currently shows the checkmark. refreshUI clears its mark before checking
     * a new row.
     */
    private RelativeLayout masterChecked;

    private OnPostiveListener listener;
    public interface OnPostiveListener {
        void callBack(PayMode payMode);
    }

    public PaySalaryDialog(@NonNull Context context) {
        super(context, R.style.DatePickerDialogStyle);
        setContentView(R.layout.dialog_pay_salary);

        this.context = context;

        masterAlipay = findViewById(R.id.master_alipay);
        masterChainPay = findViewById(R.id.master_chain_pay);
        masterBalancePay = findViewById(R.id.master_balance_pay);
        alipay = findViewById(R.id.alipay);
        chainPay = findViewById(R.id.chain_pay);
        balancePay = findViewById(R.id.balance_pay);
        close = findViewById(R.id.close);
        pay = findViewById(R.id.pay);
        money = findViewById(R.id.money);

        close.setOnClickListener(this);
        pay.setOnClickListener(this);
        masterAlipay.setOnClickListener(this);
        masterChainPay.setOnClickListener(this);
        masterBalancePay.setOnClickListener(this);

        masterChecked = masterAlipay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    public static PaySalaryDialog getInstance(Context context){
        // The same Context gets the cached dialog with its texts and selection. Another Context
        // gets a new dialog at ALIPAY.
        if (mDialog == null || context != mDialog.context) {
            mDialog = new PaySalaryDialog(context);
        }
        return mDialog;
    }

    public void show(){
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity=Gravity.BOTTOM;
        layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * When isOpenContract is the string "1", the chain-pay row is hidden and fee is not shown. Any
     * other value, null included, shows the row with fee as its text. Calling "1".equals keeps a
     * null flag from throwing. Returns this for chaining.
     */
    public PaySalaryDialog setText(String isOpenContract, String fee, String availableBalance, String needPayMoney) {
        if ("1".equals(isOpenContract)){
            masterChainPay.setVisibility(View.GONE);
        } else {
            masterChainPay.setVisibility(View.VISIBLE);
            chainPay.setText(fee);
        }
        money.setText(needPayMoney);
        balancePay.setText(availableBalance);
        return this;
    }

    /**
     * The older screens' form: the head-office flag and the two balances, keeping the amount shown.
     */
    public PaySalaryDialog setText(String isOpenContract, String fee, String availableBalance) {
        return setText(isOpenContract, fee, availableBalance, money.getText().toString());
    }

    /**
     * Hides the chain-pay row whatever flag was last passed to setText.
     */
    public PaySalaryDialog hideChainPay() {
        masterChainPay.setVisibility(View.GONE);
        return this;
    }

    public PaySalaryDialog setOnPositiveClick(OnPostiveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.master_alipay:
                payMode = PayMode.ALIPAY;
                refreshUI(masterAlipay);
                break;
            case R.id.master_chain_pay:
                payMode = PayMode.CHAIN_PAY;
                refreshUI(masterChainPay);
                break;
            case R.id.master_balance_pay:
                payMode = PayMode.BALANCE_PAY;
                refreshUI(masterBalancePay);
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.pay:
                // Pay hands over the mode but does not dismiss. Only close dismisses, so the
                // listener decides when the dialog goes away.
                listener.callBack(payMode);
                break;
        }
    }

    /**
     * Expects child 1 of every row to be an ImageView. The old row's image is set to unchecked
     * first, then the new row's image to checked, and the parameter, which shadows the field, is
     * stored last. Tapping the row that is already checked runs both steps on one image, which
     * ends up checked.
     */
    private void refreshUI(RelativeLayout masterChecked) {
        ((ImageView) (this.masterChecked.getChildAt(1))).setImageResource(R.drawable.ic_publish_unchecked);
        ((ImageView) (masterChecked.getChildAt(1))).setImageResource(R.drawable.ic_publish_checked);
        this.masterChecked = masterChecked;
    }
}
