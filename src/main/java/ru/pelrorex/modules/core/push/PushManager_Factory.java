/*
 * Builds PushManager from eleven dependencies: a Context, a CoroutineScope, config, push
 * preferences, three push tasks, the favorite tag, favorite match and personal digest managers,
 * and the language manager. The factory keeps one provider per dependency, and get() resolves all
 * of them before newInstance forwards them to the constructor. The argument order is the same in
 * the constructor, create, get and newInstance, so adding a dependency means changing all four
 * together.
 */
package ru.pelrorex.modules.core.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.digest.PersonalDigestManager;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.language.AppLanguageManager;
import ru.pelrorex.modules.core.push.task.PushRegistrationTask;
import ru.pelrorex.modules.core.push.task.UpdatePushSettingsTask;
import ru.pelrorex.modules.core.push.task.UpdatePushSubscriptionsTask;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;

  /**
   * The manager receives whatever CoroutineScope this provider returns. This factory adds no
   * lifecycle of its own.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ApplicationConfig> configProvider;

  private final Provider<PushPreferences> preferencesProvider;

  /**
   * This value is named registerPushTokenProvider here but registerPushTokenTask in newInstance.
   * Only the argument position links the two names.
   */
  private final Provider<PushRegistrationTask> registerPushTokenProvider;

  private final Provider<UpdatePushSettingsTask> updatePushSettingsProvider;

  private final Provider<UpdatePushSubscriptionsTask> updatePushSubscriptionsProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<PersonalDigestManager> personalDigestManagerProvider;

  private final Provider<AppLanguageManager> languageManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get(), so building this
   * factory builds none of the eleven dependencies.
   */
  public PushManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<PushPreferences> preferencesProvider,
      Provider<PushRegistrationTask> registerPushTokenProvider,
      Provider<UpdatePushSettingsTask> updatePushSettingsProvider,
      Provider<UpdatePushSubscriptionsTask> updatePushSubscriptionsProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<PersonalDigestManager> personalDigestManagerProvider,
      Provider<AppLanguageManager> languageManagerProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.registerPushTokenProvider = registerPushTokenProvider;
    this.updatePushSettingsProvider = updatePushSettingsProvider;
    this.updatePushSubscriptionsProvider = updatePushSubscriptionsProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.personalDigestManagerProvider = personalDigestManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public PushManager get() {
    // Resolves all eleven providers left to right on every call. If one throws, get() fails and
    // the values already resolved are dropped. No PushManager is cached here, so repeated calls
    // give distinct managers unless the binding around this factory is scoped.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), configProvider.get(), preferencesProvider.get(), registerPushTokenProvider.get(), updatePushSettingsProvider.get(), updatePushSubscriptionsProvider.get(), favTagManagerProvider.get(), favMatchManagerProvider.get(), personalDigestManagerProvider.get(), languageManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can build the factory without calling the
   * constructor directly.
   */
  public static PushManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ApplicationConfig> configProvider,
      Provider<PushPreferences> preferencesProvider,
      Provider<PushRegistrationTask> registerPushTokenProvider,
      Provider<UpdatePushSettingsTask> updatePushSettingsProvider,
      Provider<UpdatePushSubscriptionsTask> updatePushSubscriptionsProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<PersonalDigestManager> personalDigestManagerProvider,
      Provider<AppLanguageManager> languageManagerProvider) {
    return new PushManager_Factory(contextProvider, applicationScopeProvider, configProvider, preferencesProvider, registerPushTokenProvider, updatePushSettingsProvider, updatePushSubscriptionsProvider, favTagManagerProvider, favMatchManagerProvider, personalDigestManagerProvider, languageManagerProvider);
  }

  /**
   * Takes dependencies that are already built, for callers that do not go through providers. The
   * values are passed on as given, with no null checks.
   */
  public static PushManager newInstance(Context context, CoroutineScope applicationScope,
      ApplicationConfig config, PushPreferences preferences,
      PushRegistrationTask registerPushTokenTask, UpdatePushSettingsTask updatePushSettingsTask,
      UpdatePushSubscriptionsTask updatePushSubscriptionsTask,
      FavoriteTagsManager favTagManager, FavoriteMatchesManager favMatchManager,
      PersonalDigestManager personalDigestManager, AppLanguageManager languageManager) {
    return new PushManager(context, applicationScope, config, preferences, registerPushTokenTask, updatePushSettingsTask, updatePushSubscriptionsTask, favTagManager, favMatchManager, personalDigestManager, languageManager);
  }
}
