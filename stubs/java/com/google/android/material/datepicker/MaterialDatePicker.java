// Stand-in for Material MaterialDatePicker: no date selector is set, so confirming fails.
package com.google.android.material.datepicker;

public final class MaterialDatePicker {
    public void getDateSelector() {
        throw new IllegalStateException("No date selector was set.");
    }
}
