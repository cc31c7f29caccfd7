/*
 * Bottom-sheet dialog that lets the user pick one of nine order-status filters and returns it on
 * confirm. Tapping an option stores the matching OrderStatus in orderStatus and repaints every
 * option so that only that one is highlighted. The confirm button passes the stored value to the
 * registered OnPostiveListener and dismisses, while the cancel button only dismisses. getInstance
 * caches one dialog per Context, so a reopened dialog for the same Context keeps the last
 * selection.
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
import com.quavalio.b.model.OrderStatus;

/**
 * The buttons and options all share this class as their click listener, and onClick tells them
 * apart by view id.
 */
public class OrderStatusDialog extends Dialog implements View.OnClickListener {
    /**
     * Confirm returns this default when no option has been tapped since the dialog was built.
     */
    private OrderStatus orderStatus = OrderStatus.WHOLE;
    /**
     * Kept only so getInstance can compare the caller's Context with the one this dialog was built
     * for.
     */
    private Context context;

    /**
     * One cached dialog is shared by every caller of getInstance and is replaced whenever a
     * different Context asks for one.
     */
    private static OrderStatusDialog mDialog;
    private Button negative;
    private Button positive;
    private TextView whole,unstart,starting,unconfirm,unappraise,cancelled,unpay,finish,grab;

    private OnPostiveListener listener;
    public interface OnPostiveListener {
        void callBack(OrderStatus orderStatus);
    }

    /**
     * The layout is inflated before any findViewById, since the lookups search the content view.
     * Each id must exist in dialog_order_status, or the setOnClickListener call that follows fails
     * on null.
     */
    public OrderStatusDialog(@NonNull Context context) {
        super(context, R.style.DatePickerDialogStyle);
        setContentView(R.layout.dialog_order_status);
        this.context = context;
        whole = findViewById(R.id.whole);
        unstart = findViewById(R.id.unstart);
        starting = findViewById(R.id.starting);
        unconfirm = findViewById(R.id.unconfirm);
        unappraise = findViewById(R.id.unappraise);
        cancelled = findViewById(R.id.cancelled);
        negative = findViewById(R.id.negative);
        positive = findViewById(R.id.positive);
        finish = findViewById(R.id.finish);
        unpay = findViewById(R.id.unpay);
        grab = findViewById(R.id.grab);

        whole.setOnClickListener(this);
        unstart.setOnClickListener(this);
        starting.setOnClickListener(this);
        unconfirm.setOnClickListener(this);
        unappraise.setOnClickListener(this);
        cancelled.setOnClickListener(this);
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
        finish.setOnClickListener(this);
        unpay.setOnClickListener(this);
        grab.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window do not close it, so the choice ends through cancel, confirm or
        // the back key.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Contexts are compared by identity. The same Activity gets the cached dialog with its current
     * selection, and any other Context gets a fresh dialog starting at WHOLE.
     */
    public static OrderStatusDialog getInstance(Context context){
        if (mDialog == null || context != mDialog.context) {
            mDialog = new OrderStatusDialog(context);
        }
        return mDialog;
    }

    /**
     * The window is in place only after super.show(), so the layout changes come after it. The
     * window is pinned to the bottom edge, stretched to full width and sized to its content, and
     * the decor padding is zeroed so the panel reaches the screen sides.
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

    /**
     * Returns this so the call can be chained after getInstance. The listener must be set before
     * confirm is tapped, because onClick calls it without a check.
     */
    public OrderStatusDialog setOnPositiveClick(OnPostiveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each option case sets the matching status and then repaints. Ids and enum names differ:
        // unstart maps to NO_START, finish to COMPLETE, unpay to WAIT_PAY, grab to WAIT_GRABING
        // and cancelled to CANCEL.
        switch (view.getId()){
            case R.id.whole:
                orderStatus = OrderStatus.WHOLE;
                resetUI();
                break;
            case R.id.unstart:
                orderStatus = OrderStatus.NO_START;
                resetUI();
                break;
            case R.id.starting:
                orderStatus = OrderStatus.STARTING;
                resetUI();
                break;
            case R.id.unconfirm:
                orderStatus = OrderStatus.UN_CONFIRM;
                resetUI();
                break;
            case R.id.unappraise:
                orderStatus = OrderStatus.UN_APPRAISE;
                resetUI();
                break;
            case R.id.cancelled:
                orderStatus = OrderStatus.CANCEL;
                resetUI();
                break;
            case R.id.finish:
                orderStatus = OrderStatus.COMPLETE;
                resetUI();
                break;
            case R.id.unpay:
                orderStatus = OrderStatus.WAIT_PAY;
                resetUI();
                break;
            case R.id.grab:
                orderStatus = OrderStatus.WAIT_GRABING;
                resetUI();
                break;
            case R.id.negative:
                // Closes without calling the listener, and orderStatus keeps the last tapped value
                // for the next show of this instance.
                dismiss();
                break;
            case R.id.positive:
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.callBack(orderStatus);
                dismiss();
                break;
        }
    }

    /**
     * Works in two passes: first every option gets the grey unselected style, then the switch
     * restyles in blue only the one matching orderStatus. Resetting all of them first is what
     * clears the previous highlight. For example, going from WHOLE to CANCEL greys all nine
     * options, then turns only cancelled blue.
     */
    private void resetUI() {
        whole.setBackgroundResource(R.drawable.shape_corners);
        whole.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        unstart.setBackgroundResource(R.drawable.shape_corners);
        unstart.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        starting.setBackgroundResource(R.drawable.shape_corners);
        starting.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        unconfirm.setBackgroundResource(R.drawable.shape_corners);
        unconfirm.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        unappraise.setBackgroundResource(R.drawable.shape_corners);
        unappraise.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        cancelled.setBackgroundResource(R.drawable.shape_corners);
        cancelled.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        grab.setBackgroundResource(R.drawable.shape_corners);
        grab.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        unpay.setBackgroundResource(R.drawable.shape_corners);
        unpay.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        finish.setBackgroundResource(R.drawable.shape_corners);
        finish.setTextColor(getContext().getResources().getColor(R.color.light_grey2));
        // Each of the nine handled status values matches exactly one case. A status value with no
        // case here would leave every option grey.
        switch (orderStatus){
            case WHOLE:
                whole.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                whole.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case NO_START:
                unstart.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                unstart.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case STARTING:
                starting.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                starting.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case UN_CONFIRM:
                unconfirm.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                unconfirm.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case UN_APPRAISE:
                unappraise.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                unappraise.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case CANCEL:
                cancelled.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                cancelled.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case WAIT_PAY:
                unpay.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                unpay.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case WAIT_GRABING:
                grab.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                grab.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
            case COMPLETE:
                finish.setBackgroundResource(R.drawable.shape_corners_lightblue_lightblue);
                finish.setTextColor(getContext().getResources().getColor(R.color.light_blue));
                break;
        }
    }
}
