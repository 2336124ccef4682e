// Stand-in for CameraX ContextUtil.
package network;

import android.content.Context;

public final class AppContexts {
    public static Context getApplicationContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
