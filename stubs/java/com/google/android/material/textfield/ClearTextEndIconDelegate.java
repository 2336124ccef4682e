// Stand-in for Material ClearTextEndIconDelegate.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate {
    public EditText editText;
    public View endIcon;

    public void refreshIconState() {
        // Ignores focus, which Material also requires.
        endIcon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
