/*
 * Builds SplashViewModel instances by combining a caller-supplied ApplinkInitializationTask.Params
 * with seven dependencies taken from injection providers. It does not implement Factory, whose
 * no-argument get could not take that runtime value; the caller passes params and the providers
 * fill in the rest. create and the constructor only store the providers, and newInstance forwards
 * all eight values to the SplashViewModel constructor in one fixed order.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.initialization.InitializationManager;
import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.util.InitializationLogger;
import ru.pelrorex.modules.core.util.SplashLogBuilder;

@SuppressWarnings({"javadoc"})
public final class SplashViewModel_Factory {
  // Providers are kept rather than their values, so each get call resolves every dependency anew.
  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<ApplicationConfig> applicationConfigProvider;

  private final Provider<InitializationManager> initManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<InitializationLogger> initLoggerProvider;

  private final Provider<SplashLogBuilder> logBuilderProvider;

  private final Provider<AppPreferences> prefsProvider;

  // The argument order must match create, which forwards its providers here unchanged.
  public SplashViewModel_Factory(Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<InitializationManager> initManagerProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<InitializationLogger> initLoggerProvider,
      Provider<SplashLogBuilder> logBuilderProvider, Provider<AppPreferences> prefsProvider) {
    this.functionsConfigProvider = functionsConfigProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.initManagerProvider = initManagerProvider;
    this.showAdProvider = showAdProvider;
    this.initLoggerProvider = initLoggerProvider;
    this.logBuilderProvider = logBuilderProvider;
    this.prefsProvider = prefsProvider;
  }

  public SplashViewModel get(ApplinkInitializationTask.Params params) {
    // Params goes first, then one freshly resolved value per provider in constructor order;
    // calling get twice with different Params yields two separate view models.
    return newInstance(params, functionsConfigProvider.get(), applicationConfigProvider.get(), initManagerProvider.get(), showAdProvider.get(), initLoggerProvider.get(), logBuilderProvider.get(), prefsProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<ApplicationConfig> applicationConfigProvider,
      Provider<InitializationManager> initManagerProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<InitializationLogger> initLoggerProvider,
      Provider<SplashLogBuilder> logBuilderProvider, Provider<AppPreferences> prefsProvider) {
    return new SplashViewModel_Factory(functionsConfigProvider, applicationConfigProvider, initManagerProvider, showAdProvider, initLoggerProvider, logBuilderProvider, prefsProvider);
  }

  // Lets callers that already hold all eight values build the view model without going through
  // providers.
  public static SplashViewModel newInstance(ApplinkInitializationTask.Params params, FunctionsConfig functionsConfig,
      ApplicationConfig applicationConfig, InitializationManager initManager,
      ShowAdHolder showAd, InitializationLogger initLogger, SplashLogBuilder logBuilder,
      AppPreferences prefs) {
    return new SplashViewModel(params, functionsConfig, applicationConfig, initManager, showAd, initLogger, logBuilder, prefs);
  }
}
