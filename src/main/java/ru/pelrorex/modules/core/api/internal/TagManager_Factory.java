/*
 * Builds a TagManager from a TagSearchApi, a FavoritesManager and an ApplicationConfig, each taken
 * from its provider when get is called. Nothing is cached here, so every get returns a new
 * TagManager. Any sharing of the search API, favorites or config between instances comes from how
 * those providers are bound.
 */
package ru.pelrorex.modules.core.api.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.TagSearchApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;

public final class TagManager_Factory implements Factory<TagManager> {
    private final Provider<TagSearchApi> searchApiProvider;
    private final Provider<FavoritesManager> favManagerProvider;
    private final Provider<ApplicationConfig> appConfigProvider;

    public TagManager_Factory(Provider<TagSearchApi> searchApiProvider, Provider<FavoritesManager> favManagerProvider, Provider<ApplicationConfig> appConfigProvider) {
        this.searchApiProvider = searchApiProvider;
        this.favManagerProvider = favManagerProvider;
        this.appConfigProvider = appConfigProvider;
    }

    @Override
    public TagManager get() {
        // Argument order must match the TagManager constructor.
        return new TagManager(this.searchApiProvider.get(), this.favManagerProvider.get(), this.appConfigProvider.get());
    }

    public static Factory<TagManager> create(Provider<TagSearchApi> searchApiProvider, Provider<FavoritesManager> favManagerProvider, Provider<ApplicationConfig> appConfigProvider) {
        return new TagManager_Factory(searchApiProvider, favManagerProvider, appConfigProvider);
    }
}
