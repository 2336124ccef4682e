// Stand-in for Material DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoComplete;

    public void showHideDropdown() {
        if (autoComplete.isPopupShowing()) {
            autoComplete.dismissDropDown();
        } else {
            autoComplete.showDropDown();
        }
    }
}
