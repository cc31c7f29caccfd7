/*
 * Two-button confirmation dialog kept as one shared instance tied to the context AppManager
 * reports as current. Callers set an optional title and message, button labels and callbacks.
 * onCreate runs on the first show, wires both buttons and hides the title or text if it is blank
 * at that moment. Either button runs its callback, if one was set, and then dismisses.
 */
package com.quavalio.b.ui.dialog;

import android.annotation.SuppressLint;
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

public class DialDialog extends Dialog implements View.OnClickListener {

    private Button postive, negative;
    private TextView title, text;
    private OnPostiveListener postiveListener;
    private OnNevigationListener nevigationListener;
    private Context context;
    private static DialDialog mInstance;

    /**
     * Shared single instance, built from AppManager.currentContext() and rebuilt when that context
     * changes. Otherwise later calls return it, keeping the text and listeners set before.
     */
    @SuppressLint("StaticFieldLeak")
    public static DialDialog getInstance(){
        Context current = AppManager.currentContext();
        // The check compares by reference, so any different Context object yields a new dialog
        // with default labels and no listeners.
        if(mInstance==null || mInstance.context != current) {
            mInstance = new DialDialog(current);
        }
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs only once, on the first show. These blank checks therefore cover only what
        // was set before that show; after it, setTitle and setText manage visibility themselves.
        setCanceledOnTouchOutside(false);
        postive.setOnClickListener(this);
        negative.setOnClickListener(this);
        if(StringUtil.isBlank(text.getText().toString())){
            text.setVisibility(View.GONE);
        }
        if(StringUtil.isBlank(title.getText().toString())){
            title.setVisibility(View.GONE);
        }
    }

    public DialDialog(@android.support.annotation.NonNull Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_dial);
        postive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
        this.context = context;
    }

    public DialDialog setTitle(String title) {
        this.title.setText(title);
        // GONE removes the empty view from the layout, and a non-blank title makes it visible
        // again.
        this.title.setVisibility(StringUtil.isBlank(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public DialDialog setText(String txt) {
        this.text.setText(txt);
        this.text.setVisibility(StringUtil.isBlank(txt) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Blank text keeps the current label and a null listener keeps the previous one, so on a
     * reused instance an old callback cannot be cleared through this method. It returns void,
     * unlike setTitle and setText, so it ends a call chain.
     */
    public void setPostive(String txt, OnPostiveListener listener) {
        if (StringUtil.isNotBlank(txt)) postive.setText(txt);
        if (listener != null) {
            this.postiveListener = listener;
        }
    }
    public void setNegative(String txt, OnNevigationListener listener) {
        if (StringUtil.isNotBlank(txt)) negative.setText(txt);
        if (listener != null) {
            this.nevigationListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.positive:
                if (postiveListener != null) {
                    postiveListener.callBack();
                }
                // Dismisses after the callback, and does so whether or not a callback was set.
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
