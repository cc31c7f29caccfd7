/*
 * Handles entry of a six-digit payment password. Keys from XNumberKeyboardView are appended to
 * inputText, and the six circle images are redrawn after each change. When the sixth digit
 * arrives, the dialog dismisses and hands the full string to OnPostiveListener. Delete removes the
 * last digit, the close icon dismisses, and the forgot link opens the password-change route.
 * getInstance builds a new dialog on every call, so each dialog it returns starts with empty
 * input.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalio.b.R;
import com.quavalio.b.ui.widget.XNumberKeyboardView;
import com.ixrerio.baselib.router.RouteNavigator;

public class PayPwdDialog extends Dialog implements View.OnClickListener, XNumberKeyboardView.IOnKeyboardListener {
    /**
     * Holds the digits typed so far. Its length decides how many circles are filled and when entry
     * ends.
     */
    private String inputText = "";
    private Context context;
    /**
     * Holds the circles in display order, so index i stands for digit number i+1.
     */
    private ImageView[] imageView;

    private static PayPwdDialog mDialog;
    private ImageView close;
    private TextView forgetPwd;
    private XNumberKeyboardView numberKeyboard;
    private ImageView circle1,circle2,circle3,circle4,circle5,circle6;

    private OnPostiveListener listener;
    public interface OnPostiveListener {
        void callBack(String password);
    }

    public PayPwdDialog(@NonNull Context context) {
        super(context, R.style.DatePickerDialogStyle);
        setContentView(R.layout.dialog_pay_pwd);

        circle1 = findViewById(R.id.circle1);
        circle2 = findViewById(R.id.circle2);
        circle3 = findViewById(R.id.circle3);
        circle4 = findViewById(R.id.circle4);
        circle5 = findViewById(R.id.circle5);
        circle6 = findViewById(R.id.circle6);
        forgetPwd = findViewById(R.id.forget_pwd);
        numberKeyboard = findViewById(R.id.number_keyboard);
        close = findViewById(R.id.close);

        numberKeyboard.setIOnKeyboardListener(this);
        forgetPwd.setOnClickListener(this);
        close.setOnClickListener(this);
        this.context = context;

        imageView = new ImageView[]{circle1,circle2,circle3,circle4,circle5,circle6};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    /**
     * There is no reuse check here: each call replaces the cached reference with a new dialog.
     */
    public static PayPwdDialog getInstance(Context context){
        mDialog = new PayPwdDialog(context);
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
     * Fills circle i when at least i+1 characters are typed and hollows the rest. For inputText
     * "123" (length 3), indices 0 to 2 are filled and indices 3 to 5 are hollow. Redrawing all six
     * circles also covers deletes.
     */
    private void setCircles() {
        for (int i = 0; i<imageView.length; i++){
            if (inputText.length()>=i+1){
                imageView[i].setImageResource(R.drawable.shape_circle_black);
            }else {
                imageView[i].setImageResource(R.drawable.shape_circle_black_white);
            }
        }
    }

    private void clear() {
        circle1.setImageResource(R.drawable.shape_circle_black_white);
        circle2.setImageResource(R.drawable.shape_circle_black_white);
        circle3.setImageResource(R.drawable.shape_circle_black_white);
        circle4.setImageResource(R.drawable.shape_circle_black_white);
        circle5.setImageResource(R.drawable.shape_circle_black_white);
        circle6.setImageResource(R.drawable.shape_circle_black_white);
    }

    public PayPwdDialog setOnPositiveClick(OnPostiveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd:
                // Opens the change-password route while this dialog stays showing.
                RouteNavigator.navigate("/app/modifyPayPwd");
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // The circles are redrawn before the length check, so the sixth one fills as entry
        // completes.
        inputText += text;
        setCircles();
        if (inputText.length() == 6){
            dismiss();
            // Dismiss comes first, so the listener runs with the dialog already closed and
            // receives a string of length six.
            listener.callBack(inputText);
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // The guard stops substring from running on an empty string, where length-1 would be -1.
        if (!inputText.isEmpty()) {
            inputText = inputText.substring(0, inputText.length()-1);
            setCircles();
        }
    }
}
