/*
 * Tests the App Startup wiring: the manifest's InitializationProvider, how InitializerRegistry
 * reads meta-data, dependency order and cycle detection. Initializers A, B, D and E extend C and
 * differ only in what dependencies returns. Each create call appends its class to the shared
 * created list, which the tests then inspect. The first test swaps ProfileSupport's default
 * callback and restores it in finally.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.startup.InitializationProvider;
import app.camera.util.ProfileSupport;
import app.camera.util.ResultCallback;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static so that every initializer instance writes to one list; the dependency test clears it
     * first because it outlives each test.
     */
    static final List<Class> created = new ArrayList<>();

    public static class C implements Initializer {
        public List dependencies() {
            Class c = getClass();
            // C has no dependencies, A and B depend on each other, and D and E both depend on C.
            return c == C.class ? List.of() : List.of(c == A.class ? B.class : c == B.class ? A.class : C.class);
        }
        /**
         * Returns the initializer itself as the created instance.
         */
        public Object create(Context context) { created.add(getClass()); return this; }
    }
    public static class A extends C {}
    public static class B extends C {}
    public static class D extends C {}
    public static class E extends C {}

    /**
     * Meta-data entries whose value is "androidx.startup" name initializers, which the registry
     * finds when it reads the bundle.
     */
    private static void register(Bundle meta, Class... types) {
        for (Class type : types) meta.putString(type.getName(), "androidx.startup");
        new InitializerRegistry(RuntimeEnvironment.getApplication()).registerFromBundle(meta);
    }

    // The manifest provider creates ProfileInstallerInitializer once; 5-6 s later the writer reports 3 off the main thread.
    @Test
    public void providerWritesProfileOnceAfterFiveSeconds() throws Exception {
        // Synchronized because the report is expected to arrive off the main thread while the test
        // thread reads it.
        List<Object> reports = Collections.synchronizedList(new ArrayList<>());
        // The latch counts to two, so a second report would be caught; a single report leaves
        // await returning false.
        CountDownLatch two = new CountDownLatch(2);
        ResultCallback saved = ProfileSupport.defaultCallback;
        ProfileSupport.defaultCallback = new ResultCallback() {
            public void onResult(int id, Serializable data) {
                // Records the result id, or "main" if the callback ran on the main looper, so the
                // final list also checks which thread reported.
                reports.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : id);
                two.countDown();
            }
            public void onCompressedAsset() {}
        };
        // Cleared so the provider builds a new registry instead of reusing the one from another
        // test.
        InitializerRegistry.instance = null;
        try {
            Robolectric.setupContentProvider(InitializationProvider.class);
            assertEquals(Collections.singleton(ProfileInstallerInitializer.class), InitializerRegistry.instance.instances.keySet());
            // Advances the paused main looper by 4.9 s; the write must not have run yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertFalse(two.await(200, TimeUnit.MILLISECONDS));
            assertTrue(reports.isEmpty());
            // Another 1.2 s passes the 5 s mark (6.1 s in all), so the delayed write can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            // Waiting one more second shows that no second report comes.
            assertFalse(two.await(1, TimeUnit.SECONDS));
            assertEquals(Collections.singletonList(3), reports);
        } finally {
            ProfileSupport.defaultCallback = saved;
        }
    }

    // A dependency shared by two initializers is created once, before both; other meta-data is not an initializer.
    @Test
    public void dependenciesComeFirstAndOnce() {
        created.clear();
        Bundle meta = new Bundle();
        // A's entry has a different value and is ignored; if it were read, A would pull in B and
        // hit the cycle.
        meta.putString(A.class.getName(), "other");
        register(meta, D.class, E.class);
        // C, the shared dependency, comes first, and a total of 3 means C is created once, plus D
        // and E.
        assertEquals(C.class, created.get(0));
        assertEquals(3, created.size());
    }

    // Two initializers that depend on each other are refused.
    @Test
    public void dependencyCycleIsRefused() {
        try {
            // A depends on B and B on A, so registering both must throw a StartupException that
            // names the cycle.
            register(new Bundle(), A.class, B.class);
            // An AssertionError is not a StartupException, so it escapes the catch when no
            // exception is thrown.
            throw new AssertionError("no cycle error");
        } catch (StartupException e) {
            assertTrue(e.getMessage().contains("Cycle detected"));
        }
    }
}
