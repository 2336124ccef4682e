/*
 * Runs one of three startup steps chosen by task id. Id 0, posted with a delay from CameraTask
 * type 0, starts a single-thread pool and hands it id 1. Id 1 writes the profile with an inline
 * executor and the default callback. Any other id syncs application locales on API 33 and later.
 * If the locales service component is not yet enabled, the locales the system already holds for
 * the app are looked up. When they are empty, tags from local storage are applied, and then the
 * component is enabled so this happens only once. Every path through that last branch sets
 * Delegate.localesSynced.
 */
package app.camera.util;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import appcompat.AppCompatDelegateImpl;

import appcompatimpl.Delegate;

import androidx.collection.ArraySet;

import localestorage.LocaleStorage;

import localesupport.LocaleSet;
import localesupport.PlatformLocaleSet;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {
    public final Context context;
    /**
     * Chooses the branch in run(): 0, 1, or any other value.
     */
    public final int taskId;

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskId) {
            case 0:
                // A pool with no core threads, at most one thread and an unbounded queue runs task
                // 1 off the calling thread.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleInitTask(context, 1));
                return;
            case 1: {
                InlineExecutor listener = new InlineExecutor();
                ResultCallback c = ProfileSupport.defaultCallback;
                // The false flag is passed through to writeProfile unchanged.
                ProfileSupport.writeProfile(context, listener, c, false);
                return;
            }
            default: {
                int i = Build.VERSION.SDK_INT;
                if (i >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // Until the service is enabled, hand stored locales to the system once
                    if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                        LocaleSet locales;
                        // The labeled block lets the search jump straight to the stored-locales
                        // check once it finds a locale list.
                        resolve: {
                            if (i >= 33) {
                                ArraySet delegates = Delegate.activeDelegates;
                                delegates.getClass();
                                Iterator iterator = delegates.iterator();
                                while (true) {
                                    Object systemService;
                                    if (iterator.hasNext()) {
                                        // Delegates are held weakly, so entries whose delegate or
                                        // context is gone are skipped.
                                        Delegate delegate = (Delegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppCompatDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    // Only the first live delegate's locale service is consulted.
                                    // If that service is null, the search stops with no locales.
                                    if (systemService != null) {
                                        LocaleList list = ((LocaleManager) systemService).getApplicationLocales();
                                        locales = new LocaleSet(new PlatformLocaleSet(list));
                                        break resolve;
                                    }
                                    break;
                                }
                                // No usable delegate, or no service, counts as an empty locale
                                // set.
                                locales = LocaleSet.EMPTY;
                            } else {
                                locales = Delegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleSet.EMPTY;
                                }
                            }
                        }
                        // Stored tags are applied only when the system reports no app locales, so
                        // a selection already held by the system is not overwritten.
                        if (locales.delegate.isEmpty()) {
                            String a = LocaleStorage.readLocaleTags(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(a));
                            }
                        }
                        // Enabling the component (state 1, flag 1 = DONT_KILL_APP) means later
                        // runs skip this whole sync.
                        packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set whether or not the sync ran, so readers know the check has completed.
                Delegate.localesSynced = true;
                return;
            }
        }
    }

    public LocaleInitTask(Context context, int i) {
        this.taskId = i;
        this.context = context;
    }
}
