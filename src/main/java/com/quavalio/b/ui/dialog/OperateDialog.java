/*
 * Two-button confirmation dialog like DialDialog, except that every getInstance call builds a new
 * instance, from AppManager's current context or from a given one. Its setters return this for
 * chaining. onCreate runs on the first show, wires the buttons and hides the title or text if it
 * is still blank. A button press runs its callback, if any, and then dismisses.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavalio.b.R;
import com.quavalio.b.util.StringUtil;
import com.ixrerio.baselib.manager.AppManager;

public class OperateDialog extends Dialog implements View.OnClickListener {

    private Button postive, negative;
    private TextView title, text;
    private OnPostiveListener postiveListener;
    private OnNevigationListener nevigationListener;
    private Context context;
    private static OperateDialog mInstance;


    public static OperateDialog getInstance() {
        // Builds a new dialog each time, so a title, text or listener set earlier never carries
        // over.
        mInstance = new OperateDialog(AppManager.currentContext());
        return mInstance;
    }
    public static OperateDialog getInstance(Context context) {
        mInstance = new OperateDialog(context);
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        postive.setOnClickListener(this);
        negative.setOnClickListener(this);
        // Visibility is decided only here, because setTitle and setText never change it. Text set
        // after the first show therefore stays hidden if its view was already gone.
        if (StringUtil.isBlank(text.getText().toString())) {
            text.setVisibility(View.GONE);
        }
        if (StringUtil.isBlank(title.getText().toString())) {
            title.setVisibility(View.GONE);
        }
    }

    public OperateDialog(@android.support.annotation.NonNull Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_operator);
        postive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
        this.context = context;
    }

    public OperateDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public OperateDialog setText(String txt) {
        this.text.setText(txt);
        return this;
    }

    /**
     * Blank txt keeps the layout's label, and a null listener keeps any callback set before.
     */
    public OperateDialog setPostive(String txt, OnPostiveListener listener) {
        if (StringUtil.isNotBlank(txt)) postive.setText(txt);
        if (listener != null) {
            this.postiveListener = listener;
        }
        return this;
    }

    public OperateDialog setNegative(String txt, OnNevigationListener listener) {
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
                    postiveListener.callBack();
                }
                // Dismisses even when no callback is set.
                dismiss();
                break;
            case R.id.negative:
                if (nevigationListener != null) {
                    nevigationListener.callBack();
                }
                dismiss();
                break;
            default:
        }
    }

    public interface OnPostiveListener {
        void callBack();
    }

    public interface OnNevigationListener {
        void callBack();
    }
}
