/*
 * Populates twelve dependency fields of a MatchOnlineFragment. The constructor stores one provider
 * per field, and injectMembers pulls a value from each in declaration order and hands it to a
 * static helper that assigns the field directly. Three fields receive javax providers rather than
 * objects, so the fragment can request task instances later. The URL resolver arrives wrapped in a
 * Dagger Lazy, so it is built only when first used. The static helpers let callers set single
 * fields with values they already hold.
 */
package ru.pelrorex.modules.match.ui.fragments.matchonline;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.util.HostChangeHelper;
import ru.pelrorex.modules.core.util.PromobetOnboarding;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.match.legacy.tasks.LoadLiveVideosTask;
import ru.pelrorex.modules.match.legacy.tasks.match.MatchOnlineStateTask;
import ru.pelrorex.modules.match.legacy.tasks.match.VoteForTeamTask;

public final class MatchOnlineFragment_MembersInjector implements MembersInjector<MatchOnlineFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  /**
   * The outer provider yields an inner javax Provider, which the fragment keeps and calls get() on
   * whenever it needs a VoteForTeamTask. A task can therefore be obtained per use instead of once
   * at injection. The state and live-video task fields below follow the same pattern.
   */
  private final Provider<javax.inject.Provider<VoteForTeamTask>> voteTasksProvider;

  private final Provider<javax.inject.Provider<MatchOnlineStateTask>> stateTasksProvider;

  private final Provider<javax.inject.Provider<LoadLiveVideosTask>> liveVideoTasksProvider;

  private final Provider<PromobetOnboarding> promobetOnboardingProvider;

  /**
   * Typed as the generic AndroidX ViewModelProvider.Factory rather than a screen-specific factory
   * type.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HostChangeHelper> hostChangeHelperProvider;

  /**
   * Never read with get() here; injectMembers wraps this provider in a Lazy instead.
   */
  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public MatchOnlineFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<javax.inject.Provider<VoteForTeamTask>> voteTasksProvider,
      Provider<javax.inject.Provider<MatchOnlineStateTask>> stateTasksProvider,
      Provider<javax.inject.Provider<LoadLiveVideosTask>> liveVideoTasksProvider,
      Provider<PromobetOnboarding> promobetOnboardingProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HostChangeHelper> hostChangeHelperProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
    this.voteTasksProvider = voteTasksProvider;
    this.stateTasksProvider = stateTasksProvider;
    this.liveVideoTasksProvider = liveVideoTasksProvider;
    this.promobetOnboardingProvider = promobetOnboardingProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hostChangeHelperProvider = hostChangeHelperProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order and
   * passing the three nested provider parameters through untouched.
   */
  public static MembersInjector<MatchOnlineFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<CalendarDelegate> calendarDelegateProvider,
      Provider<javax.inject.Provider<VoteForTeamTask>> voteTasksProvider,
      Provider<javax.inject.Provider<MatchOnlineStateTask>> stateTasksProvider,
      Provider<javax.inject.Provider<LoadLiveVideosTask>> liveVideoTasksProvider,
      Provider<PromobetOnboarding> promobetOnboardingProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HostChangeHelper> hostChangeHelperProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new MatchOnlineFragment_MembersInjector(imageLoaderProvider, favMatchManagerProvider, calendarManagerProvider, calendarDelegateProvider, voteTasksProvider, stateTasksProvider, liveVideoTasksProvider, promobetOnboardingProvider, viewModelFactoryProvider, hostChangeHelperProvider, urlResolverProvider, languageFeaturesProvider);
  }

  @Override
  public void injectMembers(MatchOnlineFragment instance) {
    // Fields are set in this fixed order. No helper reads another field, so the order matters only
    // if a provider's get() has side effects.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavMatchManager(instance, favMatchManagerProvider.get());
    injectCalendarManager(instance, calendarManagerProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
    // Only one inner provider is fetched per injection; each later task comes from calling get()
    // on it inside the fragment.
    injectVoteTasks(instance, voteTasksProvider.get());
    injectStateTasks(instance, stateTasksProvider.get());
    injectLiveVideoTasks(instance, liveVideoTasksProvider.get());
    injectPromobetOnboarding(instance, promobetOnboardingProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHostChangeHelper(instance, hostChangeHelperProvider.get());
    // DoubleCheck.lazy defers the provider call until the fragment first calls get() on the Lazy.
    // It then keeps that same UrlOpenResolver and returns it on later calls, so injection alone
    // never builds a resolver.
    injectUrlResolver(instance, DoubleCheck.lazy(urlResolverProvider));
    injectLanguageFeatures(instance, languageFeaturesProvider.get());
  }

  public static void injectImageLoader(MatchOnlineFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFavMatchManager(MatchOnlineFragment instance,
      FavoriteMatchesManager favMatchManager) {
    instance.favMatchManager = favMatchManager;
  }

  public static void injectCalendarManager(MatchOnlineFragment instance,
      CalendarManager calendarManager) {
    instance.calendarManager = calendarManager;
  }

  public static void injectCalendarDelegate(MatchOnlineFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }

  /**
   * Stores the provider itself; this helper creates no VoteForTeamTask.
   */
  public static void injectVoteTasks(MatchOnlineFragment instance,
      javax.inject.Provider<VoteForTeamTask> voteTasks) {
    instance.voteTasks = voteTasks;
  }

  public static void injectStateTasks(MatchOnlineFragment instance,
      javax.inject.Provider<MatchOnlineStateTask> stateTasks) {
    instance.stateTasks = stateTasks;
  }

  public static void injectLiveVideoTasks(MatchOnlineFragment instance,
      javax.inject.Provider<LoadLiveVideosTask> liveVideoTasks) {
    instance.liveVideoTasks = liveVideoTasks;
  }

  public static void injectPromobetOnboarding(MatchOnlineFragment instance,
      PromobetOnboarding promobetOnboarding) {
    instance.promobetOnboarding = promobetOnboarding;
  }

  public static void injectViewModelFactory(MatchOnlineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectHostChangeHelper(MatchOnlineFragment instance,
      HostChangeHelper hostChangeHelper) {
    instance.hostChangeHelper = hostChangeHelper;
  }

  /**
   * Takes the Lazy wrapper, not a resolver, so a caller passing a value directly must wrap it
   * first.
   */
  public static void injectUrlResolver(MatchOnlineFragment instance,
      Lazy<UrlOpenResolver> urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectLanguageFeatures(MatchOnlineFragment instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
