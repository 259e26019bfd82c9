/*
 * Creates FullscreenInitializationTask objects for Dagger by pairing a FullscreenAdHolder with a
 * FullscreenAdLoader. create and the constructor just keep the two providers. Each get() call asks
 * both providers for a value, holder first and loader second, and passes them to newInstance,
 * which invokes the task constructor. No state beyond the providers is kept, so repeated get()
 * calls yield distinct task objects.
 */
package ru.pelrorex.modules.core.initialization.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAdLoader;
import ru.pelrorex.modules.core.util.ads.FullscreenAdHolder;

public final class FullscreenInitializationTask_Factory implements Factory<FullscreenInitializationTask> {
    private final Provider<FullscreenAdHolder> fullscreenAdHolderProvider;
    private final Provider<FullscreenAdLoader> fullscreenAdLoaderProvider;

    public FullscreenInitializationTask_Factory(Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
            Provider<FullscreenAdLoader> fullscreenAdLoaderProvider) {
        this.fullscreenAdHolderProvider = fullscreenAdHolderProvider;
        this.fullscreenAdLoaderProvider = fullscreenAdLoaderProvider;
    }

    @Override
    public FullscreenInitializationTask get() {
        return newInstance(fullscreenAdHolderProvider.get(), fullscreenAdLoaderProvider.get());
    }

    public static FullscreenInitializationTask_Factory create(
            Provider<FullscreenAdHolder> fullscreenAdHolderProvider,
            Provider<FullscreenAdLoader> fullscreenAdLoaderProvider) {
        return new FullscreenInitializationTask_Factory(fullscreenAdHolderProvider, fullscreenAdLoaderProvider);
    }

    /**
     * Direct construction path that takes ready dependencies instead of providers.
     */
    public static FullscreenInitializationTask newInstance(FullscreenAdHolder fullscreenAdHolder,
            FullscreenAdLoader fullscreenAdLoader) {
        return new FullscreenInitializationTask(fullscreenAdHolder, fullscreenAdLoader);
    }
}
