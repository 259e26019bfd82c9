/*
 * Supplies an AdidasApi to Dagger by calling the module's provideTeamApi with a Retrofit taken
 * from its provider on each get call.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.adidas.api.AdidasApi;

public final class AppModule_ProvideTeamApiFactory implements Factory<AdidasApi> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideTeamApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AdidasApi get() {
        // The Retrofit is fetched before the module method runs. A null result fails here with the
        // given message, so it never reaches an injection site.
        return Preconditions.checkNotNull(this.module.provideTeamApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AdidasApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideTeamApiFactory(module, retrofitProvider);
    }
}
