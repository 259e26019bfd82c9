/*
 * Injects TagActivityBase's dependencies from fourteen Providers supplied once at construction
 * through create or the constructor. injectMembers first passes the ten base-activity providers to
 * BaseActivity_MembersInjector's static helpers, then sets this class's four own fields.
 * favoriteTasks receives the Provider itself, while imageLoader, favoritesTaskManager and
 * favManager each receive one instance taken from get() at injection time. The four static inject
 * methods set those same fields one at a time, so other injectors can reuse them.
 */
package ru.pelrorex.modules.match.ui.activities.base;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.tasks.FavoriteTask;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.ui.activities.BaseActivity_MembersInjector;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.match.ui.util.ImageLoader;

/**
 * Holds no state beyond the providers, so one injector can be applied to any number of
 * TagActivityBase instances.
 */
public final class TagActivityBase_MembersInjector implements MembersInjector<TagActivityBase> {
  /**
   * Each provider field is final and set once in the constructor; the first ten are only passed on
   * to the base-class helpers, the last four fill TagActivityBase's own fields.
   */
  private final Provider<IConfig> configProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<IAppLinkHandler> appLinkHandlerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<FavoriteTask> favoriteTasksProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesTaskManager> favoritesTaskManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  /**
   * The parameter order must match create and the order in which the component passes providers;
   * two providers of the same type in swapped positions would compile but inject the wrong object.
   */
  public TagActivityBase_MembersInjector(
      Provider<IConfig> configProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<FavoriteTask> favoriteTasksProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // These null checks run only when Java assertions are enabled, so with assertions off a null
    // provider is stored and fails later, inside injectMembers.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appLinkHandlerProvider != null;
    this.appLinkHandlerProvider = appLinkHandlerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert favoriteTasksProvider != null;
    this.favoriteTasksProvider = favoriteTasksProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert favoritesTaskManagerProvider != null;
    this.favoritesTaskManagerProvider = favoritesTaskManagerProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  /**
   * Static factory that forwards its fourteen arguments unchanged to the constructor and returns
   * the result as the MembersInjector interface.
   */
  public static MembersInjector<TagActivityBase> create(
      Provider<IConfig> configProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<IAppLinkHandler> appLinkHandlerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<FavoriteTask> favoriteTasksProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesTaskManager> favoritesTaskManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    return new TagActivityBase_MembersInjector(
        configProvider,
        analyticsProvider,
        showAdProvider,
        executorProvider,
        authManagerProvider,
        pushManagerProvider,
        eventManagerProvider,
        preferencesProvider,
        appLinkHandlerProvider,
        inputMethodManagerProvider,
        favoriteTasksProvider,
        imageLoaderProvider,
        favoritesTaskManagerProvider,
        favManagerProvider);
  }

  @Override
  public void injectMembers(TagActivityBase instance) {
    // A null instance is rejected before any provider is touched, so a failed call makes no get()
    // calls at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before this class's own four, so the inherited members are
    // already filled when favoriteTasks and the rest are assigned.
    BaseActivity_MembersInjector.injectConfig(instance, configProvider);
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivity_MembersInjector.injectShowAd(instance, showAdProvider);
    BaseActivity_MembersInjector.injectExecutor(instance, executorProvider);
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider);
    BaseActivity_MembersInjector.injectPushManager(instance, pushManagerProvider);
    BaseActivity_MembersInjector.injectEventManager(instance, eventManagerProvider);
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider);
    BaseActivity_MembersInjector.injectAppLinkHandler(instance, appLinkHandlerProvider);
    BaseActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider);
    // The Provider is stored rather than one instance, so the activity can call get() whenever it
    // needs a FavoriteTask instead of sharing the one made at injection.
    instance.favoriteTasks = favoriteTasksProvider;
    // get() runs here once per injection; the activity keeps that single object until it is
    // injected again.
    instance.imageLoader = imageLoaderProvider.get();
    instance.favoritesTaskManager = favoritesTaskManagerProvider.get();
    instance.favManager = favManagerProvider.get();
  }

  /**
   * Stores the Provider without calling it, which matches how injectMembers treats favoriteTasks.
   */
  public static void injectFavoriteTasks(
      TagActivityBase instance, Provider<FavoriteTask> favoriteTasks) {
    instance.favoriteTasks = favoriteTasks;
  }

  /**
   * Calls get() right away and stores the result, which matches what injectMembers does for
   * imageLoader.
   */
  public static void injectImageLoader(
      TagActivityBase instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Calls get() once and keeps the returned manager, the same as the favoritesTaskManager step in
   * injectMembers.
   */
  public static void injectFavoritesTaskManager(
      TagActivityBase instance, Provider<FavoritesTaskManager> favoritesTaskManagerProvider) {
    instance.favoritesTaskManager = favoritesTaskManagerProvider.get();
  }

  /**
   * Calls get() once and stores the FavoritesManager it returns, the same as the last step of
   * injectMembers.
   */
  public static void injectFavManager(
      TagActivityBase instance, Provider<FavoritesManager> favManagerProvider) {
    instance.favManager = favManagerProvider.get();
  }
}
