// Stand-in for Material ClearTextEndIconDelegate.
package U1;

import android.view.View;
import android.widget.EditText;

public final class d_2 {
    public EditText i;
    public View endIcon;

    public void q() {
        endIcon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
