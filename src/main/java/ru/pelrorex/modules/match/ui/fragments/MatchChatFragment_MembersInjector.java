package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

/**
 * Sets MatchChatFragment's injected fields. The fields must stay non-private, because they are
 * assigned directly.
 */
public final class MatchChatFragment_MembersInjector implements MembersInjector<MatchChatFragment> {

    /**
     * The signature string names the target field and must match it if the field is renamed.
     */
    @InjectedFieldSignature("ru.pelrorex.modules.match.ui.fragments.MatchChatFragment.dataSourceProvider")
    public static void injectDataSourceProvider(MatchChatFragment instance,
            DataSourceProvider dataSourceProvider) {
        instance.dataSourceProvider = dataSourceProvider;
    }

    @InjectedFieldSignature("ru.pelrorex.modules.match.ui.fragments.MatchChatFragment.imageLoader")
    public static void injectImageLoader(MatchChatFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
