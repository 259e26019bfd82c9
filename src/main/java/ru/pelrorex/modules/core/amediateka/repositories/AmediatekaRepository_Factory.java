/*
 * Creates a new AmediatekaRepository on each get call from a CoreApi taken from the stored
 * provider. The create method just wraps that provider, so the API is not resolved until get runs.
 */
package ru.pelrorex.modules.core.amediateka.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class AmediatekaRepository_Factory implements Factory<AmediatekaRepository> {
    private final Provider<CoreApi> apiProvider;

    public AmediatekaRepository_Factory(Provider<CoreApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public AmediatekaRepository get() {
        return new AmediatekaRepository(this.apiProvider.get());
    }

    public static Factory<AmediatekaRepository> create(Provider<CoreApi> apiProvider) {
        return new AmediatekaRepository_Factory(apiProvider);
    }
}
