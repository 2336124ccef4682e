/*
 * Wraps single platform calls behind static methods: building a camera output configuration from a
 * size and class, clipping a rectangle out of a canvas, setting a configuration's color mode, and
 * looking up or creating a notification channel under one fixed channel id.
 */
package app.signature;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class ApiCompat {
    public static OutputConfiguration createOutputConfiguration(Size size, Class c) {
        return new OutputConfiguration(size, c);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String string) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and the id must be the same one
        // getAvailabilityChannel looks up, or the lookup will not find this channel.
        return new NotificationChannel("com.google.android.gms.availability", string, 4);
    }
}
