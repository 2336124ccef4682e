/*
 * Runs app-start initializers declared in a metadata Bundle, creating each one once and in
 * dependency order. getInstance returns one shared registry. registerFromBundle collects the
 * classes whose metadata value equals a marker resource string and calls initialize for each.
 * initialize builds an initializer through its no-argument constructor, builds its dependencies
 * first by recursion, and caches each result by class, using a set of classes in progress to
 * detect cycles.
 */
package app.startup;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import net.vellanix.signatureapp.R;

public final class InitializerRegistry {
    public static volatile InitializerRegistry instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet registeredClasses;
    public final HashMap instances;

    public InitializerRegistry(Context context) {
        this.appContext = context.getApplicationContext();
        this.registeredClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static InitializerRegistry getInstance(Context context) {
        // Double-checked locking: the volatile field makes a registry built by one thread visible
        // to others, and the second null check under the lock stops two racing callers from each
        // building one. Once the instance exists, later context arguments are ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InitializerRegistry(context);
                }
            }
        }
        return instance;
    }

    public final void registerFromBundle(Bundle bundle) {
        String string = this.appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set is shared by all top-level calls. Each finished class is
                // removed from it, so it holds only the chain currently being built.
                HashSet initializing = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // Only entries whose value equals the marker string name initializer classes.
                    if (string.equals(bundle.getString(key, null))) {
                        // A key that names no loadable class ends the whole scan with a
                        // StartupException, while a class that is not an Initializer is skipped
                        // silently.
                        Class cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.registeredClasses.add(cls);
                        }
                    }
                }
                Iterator registered = this.registeredClasses.iterator();
                while (registered.hasNext()) {
                    initialize((Class) registered.next(), initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initialize(Class cls, HashSet initializing) {
        if (Trace.isEnabled()) {
            Trace.beginSection(cls.getSimpleName());
        }
        try {
            // The cycle check comes before the cache check. Take A depending on B and B depending
            // on A: A enters the set, then B enters, B's dependency A is not cached yet, and the
            // nested call finds A in the set and throws.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (this.instances.containsKey(cls)) {
                return this.instances.get(cls);
            }
            initializing.add(cls);
            try {
                // Any failure from here on, including a cycle found deeper in the dependency
                // chain, is wrapped in a StartupException by the catch below.
                Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                List dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator it = dependencies.iterator();
                    while (it.hasNext()) {
                        Class dependency = (Class) it.next();
                        if (!this.instances.containsKey(dependency)) {
                            initialize(dependency, initializing);
                        }
                    }
                }
                Object created = initializer.create(this.appContext);
                initializing.remove(cls);
                // A class leaves the in-progress set only after create succeeds. Its result is
                // then cached, so later requests get the same object.
                this.instances.put(cls, created);
                return created;
            } catch (Throwable throwable) {
                throw new StartupException(throwable);
            }
        } finally {
            Trace.endSection();
        }
    }
}
