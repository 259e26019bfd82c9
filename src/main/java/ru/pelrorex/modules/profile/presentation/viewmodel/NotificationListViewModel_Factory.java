/*
 * Builds NotificationListViewModel objects for Dagger. The factory holds providers for the
 * repository, the item builder and the new-notifications model. Each get() resolves all three and
 * forwards them to newInstance, which calls the view-model constructor. Every get() therefore
 * constructs a fresh view model.
 */
package ru.pelrorex.modules.profile.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.profile.data.NotificationRepository;
import ru.pelrorex.modules.profile.data.model.NewNotificationsModel;
import ru.pelrorex.modules.profile.utils.NotificationItemBuilder;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<NewNotificationsModel> newNotificationsModelProvider;

  private final Provider<NotificationItemBuilder> builderProvider;

  /**
   * The fields are assigned in a different order from the parameters, which changes nothing.
   * Callers only depend on the parameter order: repository, builder, model, the same order
   * create() and newInstance() use.
   */
  public NotificationListViewModel_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<NotificationItemBuilder> builderProvider,
      Provider<NewNotificationsModel> newNotificationsModelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newNotificationsModelProvider = newNotificationsModelProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Providers are resolved left to right: repository, then item builder, then new-notifications
    // model.
    return newInstance(repositoryProvider.get(), builderProvider.get(), newNotificationsModelProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<NotificationItemBuilder> builderProvider,
      Provider<NewNotificationsModel> newNotificationsModelProvider) {
    return new NotificationListViewModel_Factory(repositoryProvider, builderProvider, newNotificationsModelProvider);
  }

  public static NotificationListViewModel newInstance(NotificationRepository repository,
      NotificationItemBuilder builder, NewNotificationsModel newNotificationsModel) {
    return new NotificationListViewModel(repository, builder, newNotificationsModel);
  }
}
