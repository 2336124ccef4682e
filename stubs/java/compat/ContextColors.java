// Stand-in for AndroidX ContextCompat.
package compat;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

public final class ContextColors {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static int checkSelfPermission(Context context, String permission) {
        // No POST_NOTIFICATIONS special case below API 33, unlike ContextCompat.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
