/*
 * Bottom-sheet dialog for choosing one of three order types (whole, short and long) and returning
 * it on confirm. Tapping an option stores an OrderType in orderType and repaints the three
 * options. Confirm passes the value to OnPostiveListener and then dismisses, and cancel only
 * dismisses. getInstance reuses one dialog per Context, so the last choice survives a reopen.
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
import android.widget.TextView;

import com.quavalio.b.R;
import com.quavalio.b.model.OrderType;

public class OrderTypeDialog extends Dialog implements View.OnClickListener {
    /**
     * Confirm returns this value if no option was tapped.
     */
    private OrderType orderType = OrderType.WholeOrder;
    private Context context;

    /**
     * One cached dialog is shared by all getInstance callers.
     */
    private static OrderTypeDialog mDialog;
    private Button negative;
    private Button positive;
    private TextView wholeOrder,shortOrder,longOrder;

    private OnPostiveListener listener;
    public interface OnPostiveListener {
        void callBack(OrderType orderStatus);
    }

    /**
     * The layout is set first so the findViewById lookups can find these ids in dialog_order_type.
     */
    public OrderTypeDialog(@NonNull Context context) {
        super(context, R.style.DatePickerDialogStyle);
        setContentView(R.layout.dialog_order_type);
        this.context = context;
        wholeOrder = findViewById(R.id.whole_order);
        shortOrder = findViewById(R.id.short_order);
        longOrder = findViewById(R.id.long_order);
        negative = findViewById(R.id.negative);
        positive = findViewById(R.id.positive);

        wholeOrder.setOnClickListener(this);
        shortOrder.setOnClickListener(this);
        longOrder.setOnClickListener(this);
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    public static OrderTypeDialog getInstance(Context context){
        // This is an identity check on the Context. The same Activity keeps its dialog and
        // selection, and another Context gets a new dialog at WholeOrder.
        if (mDialog == null || context != mDialog.context) {
            mDialog = new OrderTypeDialog(context);
        }
        return mDialog;
    }

    /**
     * Makes the window bottom-anchored, full-width and content-height. The attributes change after
     * super.show(), once the window exists.
     */
    public void show(){
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity=Gravity.BOTTOM;
        layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);
    }

    public OrderTypeDialog setOnPositiveClick(OnPostiveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.whole_order:
                orderType = OrderType.WholeOrder;
                resetUI();
                break;
            case R.id.short_order:
                orderType = OrderType.ShortOrder;
                resetUI();
                break;
            case R.id.long_order:
                orderType = OrderType.LongOrder;
                resetUI();
                break;
            case R.id.negative:
                dismiss();
                break;
            case R.id.positive:
                // The listener is called without a null check, so setOnPositiveClick must come
                // first. Dismiss follows the callback.
                listener.callBack(orderType);
                dismiss();
                break;
        }
    }

    /**
     * Greys all three options, then highlights only the one for orderType, so the former choice
     * loses its blue style. For example, tapping long_order after short_order leaves only
     * longOrder blue.
     */
    private void resetUI() {
        wholeOrder.setBackgroundResource(R.drawable.shape_corners);
        wholeOrder.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        shortOrder.setBackgroundResource(R.drawable.shape_corners);
        shortOrder.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        longOrder.setBackgroundResource(R.drawable.shape_corners);
        longOrder.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        switch (orderType){
            case WholeOrder:
                wholeOrder.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                wholeOrder.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case ShortOrder:
                shortOrder.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                shortOrder.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case LongOrder:
                longOrder.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                longOrder.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
        }
    }
}
