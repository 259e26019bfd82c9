/*
 * Builds MatchCenterRepository objects for Dagger from nine providers: the Android Context,
 * application and sport configuration, preferences, an Apollo GraphQL client, the
 * MatchCenterMapper, and the categories, locale and language managers. The constructor and create
 * only store the providers, so nothing is resolved while the object graph is wired. get resolves
 * all nine on each call and forwards them to newInstance, which passes the same nine values to the
 * repository constructor in the same order.
 */
package ru.pelrorex.modules.matchcenter.data.repositories;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.language.AppLanguageManager;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.matchcenter.data.mappers.MatchCenterMapper;

public final class MatchCenterRepository_Factory implements Factory<MatchCenterRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<SportEtalonConfig> sportEtalonConfigProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * The Apollo client provider is resolved like the others, once per get call, so whether
   * repositories share one client depends on how that provider is scoped.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MatchCenterMapper> mapperProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<AppLanguageManager> languageManagerProvider;

  /**
   * All nine providers are stored as given and none is checked for null here, so a null provider
   * only fails when get calls it.
   */
  public MatchCenterRepository_Factory(Provider<Context> contextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<AppPreferences> preferencesProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<MatchCenterMapper> mapperProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<AppLanguageManager> languageManagerProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.sportEtalonConfigProvider = sportEtalonConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.mapperProvider = mapperProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public MatchCenterRepository get() {
    // Each call queries every provider in declaration order, from Context to AppLanguageManager. A
    // provider that throws therefore aborts the call before later providers are touched, and no
    // repository is created.
    return newInstance(contextProvider.get(), appConfigProvider.get(), sportEtalonConfigProvider.get(), preferencesProvider.get(), apolloClientProvider.get(), mapperProvider.get(), categoriesManagerProvider.get(), localeHolderProvider.get(), languageManagerProvider.get());
  }

  public static MatchCenterRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<SportEtalonConfig> sportEtalonConfigProvider,
      Provider<AppPreferences> preferencesProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<MatchCenterMapper> mapperProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<AppLanguageManager> languageManagerProvider) {
    return new MatchCenterRepository_Factory(contextProvider, appConfigProvider, sportEtalonConfigProvider, preferencesProvider, apolloClientProvider, mapperProvider, categoriesManagerProvider, localeHolderProvider, languageManagerProvider);
  }

  /**
   * Also callable without providers when all nine dependencies are already at hand; it adds no
   * checks and returns a new repository every time.
   */
  public static MatchCenterRepository newInstance(Context context, ApplicationConfig appConfig,
      SportEtalonConfig sportEtalonConfig, AppPreferences preferences, ApolloClient apolloClient,
      MatchCenterMapper mapper, CategoriesManager categoriesManager, ILocaleHolder localeHolder,
      AppLanguageManager languageManager) {
    return new MatchCenterRepository(context, appConfig, sportEtalonConfig, preferences, apolloClient, mapper, categoriesManager, localeHolder, languageManager);
  }
}
