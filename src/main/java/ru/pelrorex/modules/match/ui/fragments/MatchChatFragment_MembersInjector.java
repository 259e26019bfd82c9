/*
 * Fills two fields of a MatchChatFragment through Dagger's MembersInjector. injectMembers asks the
 * data source provider for a value first and the image loader second, and assigns each straight to
 * the fragment. The static helpers each set one field, so a single field can be injected on its
 * own.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class MatchChatFragment_MembersInjector implements MembersInjector<MatchChatFragment> {

    private final Provider<DataSourceProvider> dataSourceProviderProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public MatchChatFragment_MembersInjector(Provider<DataSourceProvider> dataSourceProviderProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.dataSourceProviderProvider = dataSourceProviderProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(MatchChatFragment instance) {
        // get() runs on every injection, so whether separate fragments share one instance depends
        // on the provider's scope.
        injectDataSourceProvider(instance, dataSourceProviderProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    @InjectedFieldSignature("ru.pelrorex.modules.match.ui.fragments.MatchChatFragment.dataSourceProvider")
    public static void injectDataSourceProvider(MatchChatFragment instance,
            DataSourceProvider dataSourceProvider) {
        // The field is assigned directly from this package, so it cannot be private in
        // MatchChatFragment.
        instance.dataSourceProvider = dataSourceProvider;
    }

    @InjectedFieldSignature("ru.pelrorex.modules.match.ui.fragments.MatchChatFragment.imageLoader")
    public static void injectImageLoader(MatchChatFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
