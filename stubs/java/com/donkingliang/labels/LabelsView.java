/*
 * Each label becomes a TextView styled from the XML attributes or the constructor's defaults, and
 * its click goes to onLabelClicked. That method calls the click listener, then changes the
 * selection according to the select type. The list of selected positions is the only selection
 * state; setSelected keeps it, each label's selected state and the change listener in step, and
 * ignores calls that would change nothing. onMeasure and onLayout use the same wrapping rule: a
 * label starts a new line when it would pass the right padding edge, unless it is the first on its
 * line.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LabelsView library (com.donkingliang.labels): a view group that shows each label
 * as a TextView, wraps them onto lines, and keeps and reports the selection.
 * Optional XML attributes, read by name when the app declares them as attrs (res-auto):
 * selectType (enum NONE=1, SINGLE=2, SINGLE_IRREVOCABLY=3, MULTI=4; default NONE), maxSelect (int),
 * labelTextColor, labelTextSize, labelBackground, wordMargin, lineMargin,
 * labelTextPaddingLeft/Top/Right/Bottom.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);
        final int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType get(int value) {
            for (SelectType t : values()) {
                if (t.value == value) return t;
            }
            return NONE;
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private ColorStateList textColor;
    private float textSizePx;
    private Drawable.ConstantState backgroundState;
    private int wordMargin, lineMargin;
    private int padLeft, padTop, padRight, padBottom;
    private final List<Object> datas = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        wordMargin = lineMargin = (int) (8 * dp);
        padLeft = padRight = (int) (10 * dp);
        padTop = padBottom = (int) (4 * dp);
        textSizePx = 14 * getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a;
            if ((a = attr(attrs, "selectType")) != null) { selectType = SelectType.get(a.getInt(0, 1)); a.recycle(); }
            if ((a = attr(attrs, "maxSelect")) != null) { maxSelect = a.getInt(0, 0); a.recycle(); }
            if ((a = attr(attrs, "labelTextColor")) != null) { textColor = a.getColorStateList(0); a.recycle(); }
            if ((a = attr(attrs, "labelTextSize")) != null) { textSizePx = a.getDimension(0, textSizePx); a.recycle(); }
            if ((a = attr(attrs, "labelBackground")) != null) {
                Drawable d = a.getDrawable(0);
                if (d != null) backgroundState = d.getConstantState();
                a.recycle();
            }
            if ((a = attr(attrs, "wordMargin")) != null) { wordMargin = a.getDimensionPixelSize(0, wordMargin); a.recycle(); }
            if ((a = attr(attrs, "lineMargin")) != null) { lineMargin = a.getDimensionPixelSize(0, lineMargin); a.recycle(); }
            if ((a = attr(attrs, "labelTextPaddingLeft")) != null) { padLeft = a.getDimensionPixelSize(0, padLeft); a.recycle(); }
            if ((a = attr(attrs, "labelTextPaddingTop")) != null) { padTop = a.getDimensionPixelSize(0, padTop); a.recycle(); }
            if ((a = attr(attrs, "labelTextPaddingRight")) != null) { padRight = a.getDimensionPixelSize(0, padRight); a.recycle(); }
            if ((a = attr(attrs, "labelTextPaddingBottom")) != null) { padBottom = a.getDimensionPixelSize(0, padBottom); a.recycle(); }
        }
        if (textColor == null) {
            textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.DKGRAY});
        }
    }

    /** Reads one attribute by name, if the app declares it; null when absent or not set. */
    private TypedArray attr(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) return null;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        datas.clear();
        selected.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                addLabel(labels.get(i), labels.get(i), i);
            }
        }
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !datas.isEmpty()) {
            setSelected(0, true);
        }
    }

    private void addLabel(Object data, CharSequence text, final int position) {
        final TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        label.setPadding(padLeft, padTop, padRight, padBottom);
        label.setBackground(backgroundState != null ? backgroundState.newDrawable().mutate() : defaultBackground());
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLabelClicked(position);
            }
        });
        datas.add(data);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private Drawable defaultBackground() {
        float r = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(r);
        normal.setStroke(Math.max(1, (int) (r / 4)), Color.LTGRAY);
        GradientDrawable checked = new GradientDrawable();
        checked.setCornerRadius(r);
        checked.setColor(0xFF00A0E8);
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_selected}, checked);
        d.addState(new int[]{}, normal);
        return d;
    }

    private void onLabelClicked(int position) {
        TextView label = (TextView) getChildAt(position);
        if (clickListener != null) {
            clickListener.onLabelClick(label, datas.get(position), position);
        }
        boolean isSelected = selected.contains(position);
        switch (selectType) {
            case SINGLE:
            case SINGLE_IRREVOCABLY:
                if (isSelected) {
                    if (selectType == SelectType.SINGLE) setSelected(position, false);
                } else {
                    for (Integer other : new ArrayList<>(selected)) setSelected(other, false);
                    setSelected(position, true);
                }
                break;
            case MULTI:
                if (isSelected) {
                    setSelected(position, false);
                } else if (maxSelect <= 0 || selected.size() < maxSelect) {
                    setSelected(position, true);
                }
                break;
            default:
                break;
        }
    }

    private void setSelected(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || selected.contains(position) == select) return;
        if (select) selected.add(position); else selected.remove(Integer.valueOf(position));
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, datas.get(position), select, position);
        }
    }

    public void setSelectType(SelectType type) {
        selectType = type == null ? SelectType.NONE : type;
        clearAllSelect();
        if (selectType == SelectType.SINGLE_IRREVOCABLY && !datas.isEmpty()) setSelected(0, true);
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /** Selects the labels at the given positions (as far as the select type allows). */
    public void setSelects(int... positions) {
        if (selectType == SelectType.NONE) return;
        for (int p : positions) {
            if (p < 0 || p >= datas.size()) continue;
            if (selectType != SelectType.MULTI) {
                for (Integer other : new ArrayList<>(selected)) setSelected(other, false);
            } else if (maxSelect > 0 && selected.size() >= maxSelect) {
                break;
            }
            setSelected(p, true);
        }
    }

    public void clearAllSelect() {
        if (selectType == SelectType.SINGLE_IRREVOCABLY) return;
        for (Integer p : new ArrayList<>(selected)) setSelected(p, false);
    }

    /** Selected positions, in the order they were selected. */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selected);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer p : selected) list.add((T) datas.get(p));
        return list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(datas);
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        clickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        selectChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int avail = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > avail) {
                height += lineHeight + lineMargin;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            x += wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int avail = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > avail) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
