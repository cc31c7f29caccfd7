// Stand-in for AndroidPicker (cn.qqtheme.framework.popup.ConfirmPopup, with BasicPopup folded in): a dialog
// at the bottom of the screen with a top bar (cancel button, title, submit button) over the picker's view.
// Cancel closes it; submit closes it and calls onSubmit(), where a picker reports the chosen item.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

public abstract class ConfirmPopup<V extends View> {
    protected final Activity activity;
    private Dialog dialog;
    private V contentView;
    private boolean canceledOnTouchOutside = true;
    private boolean topLineVisible = true;
    private int topLineColor = 0xFF33B5E5;
    private int topBackgroundColor = Color.WHITE;
    private int topPadding;
    private int contentLeftRight;
    private int contentTopBottom;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private CharSequence titleText = "";
    private int cancelTextColor = 0xFF33B5E5;
    private int submitTextColor = 0xFF33B5E5;
    private int cancelTextSize;
    private int submitTextSize;
    private TextView cancelButton;
    private TextView submitButton;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
        topPadding = ConvertUtils.toPx(activity, 10);
    }

    /** The picker's own view (the wheels), built once; it can also be put into another container. */
    public V getContentView() {
        if (contentView == null) contentView = makeCenterView();
        return contentView;
    }

    protected abstract V makeCenterView();

    /** Reports the chosen item to the picker's listener. Called by the submit button. */
    public void onSubmit() {
    }

    protected void onCancel() {
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
        if (dialog != null) dialog.setCanceledOnTouchOutside(canceled);
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopLineColor(@ColorInt int color) {
        topLineColor = color;
    }

    public void setTopBackgroundColor(@ColorInt int color) {
        topBackgroundColor = color;
    }

    /** In px. */
    public void setTopPadding(int px) {
        topPadding = px;
    }

    /** In dp, around the picker's view. */
    public void setContentPadding(int leftAndRight, int topAndBottom) {
        contentLeftRight = leftAndRight;
        contentTopBottom = topAndBottom;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setCancelTextColor(@ColorInt int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(@ColorInt int color) {
        submitTextColor = color;
    }

    /** In sp. */
    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    /** In sp. */
    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    /** Null until show(). */
    public TextView getCancelButton() {
        return cancelButton;
    }

    /** Null until show(). */
    public TextView getSubmitButton() {
        return submitButton;
    }

    public void show() {
        if (dialog == null) dialog = buildDialog();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        top.setPadding(topPadding, topPadding, topPadding, topPadding);
        cancelButton = button(cancelText, cancelTextColor, cancelTextSize);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setText(titleText);
        submitButton = button(submitText, submitTextColor, submitTextSize);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        top.addView(cancelButton);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submitButton);
        root.addView(top);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        V center = getContentView();
        if (center.getParent() instanceof ViewGroup) ((ViewGroup) center.getParent()).removeView(center);
        FrameLayout box = new FrameLayout(activity);
        int lr = ConvertUtils.toPx(activity, contentLeftRight), tb = ConvertUtils.toPx(activity, contentTopBottom);
        box.setPadding(lr, tb, lr, tb);
        box.addView(center, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(box);

        d.setContentView(root);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(CharSequence text, int color, int sp) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setTextColor(color);
        if (sp > 0) b.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = ConvertUtils.toPx(activity, 8);
        b.setPadding(pad, pad / 2, pad, pad / 2);
        b.setClickable(true);
        return b;
    }
}
