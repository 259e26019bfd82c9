/*
 * Dagger members injector for MainActivity: it keeps fourteen providers, and injectMembers
 * resolves each one in turn and hands the value to a static helper that assigns the matching
 * activity field. The set includes two view model factories, a MutableStateFlow<Boolean> sidebar
 * state of the same type ContainerActivity receives, and router, navigator and feature objects.
 * The helpers assign without checks, so a null from a provider becomes a null field. Because
 * fields are written directly, they must remain accessible from this package.
 */
package ru.pelrorex.modules.core.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial;
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySwitchDiscovery;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.SectionSwitcher;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.manualupdate.ui.viewmodels.InAppUpdateViewModel;
import ru.pelrorex.modules.core.navigator.SearchNavigator;
import ru.pelrorex.modules.core.navigator.VerificationNavigator;
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder;
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription;
import ru.pelrorex.modules.core.ui.util.AppBarScrollingManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Holds providers rather than instances, so nothing is created before injection; each provider
   * is read once per injectMembers call, and whether it returns a fresh or a shared object depends
   * on its binding's scope.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<InAppUpdateViewModel.Factory> inAppUpdateViewModelFactoryProvider;
  /**
   * ContainerActivity receives a provider of the same type; whether both activities end up with
   * one flow instance depends on how that binding is scoped.
   */
  private final Provider<MutableStateFlow<Boolean>> sidebarStateProvider;
  private final Provider<MainRouter> mainRouterProvider;
  private final Provider<BadgeCounter> badgeCounterProvider;
  /**
   * The provider name carries a Delegate suffix that the NotificationSubscription type lacks; its
   * value ends up in notificationSubscriptionDelegate.
   */
  private final Provider<NotificationSubscription> notificationSubscriptionDelegateProvider;
  private final Provider<SectionSwitcher> sectionSwitcherProvider;
  private final Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider;
  private final Provider<AppBarScrollingManager> appBarScrollingManagerProvider;
  private final Provider<SearchNavigator> searchNavigatorProvider;
  private final Provider<VerificationNavigator> verificationNavigatorProvider;
  private final Provider<BirthdaySpecial> birthdaySpecialProvider;
  private final Provider<BirthdaySwitchDiscovery> birthdaySwitchDiscoveryProvider;
  private final Provider<LanguageFeatures> languageFeaturesProvider;

  /**
   * Only stores the providers; no dependency is resolved while the injector is constructed.
   */
  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InAppUpdateViewModel.Factory> inAppUpdateViewModelFactoryProvider,
      Provider<MutableStateFlow<Boolean>> sidebarStateProvider,
      Provider<MainRouter> mainRouterProvider, Provider<BadgeCounter> badgeCounterProvider,
      Provider<NotificationSubscription> notificationSubscriptionDelegateProvider,
      Provider<SectionSwitcher> sectionSwitcherProvider,
      Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider,
      Provider<AppBarScrollingManager> appBarScrollingManagerProvider,
      Provider<SearchNavigator> searchNavigatorProvider,
      Provider<VerificationNavigator> verificationNavigatorProvider,
      Provider<BirthdaySpecial> birthdaySpecialProvider,
      Provider<BirthdaySwitchDiscovery> birthdaySwitchDiscoveryProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppUpdateViewModelFactoryProvider = inAppUpdateViewModelFactoryProvider;
    this.sidebarStateProvider = sidebarStateProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.badgeCounterProvider = badgeCounterProvider;
    this.notificationSubscriptionDelegateProvider = notificationSubscriptionDelegateProvider;
    this.sectionSwitcherProvider = sectionSwitcherProvider;
    this.sidebarSwitcherHolderProvider = sidebarSwitcherHolderProvider;
    this.appBarScrollingManagerProvider = appBarScrollingManagerProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.verificationNavigatorProvider = verificationNavigatorProvider;
    this.birthdaySpecialProvider = birthdaySpecialProvider;
    this.birthdaySwitchDiscoveryProvider = birthdaySwitchDiscoveryProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Fields are set in the listed order; if a provider throws, later fields stay unset while
   * earlier ones keep their values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppUpdateViewModelFactory(instance, inAppUpdateViewModelFactoryProvider.get());
    injectSidebarState(instance, sidebarStateProvider.get());
    injectMainRouter(instance, mainRouterProvider.get());
    injectBadgeCounter(instance, badgeCounterProvider.get());
    injectNotificationSubscriptionDelegate(instance, notificationSubscriptionDelegateProvider.get());
    injectSectionSwitcher(instance, sectionSwitcherProvider.get());
    injectSidebarSwitcherHolder(instance, sidebarSwitcherHolderProvider.get());
    injectAppBarScrollingManager(instance, appBarScrollingManagerProvider.get());
    injectSearchNavigator(instance, searchNavigatorProvider.get());
    injectVerificationNavigator(instance, verificationNavigatorProvider.get());
    injectBirthdaySpecial(instance, birthdaySpecialProvider.get());
    injectBirthdaySwitchDiscovery(instance, birthdaySwitchDiscoveryProvider.get());
    injectLanguageFeatures(instance, languageFeaturesProvider.get());
  }

  /**
   * Each static helper is a single assignment that a component may call on its own to set one
   * field, overwriting any value already there.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * InAppUpdateViewModel.Factory is a separate type from the general ViewModelProvider.Factory
   * above, so the two factories are injected independently.
   */
  public static void injectInAppUpdateViewModelFactory(MainActivity instance,
      InAppUpdateViewModel.Factory inAppUpdateViewModelFactory) {
    instance.inAppUpdateViewModelFactory = inAppUpdateViewModelFactory;
  }

  /**
   * Same shape as ContainerActivity_MembersInjector.injectSidebarState, but it writes
   * MainActivity's own field.
   */
  public static void injectSidebarState(MainActivity instance,
      MutableStateFlow<Boolean> sidebarState) {
    instance.sidebarState = sidebarState;
  }

  public static void injectMainRouter(MainActivity instance, MainRouter mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectBadgeCounter(MainActivity instance, BadgeCounter badgeCounter) {
    instance.badgeCounter = badgeCounter;
  }

  public static void injectNotificationSubscriptionDelegate(MainActivity instance,
      NotificationSubscription notificationSubscriptionDelegate) {
    instance.notificationSubscriptionDelegate = notificationSubscriptionDelegate;
  }

  public static void injectSectionSwitcher(MainActivity instance,
      SectionSwitcher sectionSwitcher) {
    instance.sectionSwitcher = sectionSwitcher;
  }

  public static void injectSidebarSwitcherHolder(MainActivity instance,
      SidebarSwitcherHolder sidebarSwitcherHolder) {
    instance.sidebarSwitcherHolder = sidebarSwitcherHolder;
  }

  public static void injectAppBarScrollingManager(MainActivity instance,
      AppBarScrollingManager appBarScrollingManager) {
    instance.appBarScrollingManager = appBarScrollingManager;
  }

  public static void injectSearchNavigator(MainActivity instance,
      SearchNavigator searchNavigator) {
    instance.searchNavigator = searchNavigator;
  }

  public static void injectVerificationNavigator(MainActivity instance,
      VerificationNavigator verificationNavigator) {
    instance.verificationNavigator = verificationNavigator;
  }

  public static void injectBirthdaySpecial(MainActivity instance,
      BirthdaySpecial birthdaySpecial) {
    instance.birthdaySpecial = birthdaySpecial;
  }

  public static void injectBirthdaySwitchDiscovery(MainActivity instance,
      BirthdaySwitchDiscovery birthdaySwitchDiscovery) {
    instance.birthdaySwitchDiscovery = birthdaySwitchDiscovery;
  }

  public static void injectLanguageFeatures(MainActivity instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
