// Stand-in for Material PasswordToggleEndIconDelegate.
package U1;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class x_2 {
    public EditText f;
    public CompoundButton toggle;

    public void q() {
        toggle.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
