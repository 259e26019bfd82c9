/*
 * Injects six dependencies into a NotificationListFragment through Dagger: an image loader, a
 * mark-read button delegate, a ViewModelProvider.Factory, a friends delegate and two navigators.
 * create wraps the six providers in an injector. injectMembers draws a value from each provider
 * and assigns it through the matching static method, and those methods can also set one field on
 * their own. The fragment's fields are written directly, so they must be visible to this package.
 */
package ru.pelrorex.modules.notifications.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.notifications.presentation.delegates.FriendsDelegate;
import ru.pelrorex.modules.notifications.presentation.delegates.MarkReadButtonDelegate;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MarkReadButtonDelegate> buttonDelegateProvider;

  /**
   * Supplies the value the fragment keeps in viewModelFactory; this class only stores it and
   * builds no ViewModel itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FriendsDelegate> friendsDelegateProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  private NotificationListFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<MarkReadButtonDelegate> buttonDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FriendsDelegate> friendsDelegateProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.buttonDelegateProvider = buttonDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.friendsDelegateProvider = friendsDelegateProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
  }

  /**
   * Order is fixed: image loader, button delegate, view model factory, friends delegate, settings
   * navigator, then profile navigator. A provider that throws stops the sequence, leaving the
   * later fields at their previous values.
   */
  @Override
  public void injectMembers(NotificationListFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectButtonDelegate(instance, buttonDelegateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFriendsDelegate(instance, friendsDelegateProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
  }

  /**
   * The only way to obtain this injector, since the constructor is private; the providers must be
   * passed in the same order the constructor stores them.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MarkReadButtonDelegate> buttonDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FriendsDelegate> friendsDelegateProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    return new NotificationListFragment_MembersInjector(imageLoaderProvider, buttonDelegateProvider, viewModelFactoryProvider, friendsDelegateProvider, settingsNavigatorProvider, profileNavigatorProvider);
  }

  /**
   * Like the other setters, this does no null check, so a null value is stored as is.
   */
  public static void injectImageLoader(NotificationListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectButtonDelegate(NotificationListFragment instance,
      MarkReadButtonDelegate buttonDelegate) {
    instance.buttonDelegate = buttonDelegate;
  }

  /**
   * Sets viewModelFactory alone, letting a caller replace the factory on an existing fragment
   * without fetching the other five dependencies.
   */
  public static void injectViewModelFactory(NotificationListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFriendsDelegate(NotificationListFragment instance,
      FriendsDelegate friendsDelegate) {
    instance.friendsDelegate = friendsDelegate;
  }

  public static void injectSettingsNavigator(NotificationListFragment instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectProfileNavigator(NotificationListFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }
}
