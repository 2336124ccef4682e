// Stand-in for Material PasswordToggleEndIconDelegate.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordToggleEndIconDelegate {
    public EditText editText;
    public CompoundButton toggle;

    public void refreshIconState() {
        toggle.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
