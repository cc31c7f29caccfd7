// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.WheelPicker): a ConfirmPopup whose view is a row of
// WheelView columns with optional labels; holds the wheel style and applies it to every column.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker extends ConfirmPopup<View> {
    private final List<WheelView> wheels = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    private float lineSpaceMultiplier = 2.0f;
    private int textPadding = -1;
    private int textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private int labelTextColor = 0xFF0288CE;
    private boolean textSizeAutoFit = true;
    private boolean useWeight = true;
    private boolean cycleDisable = true;
    private int offset = 3;
    private WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        restyle();
    }

    /** In px, left and right of each item. */
    public void setTextPadding(int px) {
        textPadding = px;
        restyle();
    }

    /** In sp. */
    public void setTextSize(int sp) {
        textSize = sp;
        restyle();
    }

    /** Color of the selected item. */
    public void setTextColor(@ColorInt int focusColor) {
        textColorFocus = focusColor;
        restyle();
    }

    public void setTextColor(@ColorInt int focusColor, @ColorInt int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
        restyle();
    }

    public void setLabelTextColor(@ColorInt int color) {
        labelTextColor = color;
        restyle();
    }

    /** Kept for the library's API; this stand-in does not shrink long items. */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
    }

    /** true: the columns share the width equally; false: each is as wide as its items. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        restyle();
    }

    /** true: a column stops at its first and last item; false: it wraps around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        restyle();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        restyle();
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
        restyle();
    }

    protected LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** Adds [prefix] wheel [suffix] to the row; empty labels are left out. */
    protected WheelView addColumn(LinearLayout row, String name, String prefix, String suffix) {
        addLabel(row, prefix);
        WheelView wheel = new WheelView(activity);
        wheel.setName(name);
        wheels.add(wheel);
        row.addView(wheel);
        addLabel(row, suffix);
        restyle();
        return wheel;
    }

    private void addLabel(LinearLayout row, String text) {
        if (text == null || text.isEmpty()) return;
        TextView label = new TextView(activity);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        labels.add(label);
        row.addView(label);
    }

    private void restyle() {
        for (WheelView w : wheels) {
            w.setTextSize(textSize);
            w.setTextColor(textColorNormal, textColorFocus);
            w.setLineSpaceMultiplier(lineSpaceMultiplier);
            w.setTextPadding(textPadding);
            w.setCycleDisable(cycleDisable);
            w.setOffset(offset);
            w.setDividerConfig(dividerConfig);
            w.setLayoutParams(useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        for (TextView label : labels) {
            label.setTextColor(labelTextColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }
}
