/*
 * Sets a fragment's image-loader field from a stored provider, which calls one get per injection
 * and hands the result to a static setter that other code can also call directly.
 */
package ru.pelrorex.modules.playoff.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class PlayoffStageFragment_MembersInjector implements MembersInjector<PlayoffStageFragment> {
    private final Provider<ImageLoader> imageLoaderProvider;

    public PlayoffStageFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PlayoffStageFragment instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    public static void injectImageLoader(PlayoffStageFragment fragment, ImageLoader imageLoader) {
        // The field must be visible in this package, since it is assigned here without a setter.
        fragment.imageLoader = imageLoader;
    }
}
