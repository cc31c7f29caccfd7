/*
 * Builds a bottom-anchored dialog around a WheelPicker. The Builder collects the options: divider
 * style and text size go straight to the picker, and the rest are stored until build() passes the
 * builder to the private constructor. The constructor lays out a header row and a padded box that
 * holds the picker's own content view. The confirm handler dismisses first and then calls
 * picker.onSubmit(), which is how the picker reports its selection; cancel only dismisses. Builder
 * sizes are converted from dp to pixels by dp().
 */
package com.ixrerio.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Bottom dialog around a wheel picker's view, with a cancel button, a title and a confirm button.
 * Confirm closes the dialog and lets the picker report the chosen item to its listener.
 */
public class PickerDialog extends Dialog {
    private static final int CONFIRM_COLOR = Color.parseColor("#00b734");

    private PickerDialog(Context context, Builder<?> builder) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        final WheelPicker picker = builder.picker;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bottom padding of the whole dialog is the builder's bottomMargin in dp, 0 unless
        // set.
        root.setPadding(0, 0, 0, dp(context, builder.bottomMargin));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 12);
        top.setPadding(pad, pad, pad, pad);
        TextView cancel = text(context, "取消", Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(context, builder.title, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(context, "确定", CONFIRM_COLOR);
        confirm.setOnClickListener(v -> {
            dismiss();
            picker.onSubmit();
        });
        top.addView(cancel);
        // Width 0 with weight 1 gives the title all the width left between the two buttons, so its
        // centred text sits between them.
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(confirm);
        root.addView(top);

        View content = picker.getContentView();
        // A view can have only one parent, and addView below would throw IllegalStateException if
        // the picker's view were still attached, for example to an earlier dialog built on the
        // same picker.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout box = new FrameLayout(context);
        box.setPadding(dp(context, builder.paddingLeftRight), dp(context, builder.paddingTopBottom),
                dp(context, builder.paddingLeftRight), dp(context, builder.paddingTopBottom));
        box.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(box);
        setContentView(root);

        Window window = getWindow();
        // Full width with bottom gravity makes the dialog span the screen at its bottom edge; the
        // height follows the content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private static int dp(Context context, int value) {
        // The float result is truncated by the cast: at density 2.0, 12 dp gives 24 px; at density
        // 1.5, 5 dp gives 7.5 and then 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Options of the dialog; sizes are in dp, the text size in sp.
     */
    public static class Builder<T extends WheelPicker> {
        private final Context context;
        private final T picker;
        private String title = "";
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Padding and bottom margin default to 0 dp.
         */
        private int paddingLeftRight;
        private int paddingTopBottom;
        private int bottomMargin;

        public Builder(Context context, T picker) {
            this.context = context;
            this.picker = picker;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Style of the lines around the selected row of every wheel.
         */
        public Builder<T> setDividerConfig(WheelView.DividerConfig config) {
            // This is applied to the picker at once rather than stored, so the last call wins even
            // across several builders sharing one picker.
            picker.setDividerConfig(config);
            return this;
        }

        public Builder<T> setTextSize(int sp) {
            picker.setTextSize(sp);
            return this;
        }

        public Builder<T> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<T> setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        /**
         * Space around the wheels: left and right, top and bottom.
         */
        public Builder<T> setPadding(int leftRight, int topBottom) {
            this.paddingLeftRight = leftRight;
            this.paddingTopBottom = topBottom;
            return this;
        }

        /**
         * Space below the wheels.
         */
        public Builder<T> setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        /**
         * Each call makes a new dialog, and the picker's content view is moved into it by the
         * parent check in the constructor.
         */
        public PickerDialog build() {
            return new PickerDialog(context, this);
        }
    }
}
