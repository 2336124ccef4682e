// Stand-in for AndroidX App Startup Initializer.
package G0;

import android.content.Context;

import java.util.List;

public interface b {
    List a();

    Object b(Context context);
}
