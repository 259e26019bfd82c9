/*
 * Supplies the TagApi service to the Dagger graph. get pulls a Retrofit from its provider, and the
 * static provideTagApi delegates to MatchModule.Companion and checks the result for null.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.pelrorex.modules.core.api.TagApi;

/**
 * Builds the TagApi service from the injected Retrofit instance each time get is called.
 */
public final class MatchModule_Companion_ProvideTagApiFactory implements Factory<TagApi> {
  /**
   * The Retrofit is fetched through this provider inside get, not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public MatchModule_Companion_ProvideTagApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagApi get() {
    return provideTagApi(retrofitProvider.get());
  }

  public static MatchModule_Companion_ProvideTagApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MatchModule_Companion_ProvideTagApiFactory(retrofitProvider);
  }

  public static TagApi provideTagApi(Retrofit retrofit) {
    // A null from the module method makes this throw a NullPointerException, so no null TagApi is
    // handed out.
    return Preconditions.checkNotNullFromProvides(MatchModule.Companion.provideTagApi(retrofit));
  }
}
