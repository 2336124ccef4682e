// Stand-in for Material ClearTextEndIconDelegate.
package U1;

import android.view.View;
import android.widget.EditText;

public final class d_2 {
    public final EditText i;
    public final View endIcon;

    public d_2(EditText i, View endIcon) {
        this.i = i;
        this.endIcon = endIcon;
    }

    public void q() {
        endIcon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
