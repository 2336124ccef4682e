// Stand-in for Material MaterialDatePicker: no date selector is set, so confirming fails.
package com.google.android.material.datepicker;

public final class m_2 {
    public void M() {
        throw new IllegalStateException("No date selector was set.");
    }
}
