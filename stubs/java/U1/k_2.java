// Stand-in for Material DropdownMenuEndIconDelegate.
package U1;

import android.widget.AutoCompleteTextView;

public final class k_2 {
    public final AutoCompleteTextView autoComplete;

    public k_2(AutoCompleteTextView autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void u() {
        if (autoComplete.isPopupShowing()) {
            autoComplete.dismissDropDown();
        } else {
            autoComplete.showDropDown();
        }
    }
}
