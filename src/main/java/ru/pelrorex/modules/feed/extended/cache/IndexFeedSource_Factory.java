/*
 * Builds IndexFeedSource instances for dependency injection. Each get() call pulls a fresh value
 * from each of the three providers, passes them to the constructor in the order api, item builder,
 * cache manager, and then hands the new instance to the members injector before returning it. The
 * static create method is the entry point that wires the four collaborators into a new factory.
 */
package ru.pelrorex.modules.feed.extended.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.ui.builders.IndexItemBuilder;

public final class IndexFeedSource_Factory implements Factory<IndexFeedSource> {

    private final MembersInjector<IndexFeedSource> indexFeedSourceMembersInjector;

    private final Provider<ExtendedFeedApi> apiProvider;

    private final Provider<IndexItemBuilder> indexItemsBuilderProvider;

    private final Provider<IndexFeedCacheManager> cacheManagerProvider;

    public IndexFeedSource_Factory(
            MembersInjector<IndexFeedSource> indexFeedSourceMembersInjector,
            Provider<ExtendedFeedApi> apiProvider,
            Provider<IndexItemBuilder> indexItemsBuilderProvider,
            Provider<IndexFeedCacheManager> cacheManagerProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider shows up later as a NullPointerException in get().
        assert indexFeedSourceMembersInjector != null;
        this.indexFeedSourceMembersInjector = indexFeedSourceMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert indexItemsBuilderProvider != null;
        this.indexItemsBuilderProvider = indexItemsBuilderProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public IndexFeedSource get() {
        // Member injection runs after construction, so any injected fields are filled on an
        // already-built object.
        return MembersInjectors.injectMembers(
                indexFeedSourceMembersInjector,
                new IndexFeedSource(
                        apiProvider.get(), indexItemsBuilderProvider.get(), cacheManagerProvider.get()));
    }

    public static Factory<IndexFeedSource> create(
            MembersInjector<IndexFeedSource> indexFeedSourceMembersInjector,
            Provider<ExtendedFeedApi> apiProvider,
            Provider<IndexItemBuilder> indexItemsBuilderProvider,
            Provider<IndexFeedCacheManager> cacheManagerProvider) {
        return new IndexFeedSource_Factory(indexFeedSourceMembersInjector, apiProvider, indexItemsBuilderProvider, cacheManagerProvider);
    }
}
