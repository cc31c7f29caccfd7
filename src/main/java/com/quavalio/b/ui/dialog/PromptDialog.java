/*
 * Short message dialog that closes itself. show displays the prompt and schedules a dismiss 1.5
 * seconds later, after which an optional OnFinishListener runs. getInstance reuses one dialog per
 * Context and can set its text in the same call.
 */
package com.quavalio.b.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.quavalio.b.R;

public class PromptDialog extends Dialog {
    private Context context;
    private static PromptDialog instance;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private TextView title;

    private OnFinishListener onFinishListener;
    public interface OnFinishListener{
        void callBack();
    }

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_alpha);
        setContentView(R.layout.dialog_prompt);
        // Set in the constructor rather than in onCreate. Taps outside are ignored, so the timer
        // or the back key ends the prompt.
        setCanceledOnTouchOutside(false);

        title = findViewById(R.id.title);
        this.context = context;
    }

    public static PromptDialog getInstance(Context context, String... title){
        if (instance == null || instance.context != context) {
            instance = new PromptDialog(context);
            instance.context = context;
        }

        // Only the first title argument is used. With none, the cached dialog keeps its previous
        // text.
        if (title != null && title.length > 0) instance.setPrompt(title[0]);
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public PromptDialog setPrompt(String text) {
        title.setText(text);
        return this;
    }

    public void show(){
        super.show();
        // Posted to the main looper, so dismiss and the callback run on the UI thread. Each show
        // replaces any pending close with its own delayed close.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if(onFinishListener != null) onFinishListener.callBack();
            }
        }, 1500);
    }

    public PromptDialog setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
        return this;
    }
}
