// Stand-in for Material PasswordToggleEndIconDelegate.
package U1;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class x_2 {
    public final EditText f;
    public final CompoundButton toggle;

    public x_2(EditText f, CompoundButton toggle) {
        this.f = f;
        this.toggle = toggle;
    }

    public void q() {
        toggle.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
