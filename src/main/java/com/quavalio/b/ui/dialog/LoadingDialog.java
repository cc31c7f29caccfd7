/*
 * Semi-transparent loading popup with a prompt label, shared per context through a static
 * instance. It tracks its own isShowing flag, so a show while already shown or a dismiss while
 * hidden is ignored. Callers can therefore pair showLoading and hideLoading calls freely.
 */
package com.quavalio.b.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavalio.b.R;

public class LoadingDialog extends Dialog {
    private ImageView animationView;
    private TextView prompt;

    /**
     * Separate from Dialog.isShowing(). It is set before super.show() and cleared after
     * super.dismiss(), and only those overrides change it.
     */
    private boolean isShowing=false;
    private Context context;
    public static LoadingDialog mDialog;
    private static final String TAG = "LoadingDialog";


    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_alpha);
        this.context=context;
        setContentView(R.layout.dialog_loading);
        animationView = findViewById(R.id.animation);
        prompt=findViewById(R.id.prompt);
        prompt.setText("正在保存");

        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog getInstance(Context context) {
        // Compares by reference; a different context builds a new dialog, which resets the prompt
        // to its constructor text.
        if (mDialog == null||context!=mDialog.context)
            mDialog = new LoadingDialog(context);
        return mDialog;
    }
    public LoadingDialog setPromotText(String txt){
        // Changes the text only while the dialog is hidden; while it is showing, the call is
        // ignored and the current prompt stays.
        if(!isShowing)prompt.setText(txt);
        return this;
    }

    @Override
    public void dismiss() {
        if(isShowing){
            super.dismiss();
            isShowing=false;
        }

    }

    @Override
    public void show() {
        if(!isShowing){
            isShowing=true;
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
