// Stand-in for AndroidX App Startup Initializer.
package androidx.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    List dependencies();

    Object create(Context context);
}
