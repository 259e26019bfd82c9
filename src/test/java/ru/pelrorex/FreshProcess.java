package ru.pelrorex;

import java.lang.reflect.Field;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import ru.pelrorex.modules.core.applinks.core.AppLink;

/**
 * Robolectric creates a new Application for each test in the same class loader, where Android starts
 * a new process: before each test's Application is created, this clears what the app's Application
 * sets once a process (AppLink's scheme, which it refuses to set twice; Glide's view target tag id, which
 * Glide refuses after its first request). Registered in
 * META-INF/services.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field scheme = AppLink.class.getDeclaredField("scheme");
            scheme.setAccessible(true);
            scheme.set(null, null);
            // Glide's view targets: SportsApplication sets their tag id, which Glide refuses once a request used it
            Field tagUsed = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            tagUsed.setAccessible(true);
            tagUsed.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
