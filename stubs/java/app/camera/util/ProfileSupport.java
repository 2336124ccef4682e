// Stand-in for AndroidX ProfileInstaller (profile writer and profile version constants).
package app.camera.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class ProfileSupport {
    public static final byte[] FORMAT_API_24 = {'0', '0', '1', 0};
    public static final byte[] FORMAT_API_26 = {'0', '0', '5', 0};
    public static final byte[] FORMAT_API_27 = {'0', '0', '9', 0};
    public static final byte[] FORMAT_API_28 = {'0', '1', '0', 0};
    public static final byte[] FORMAT_API_31 = {'0', '1', '5', 0};

    public static ResultCallback defaultCallback = new ResultCallback() {
        @Override
        public void onResult(int id, Serializable serializable) {
        }

        @Override
        public void onCompressedAsset() {
        }
    };

    /**
     * The force flag is ignored, and no earlier install is looked for. ProfileInstaller skips
     * writing when a profile was already written for this install, unless forced.
     */
    public static void writeProfile(Context context, Executor executor, ResultCallback callback, boolean force) {
        Context app = context.getApplicationContext();
        AssetManager assets = app.getAssets();
        AssetFileLoader loader = new AssetFileLoader(assets, executor, callback,
                new File(app.getApplicationInfo().sourceDir).getName(),
                new File(new File("/data/misc/profiles/cur/0", app.getPackageName()), "primary.prof"));
        if (loader.signature == null) {
            loader.dispatchResult(3, Integer.valueOf(Build.VERSION.SDK_INT));
            return;
        }
        boolean writable;
        try {
            writable = loader.cacheFile.exists() ? loader.cacheFile.canWrite() : loader.cacheFile.createNewFile();
        } catch (IOException e) {
            writable = false;
        }
        if (!writable) {
            loader.dispatchResult(4, null);
            return;
        }
        loader.closed = true;
        try (FileInputStream in = loader.openFileInputStream(assets, "dexopt/baseline.prof")) {
            // Without a profile asset there is nothing to install; this stand-in transcodes no profile format.
            loader.dispatchResult(in == null ? 6 : 5, null);
        } catch (IOException e) {
            loader.dispatchResult(7, e);
        }
    }
}
