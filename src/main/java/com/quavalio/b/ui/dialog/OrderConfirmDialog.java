/*
 * Order confirmation popup in which the user chooses between paying the whole salary and the
 * actual salary after a lateness deduction; the choice goes to the positive callback as a string.
 * The constructor reads beLate, deduction, totalSalary and actualSalary from the JSON, and the
 * actual-salary row and its prompt appear only when beLate parses above zero. onCreate runs on the
 * first show and wires the buttons and both radio images. Radio taps only update isWhole and swap
 * the checked images, and the choice starts as whole.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavalio.b.R;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.util.StringUtil;

public class OrderConfirmDialog extends Dialog implements View.OnClickListener {

    private Button postive, negative;
    private TextView title, text;
    private TextView actualSalary;
    private TextView wholeSalary;
    private ImageView rbActualSalary;
    private ImageView rbWholeSalary;
    private RelativeLayout masterActualSalary;
    private TextView prompt;

    // "1": pay the whole salary, "0": pay the actual salary
    private String isWhole = "1";
    private OnPostiveListener postiveListener;
    private OnNevigationListener nevigationListener;
    private Context context;
    private static OrderConfirmDialog mInstance;
    ClientPresenter clientPresenter;

    private JSONObject mOrderConfirm;


    public static OrderConfirmDialog getInstance(Context context, JSONObject orderConfirm) {
        mInstance = new OrderConfirmDialog(context, orderConfirm);
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        postive.setOnClickListener(this);
        negative.setOnClickListener(this);
        rbWholeSalary.setOnClickListener(this);
        rbActualSalary.setOnClickListener(this);
        if (StringUtil.isBlank(text.getText().toString())) {
            text.setVisibility(View.GONE);
        }
        if (StringUtil.isBlank(title.getText().toString())) {
            title.setVisibility(View.GONE);
        }
    }

    public OrderConfirmDialog(@android.support.annotation.NonNull Context context, JSONObject orderConfirm) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_order_confirm);
        postive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
        actualSalary = findViewById(R.id.actual_salary);
        wholeSalary = findViewById(R.id.whole_salary);
        rbActualSalary = findViewById(R.id.radio_actual);
        rbWholeSalary = findViewById(R.id.radio_whole);
        masterActualSalary = findViewById(R.id.master_actual_salary);
        prompt = findViewById(R.id.prompt);
        mOrderConfirm = orderConfirm;

        // late minutes above zero: offer the actual salary with the deduction
        boolean lateFlag = Double.valueOf(mOrderConfirm.getString("beLate") )> 0;
        if(lateFlag) {
            masterActualSalary.setVisibility(View.VISIBLE);
            prompt.setVisibility(View.VISIBLE);
            // The prompt quotes beLate and deduction exactly as they appear in the JSON; this code
            // does no arithmetic on them.
            prompt.setText("小海绵累计迟到"+mOrderConfirm.getString("beLate")+"分钟,可扣除"+mOrderConfirm.getString("deduction")+"元,确认后预付款余额将退回余额");
        } else {
            masterActualSalary.setVisibility(View.GONE);
            prompt.setVisibility(View.GONE);
        }
        // Both amounts are shown as given, and they are set even when the actual-salary row is
        // hidden.
        wholeSalary.setText(mOrderConfirm.getString("totalSalary"));
        actualSalary.setText(mOrderConfirm.getString("actualSalary"));
        this.context = context;
    }

    public OrderConfirmDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public OrderConfirmDialog setText(String txt) {
        this.text.setText(txt);
        return this;
    }

    public OrderConfirmDialog setPostive(String txt, OnPostiveListener listener) {
        if (StringUtil.isNotBlank(txt)) postive.setText(txt);
        if (listener != null) {
            this.postiveListener = listener;
        }
        return this;
    }

    public OrderConfirmDialog setNegative(String txt, OnNevigationListener listener) {
        if (StringUtil.isNotBlank(txt)) negative.setText(txt);
        if (listener != null) {
            this.nevigationListener = listener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positive:
                if (postiveListener != null) {
                    // Passes whichever radio choice was tapped last; with no tap it passes the
                    // initial "1".
                    postiveListener.callBack(isWhole);
                }
                dismiss();
                break;
            case R.id.negative:
                if (nevigationListener != null) {
                    nevigationListener.callBack();
                }
                dismiss();
                break;
            case R.id.radio_actual:
                // The radios are image views toggled by hand: each tap sets isWhole and swaps both
                // drawables, so the tapped one shows checked and the other unchecked.
                isWhole = "0";
                rbActualSalary.setImageResource(R.drawable.ic_publish_checked);
                rbWholeSalary.setImageResource(R.drawable.ic_publish_unchecked);
                break;
            case R.id.radio_whole:
                isWhole = "1";
                rbWholeSalary.setImageResource(R.drawable.ic_publish_checked);
                rbActualSalary.setImageResource(R.drawable.ic_publish_unchecked);
                break;
            default:
        }
    }

    public interface OnPostiveListener {
        /**
         * Receives "1" for the whole salary or "0" for the actual salary.
         */
        void callBack(String isWhole);
    }

    public interface OnNevigationListener {
        void callBack();
    }
}
