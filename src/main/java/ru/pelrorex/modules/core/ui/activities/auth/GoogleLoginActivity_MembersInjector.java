/*
 * Fills the injectable fields of GoogleLoginActivity from providers. The nine base-activity
 * dependencies are set through BaseActivity_MembersInjector's static helpers. After that, gson,
 * localeHolder and cookieManager each receive one instance, while infoTasks and regTasks receive
 * the providers themselves, so the activity can create tasks later when it needs them.
 */
package ru.pelrorex.modules.core.ui.activities.auth;

import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.events.EventManager;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.modules.core.tasks.auth.GoogleRegistrationTask;
import ru.pelrorex.modules.core.tasks.auth.SocialAuthInfoTask;
import ru.pelrorex.modules.core.ui.activities.BaseActivity_MembersInjector;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class GoogleLoginActivity_MembersInjector implements MembersInjector<GoogleLoginActivity> {
  /**
   * One provider for each injected dependency, kept so that every injectMembers call draws from
   * them again.
   */
  private final Provider<IConfig> configProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ShowAdHolder> showAdProvider;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<PushManager> pushManagerProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;
  private final Provider<CookieManager> cookieManagerProvider;
  private final Provider<SocialAuthInfoTask> infoTasksProvider;
  private final Provider<GoogleRegistrationTask> regTasksProvider;

  public GoogleLoginActivity_MembersInjector(
      Provider<IConfig> configProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<ShowAdHolder> showAdProvider, 
      Provider<TaskExecutor> executorProvider, 
      Provider<AuthManager> authManagerProvider, 
      Provider<PushManager> pushManagerProvider, 
      Provider<AppPreferences> preferencesProvider, 
      Provider<InputMethodManager> inputMethodManagerProvider, 
      Provider<EventManager> eventManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<ILocaleHolder> localeHolderProvider, 
      Provider<CookieManager> cookieManagerProvider, 
      Provider<SocialAuthInfoTask> infoTasksProvider, 
      Provider<GoogleRegistrationTask> regTasksProvider) {  
    // Each check is an assertion, so a null provider is only caught here when the runtime has
    // assertions enabled; otherwise it fails later in injectMembers.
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
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert infoTasksProvider != null;
    this.infoTasksProvider = infoTasksProvider;
    assert regTasksProvider != null;
    this.regTasksProvider = regTasksProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, taking the fourteen providers in
   * the same order.
   */
  public static MembersInjector<GoogleLoginActivity> create(
      Provider<IConfig> configProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<ShowAdHolder> showAdProvider, 
      Provider<TaskExecutor> executorProvider, 
      Provider<AuthManager> authManagerProvider, 
      Provider<PushManager> pushManagerProvider, 
      Provider<AppPreferences> preferencesProvider, 
      Provider<InputMethodManager> inputMethodManagerProvider, 
      Provider<EventManager> eventManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<ILocaleHolder> localeHolderProvider, 
      Provider<CookieManager> cookieManagerProvider, 
      Provider<SocialAuthInfoTask> infoTasksProvider, 
      Provider<GoogleRegistrationTask> regTasksProvider) {  
    return new GoogleLoginActivity_MembersInjector(
        configProvider, 
        analyticsProvider, 
        showAdProvider, 
        executorProvider, 
        authManagerProvider, 
        pushManagerProvider, 
        preferencesProvider, 
        inputMethodManagerProvider, 
        eventManagerProvider, 
        gsonProvider, 
        localeHolderProvider, 
        cookieManagerProvider, 
        infoTasksProvider, 
        regTasksProvider);
  }

  @Override
  public void injectMembers(GoogleLoginActivity instance) {
    // Fails with an explicit message on a null target instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields come first; each helper receives the provider, not a value.
    BaseActivity_MembersInjector.injectConfig(instance, configProvider);
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider);
    BaseActivity_MembersInjector.injectShowAd(instance, showAdProvider);
    BaseActivity_MembersInjector.injectExecutor(instance, executorProvider);
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider);
    BaseActivity_MembersInjector.injectPushManager(instance, pushManagerProvider);
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider);
    BaseActivity_MembersInjector.injectInputMethodManager(instance, inputMethodManagerProvider);
    BaseActivity_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // These three get a value at injection time, so the activity keeps whatever instance each
    // provider returned during this call.
    instance.gson = gsonProvider.get();
    instance.localeHolder = localeHolderProvider.get();
    instance.cookieManager = cookieManagerProvider.get();
    // The providers are stored as they are; no task object exists until the activity calls get()
    // on one of them.
    instance.infoTasks = infoTasksProvider;
    instance.regTasks = regTasksProvider;
  }
}
