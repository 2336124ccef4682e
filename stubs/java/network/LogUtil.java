// Stand-in for CameraX Logger.
package network;

import android.util.Log;

public final class LogUtil {
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
