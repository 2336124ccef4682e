// Stand-in for Material DropdownMenuEndIconDelegate.
package U1;

import android.widget.AutoCompleteTextView;

public final class k_2 {
    public AutoCompleteTextView autoComplete;

    public void u() {
        if (autoComplete.isPopupShowing()) {
            autoComplete.dismissDropDown();
        } else {
            autoComplete.showDropDown();
        }
    }
}
