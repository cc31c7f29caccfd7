/*
 * Displays a modal confirm/cancel dialog inflated from dialog_identify, which ignores the back key
 * and outside touches. A cancel tap dismisses it, and a confirm tap invokes the
 * OnConfirmClickListener and then dismisses. showDialog() widens the shown window to 80% of the
 * screen.
 */
package com.quavalio.b.version.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quavalio.b.R;

/**
 * 实名认证dialog
 */
public class IdentifyDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View mDialogView;
    private OnConfirmClickListener mListener;


    public IdentifyDialog(Context context) {
        // Passing 0 as the theme lets Dialog pick the context's default dialog theme.
        this(context, 0);
    }

    public IdentifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_identify, null);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(this);
        mDialogView.findViewById(R.id.confirm).setOnClickListener(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mDialogView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // Without a listener the confirm tap is ignored and the dialog remains showing.
                if (mListener != null) {
                    mListener.confirm();
                    dismiss();
                }
                break;
        }
    }

    /**
     * 显示dialog，需要传入一个activity，该activity必须有windowManager
     */
    public void showDialog(Activity activity) {
        // An already visible dialog is dismissed and shown again before resizing.
        if (this.isShowing()) {
            dismiss();
        }

        show();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Truncating cast: 1440 × 0.8 = 1152, while 1079 × 0.8 = 863.2 becomes 863.
        layoutParams.width = (int) (size.x * 0.8);
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Replaces any earlier listener; returns the dialog so calls can chain.
     */
    public IdentifyDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnConfirmClickListener {
        void confirm();
    }
}
