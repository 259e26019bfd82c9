/*
 * Provides PodcastsRepository to Dagger by passing the PodcastsApi from apiProvider to
 * PodcastsModule.Companion.providePodcastsRepository.
 */
package ru.pelrorex.modules.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.podcasts.api.PodcastsApi;
import ru.pelrorex.modules.podcasts.repository.PodcastsRepository;

public final class PodcastsModule_Companion_ProvidePodcastsRepositoryFactory implements Factory<PodcastsRepository> {
  private final Provider<PodcastsApi> apiProvider;

  public PodcastsModule_Companion_ProvidePodcastsRepositoryFactory(
      Provider<PodcastsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PodcastsRepository get() {
    // Nothing is cached here: each call asks apiProvider anew and builds a repository through the
    // module method, so any reuse depends on the provider passed in.
    return providePodcastsRepository(apiProvider.get());
  }

  public static PodcastsModule_Companion_ProvidePodcastsRepositoryFactory create(
      Provider<PodcastsApi> apiProvider) {
    return new PodcastsModule_Companion_ProvidePodcastsRepositoryFactory(apiProvider);
  }

  public static PodcastsRepository providePodcastsRepository(PodcastsApi api) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PodcastsModule.Companion.providePodcastsRepository(api));
  }
}
