/*
 * Supplies a NotificationListFragment with a view-model factory, two presentation delegates and an
 * image loader through Dagger's MembersInjector contract. create() or the constructor captures the
 * four providers. injectMembers then asks each provider for a value and passes it to a static
 * setter, which writes the matching fragment field directly. Because of those direct writes, the
 * fields have to be reachable from this package.
 */
package ru.pelrorex.modules.profile.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.profile.presentation.delegates.FriendsDelegate;
import ru.pelrorex.modules.profile.presentation.delegates.MarkReadButtonDelegate;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FriendsDelegate> friendsDelegateProvider;

  private final Provider<MarkReadButtonDelegate> buttonDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public NotificationListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FriendsDelegate> friendsDelegateProvider,
      Provider<MarkReadButtonDelegate> buttonDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.friendsDelegateProvider = friendsDelegateProvider;
    this.buttonDelegateProvider = buttonDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order, so callers can
   * pass them straight through.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FriendsDelegate> friendsDelegateProvider,
      Provider<MarkReadButtonDelegate> buttonDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new NotificationListFragment_MembersInjector(viewModelFactoryProvider, friendsDelegateProvider, buttonDelegateProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // Values are fetched and assigned one by one in this order. If a provider throws partway, the
    // fields before it are already set and the fields after it are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFriendsDelegate(instance, friendsDelegateProvider.get());
    injectButtonDelegate(instance, buttonDelegateProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectViewModelFactory(NotificationListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFriendsDelegate(NotificationListFragment instance,
      FriendsDelegate friendsDelegate) {
    instance.friendsDelegate = friendsDelegate;
  }

  public static void injectButtonDelegate(NotificationListFragment instance,
      MarkReadButtonDelegate buttonDelegate) {
    instance.buttonDelegate = buttonDelegate;
  }

  public static void injectImageLoader(NotificationListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
