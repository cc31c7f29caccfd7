/*
 * Keeps at most one loading dialog per activity in a static map, so every getInstance call with
 * the same activity returns the same dialog to show, give a message, or dismiss. find looks a
 * dialog up without creating one, and release dismisses it and drops it from the map. show and
 * dismiss are guarded, so repeated calls and calls on a finishing activity do nothing.
 */
package com.ixrerio.baselib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading dialog, one per activity: getInstance returns the same dialog for the same activity, so
 * one call can show it and a later one dismiss it. Its views are built in code.
 */
public class LoadingDialog extends Dialog {
    /**
     * Read and changed only inside the synchronized static methods, so two threads cannot create
     * two dialogs for one activity.
     */
    private static final Map<Activity, LoadingDialog> dialogs = new WeakHashMap<>();

    private final Activity activity;
    private final TextView messageView;

    private LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a touch outside closes it; only dismiss or release does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int padding = dp(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        root.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(10), 0, 0);
        // Hidden until setMessage receives non-empty text.
        messageView.setVisibility(TextView.GONE);
        root.addView(messageView);
        setContentView(root);
        // getWindow can return null, so it is checked before the window background is made
        // transparent; otherwise the default window frame would show around the rounded panel.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static synchronized LoadingDialog getInstance(Activity activity) {
        LoadingDialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialogs.put(activity, dialog);
        }
        return dialog;
    }

    /**
     * The activity's dialog if one was made, else null.
     */
    public static synchronized LoadingDialog find(Activity activity) {
        return dialogs.get(activity);
    }

    /**
     * Dismisses and forgets the activity's dialog.
     */
    public static synchronized void release(Activity activity) {
        LoadingDialog dialog = dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * An empty message hides the text line.
     */
    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    @Override
    public void show() {
        // Showing a dialog for a finishing activity has no window to attach to, so that case is
        // skipped; the isShowing check makes a second show a no-op.
        if (!activity.isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Skipping when not showing lets both release and repeated hide calls reach dismiss
        // without harm.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Converts dp to pixels with the activity's display metrics and truncates; for example, 20 dp
     * at density 2.0 gives 40 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
