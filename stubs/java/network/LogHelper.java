// Stand-in for CameraX Logger (error level).
package network;

import android.util.Log;

public final class LogHelper {
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }
}
