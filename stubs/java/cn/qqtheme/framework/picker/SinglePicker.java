// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.SinglePicker): one column of items (shown through
// toString()); submit reports the selected index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class SinglePicker<T> extends WheelPicker {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private String label = "";
    private WheelView wheelView;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) this.items.addAll(items);
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
        if (wheelView != null) wheelView.setSelectedIndex(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        wheelView = addColumn(row, "item", "", label);
        // Each item is shown through toString() in this stub; the library's picker shows a
        // WheelItem's getName() instead.
        wheelView.setItems(items, selectedIndex);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
            }
        });
        return row;
    }

    @Override
    public void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
    }
}
