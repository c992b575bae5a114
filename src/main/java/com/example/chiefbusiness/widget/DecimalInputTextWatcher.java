package com.example.chiefbusiness.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a money field to at most decimalDigits places after the point. A leading point becomes
 * "0.", so the text stays parseable.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private EditText editText;
    private int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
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
        if (text.startsWith(".")) {
            // Re-enters this watcher with "0." in place.
            s.insert(0, "0");
            return;
        }
        int point = text.indexOf(".");
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            // 多余的小数位删除，例如 "1.234" 变为 "1.23"
            s.delete(point + decimalDigits + 1, text.length());
        }
    }
}
