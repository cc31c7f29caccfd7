// Stand-in for AndroidPicker (cn.qqtheme.framework.widget.WheelView): one column of choices. It shows the
// selected item in the middle (focus color, between the divider lines) and `offset` items above and below it,
// like a wheel; tapping one of those items turns the wheel to it and reports the new index. Each item's
// content description is "<column name> <text>" (e.g. "month 05") so a tap can name its column.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** Style of the two lines around the selected item. */
    public static class DividerConfig {
        protected boolean visible = true;
        protected int color = 0xFF83CDE6;
        protected float ratio = 0.1f;
        protected float thick = 1f;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /** Share of the width left free at the two ends of a line (0 = full width). */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        /** Line thickness in px. */
        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private int offset = 3;
    private boolean cycleDisable = true;
    private float textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private float lineSpaceMultiplier = 2.0f;
    private int textPadding = -1;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;
    private String name = "";

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /** Items are shown through toString(). */
    public void setItems(List<?> list, int index) {
        items.clear();
        if (list != null) for (Object o : list) items.add(String.valueOf(o));
        selectedIndex = clamp(index);
        render();
    }

    public void setItems(List<?> list) {
        setItems(list, 0);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = clamp(index);
        render();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** Names the column in the items' content descriptions. */
    public void setName(String name) {
        this.name = name == null ? "" : name;
        render();
    }

    public void setTextSize(float sp) {
        textSize = sp;
        render();
    }

    public void setTextColor(@ColorInt int normal, @ColorInt int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        render();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        render();
    }

    public void setTextPadding(int px) {
        textPadding = px;
        render();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        render();
    }

    /** Items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        render();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig().setVisible(false) : config;
        invalidate();
    }

    private int clamp(int index) {
        return items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
    }

    /**
     * The library's WheelView draws its items on a canvas and turns when dragged or flung; this
     * stub rebuilds one TextView per visible slot, and only a tap changes the selection.
     */
    private void render() {
        removeAllViews();
        int n = items.size();
        boolean cycle = !cycleDisable && n >= 2 * offset + 1;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        int vPad = (int) (px * (lineSpaceMultiplier - 1) / 2);
        for (int k = -offset; k <= offset; k++) {
            int index = selectedIndex + k;
            if (cycle) index = ((index % n) + n) % n;
            boolean real = index >= 0 && index < n;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setSingleLine();
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            item.setPadding(Math.max(textPadding, 0), vPad, Math.max(textPadding, 0), vPad);
            item.setTextColor(k == 0 ? textColorFocus : textColorNormal);
            if (k == 0) item.setTypeface(Typeface.DEFAULT_BOLD);
            item.setText(real ? items.get(index) : "");
            if (real) item.setContentDescription(name.isEmpty() ? items.get(index) : name + " " + items.get(index));
            if (real && k != 0) {
                final int target = index;
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = target;
                        render();
                        if (listener != null) listener.onSelected(target);
                    }
                });
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View middle = getChildAt(offset);
        if (middle == null || !dividerConfig.visible) return;
        paint.setColor(dividerConfig.color);
        paint.setStrokeWidth(dividerConfig.thick);
        float inset = getWidth() * dividerConfig.ratio / 2;
        canvas.drawLine(inset, middle.getTop(), getWidth() - inset, middle.getTop(), paint);
        canvas.drawLine(inset, middle.getBottom(), getWidth() - inset, middle.getBottom(), paint);
    }
}
