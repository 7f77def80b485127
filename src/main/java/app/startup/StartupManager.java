/*
 * Runs AndroidX Startup initializers in three stages. First, discoverAndInitialize reads the
 * meta-data of the InitializationProvider entry and registerFromMetadata records the listed
 * Initializer classes. Then initialize creates each class after its dependencies. Created values
 * are cached in the initialized map, keyed by initializer class. The initializing set passed down
 * one call chain marks classes still under construction, which is how a dependency cycle is
 * detected. getInstance gives a process-wide instance, and getOrCreate and get create a value on
 * first request under the shared lock.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Discovers the {@link Initializer}s declared in the meta-data of {@link InitializationProvider}
 * and creates them, together with their dependencies, at most once each.
 */
public final class StartupManager {

    @NonNull
    public final Context appContext;
    /**
     * Guards creation of the singleton and every getOrCreate call; discoverAndInitialize does not
     * take it.
     */
    public static final Object lock = new Object();
    @NonNull
    public final Set<Class<? extends Initializer<?>>> discovered;
    @NonNull
    public final Map<Class<?>, Object> initialized;

    @Nullable
    public static volatile StartupManager instance;

    public StartupManager(@NonNull Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    @NonNull
    public static StartupManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            // Looks up the provider by this package's name and the InitializationProvider class
            // name, asking for its meta-data. A missing provider is rethrown as StartupException.
            ComponentName provider = new ComponentName(appContext.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo providerInfo = appContext
                    .getPackageManager()
                    .getProviderInfo(provider, PackageManager.GET_META_DATA);

            Bundle metadata = providerInfo.metaData;
            registerFromMetadata(metadata);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only meta-data entries whose value equals the androidx_startup string are treated as class
     * names. Classes that do not implement Initializer are passed over without error, but a name
     * with no matching class throws StartupException. A null bundle does nothing.
     */
    public void registerFromMetadata(@Nullable Bundle metadata) {
        // Initialize components that are discovered from
        // AndroidManifest.
        String startup = appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            discovered.add(component);
                        }
                    }
                }
                // Every class in discovered is initialized, including ones recorded by earlier
                // calls, and already created ones come from the cache. One initializing set is
                // shared by the whole loop.
                for (Class<? extends Initializer<?>> component : discovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Retrieves a component given a {@link Class}. If the component is not present or hasn't been
     * instantiated yet in the {@link StartupManager} an instance of the concrete component
     * will be created.
     *
     * @param component A {@link Class} which inherits {@link Initializer}.
     * @param <T>       The type T created by a {@link Initializer}
     * @return An instance of type T, created by an {@link Initializer}.
     */
    @NonNull
    public <T> T getOrCreate(@NonNull Class<? extends Initializer<?>> component) {
        synchronized (lock) {
            T instance = (T) initialized.get(component);
            if (instance == null) {
                Set<Class<?>> initializing = new HashSet<>();
                instance = initialize(component, initializing);
            }
            return instance;
        }
    }

    @NonNull
    public final <T> T initialize(@NonNull Class<? extends Initializer<?>> component, @NonNull Set<Class<?>> initializing) {
        boolean traceEnabled = Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Reaching a class that is already in initializing means a dependency chain led back
            // to it. Example: A depends on B and B on A. initialize(A) adds A and recurses into B,
            // then B recurses into A, and this check throws. The error surfaces wrapped in
            // StartupException by the enclosing catch.
            if (initializing.contains(component)) {
                String message =
                        String.format(
                                "Cannot initialize %s. Cycle detected.", component.getName()
                        );
                throw new IllegalStateException(message);
            }
            T result;
            if (!initialized.containsKey(component)) {
                result = null;
                // The class is added before its dependencies are built and removed only after
                // create returns, so the mark covers the whole subtree.
                initializing.add(component);
                try {
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // Dependencies that were already created are skipped; the rest are
                            // built first so that create can use them.
                            if (!initialized.containsKey(clazz)) {
                                initialize(clazz, initializing);
                            }
                        }
                    }
                    result = (T) initializer.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure here is wrapped as StartupException, whether it comes from
                    // reflection, a dependency or create itself. In that case the component is
                    // never added to initialized.
                    throw new StartupException(throwable);
                }
            } else {
                result = (T) initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }

    @NonNull
    public <T> T get(@NonNull Class<? extends Initializer<T>> initializer) {
        return getOrCreate(initializer);
    }

    public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> component) {
        // True only for classes recorded by registerFromMetadata, not for those created only
        // through getOrCreate.
        return discovered.contains(component);
    }
}
