package com.quavalio.b.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a valid decimal while it is typed: at most `decimals` digits after the
 * point, a leading point becomes "0.", and a leading zero may only be followed by the point.
 */
public class ExamineTextWatcher implements TextWatcher {

    private final int decimals;
    private final EditText editText;

    public ExamineTextWatcher(int decimals, EditText editText) {
        this.decimals = decimals;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int point = fixed.indexOf('.');
        if (point >= 0 && fixed.length() - point - 1 > decimals) {
            fixed = fixed.substring(0, point + 1 + decimals);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // Setting the text runs this watcher again; the fixed text is already valid, so that
            // pass changes nothing.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
