// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DoublePicker): two columns of strings, each with an
// optional prefix/suffix label; submit reports the two selected indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class DoublePicker extends WheelPicker {
    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    private final List<String> firstData = new ArrayList<>();
    private final List<String> secondData = new ArrayList<>();
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstPrefix = "", firstSuffix = "", secondPrefix = "", secondSuffix = "";
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        if (firstData != null) this.firstData.addAll(firstData);
        if (secondData != null) this.secondData.addAll(secondData);
    }

    public void setFirstLabel(String prefix, String suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        if (firstIndex >= 0 && firstIndex < firstData.size()) selectedFirstIndex = firstIndex;
        if (secondIndex >= 0 && secondIndex < secondData.size()) selectedSecondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    public String getSelectedFirstItem() {
        return firstData.isEmpty() ? null : firstData.get(selectedFirstIndex);
    }

    public String getSelectedSecondItem() {
        return secondData.isEmpty() ? null : secondData.get(selectedSecondIndex);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        WheelView first = addColumn(row, "first", firstPrefix, firstSuffix);
        first.setItems(firstData, selectedFirstIndex);
        first.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedFirstIndex = index;
            }
        });
        WheelView second = addColumn(row, "second", secondPrefix, secondSuffix);
        second.setItems(secondData, selectedSecondIndex);
        second.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
            }
        });
        return row;
    }

    @Override
    public void onSubmit() {
        if (onPickListener != null) onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
    }
}
