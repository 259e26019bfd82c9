/*
 * Builds PodcastsListViewModel from a repository, the apps link string and a ToastManager. get
 * reads all three providers and delegates to newInstance, so every call yields a new view model
 * with the values current at that time.
 */
package ru.pelrorex.modules.podcasts.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.podcasts.repository.PodcastsRepository;

public final class PodcastsListViewModel_Factory implements Factory<PodcastsListViewModel> {
  private final Provider<PodcastsRepository> repositoryProvider;

  /**
   * Supplies the link passed to the view model as podcastsAppsLink.
   */
  private final Provider<String> podcastsAppsLinkProvider;

  private final Provider<ToastManager> toastManagerProvider;

  public PodcastsListViewModel_Factory(Provider<PodcastsRepository> repositoryProvider,
      Provider<String> podcastsAppsLinkProvider, Provider<ToastManager> toastManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.podcastsAppsLinkProvider = podcastsAppsLinkProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  @Override
  public PodcastsListViewModel get() {
    return newInstance(repositoryProvider.get(), podcastsAppsLinkProvider.get(), toastManagerProvider.get());
  }

  public static PodcastsListViewModel_Factory create(
      Provider<PodcastsRepository> repositoryProvider, Provider<String> podcastsAppsLinkProvider,
      Provider<ToastManager> toastManagerProvider) {
    return new PodcastsListViewModel_Factory(repositoryProvider, podcastsAppsLinkProvider, toastManagerProvider);
  }

  /**
   * Static builder for callers that already hold the three values; the arguments go to the
   * constructor in the same order as the providers.
   */
  public static PodcastsListViewModel newInstance(PodcastsRepository repository,
      String podcastsAppsLink, ToastManager toastManager) {
    return new PodcastsListViewModel(repository, podcastsAppsLink, toastManager);
  }
}
