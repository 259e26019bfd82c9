/*
 * Fills the injectable fields of a MigrationManager that already exists, rather than building one.
 * injectMembers reads the ten eager providers right away and writes each value through a matching
 * static inject method, in declaration order. The two migration providers are instead wrapped in
 * Lazy handles, so those migrations are built only when MigrationManager first calls get() on
 * them. The static methods assign fields directly, so they also let a caller set a single field
 * with a value it supplies itself.
 */
package ru.pelrorex.update;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.bettingpartnertest.BettingPartnerLinkHandler;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.core.user.UIPreferences;

public final class MigrationManager_MembersInjector implements MembersInjector<MigrationManager> {
  private final Provider<Context> ctx;

  /**
   * Boxed provider whose value injectAppVersion takes as an int, so a null from it would throw
   * NullPointerException on unboxing during injection.
   */
  private final Provider<Integer> appVersion;

  private final Provider<AppPreferences> prefs;

  private final Provider<UIPreferences> uiPrefs;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<Analytics> analytics;

  private final Provider<ApplicationConfig> appConfig;

  private final Provider<LanguageFeatures> languageFeatures;

  private final Provider<CoroutineScope> applicationScope;

  private final Provider<BettingPartnerLinkHandler> bettingPartnerLinkHandler;

  /**
   * Held as plain providers; injectMembers turns them into Lazy values, so the migration objects
   * are not created while the manager is being injected.
   */
  private final Provider<TransferSvFavoritesMigration> transferSvFavorites;

  private final Provider<LogoutMigration> logoutMigration;

  public MigrationManager_MembersInjector(Provider<Context> ctx, Provider<Integer> appVersion,
      Provider<AppPreferences> prefs, Provider<UIPreferences> uiPrefs,
      Provider<ImageLoader> imageLoader, Provider<Analytics> analytics,
      Provider<ApplicationConfig> appConfig, Provider<LanguageFeatures> languageFeatures,
      Provider<CoroutineScope> applicationScope,
      Provider<BettingPartnerLinkHandler> bettingPartnerLinkHandler,
      Provider<TransferSvFavoritesMigration> transferSvFavorites,
      Provider<LogoutMigration> logoutMigration) {
    this.ctx = ctx;
    this.appVersion = appVersion;
    this.prefs = prefs;
    this.uiPrefs = uiPrefs;
    this.imageLoader = imageLoader;
    this.analytics = analytics;
    this.appConfig = appConfig;
    this.languageFeatures = languageFeatures;
    this.applicationScope = applicationScope;
    this.bettingPartnerLinkHandler = bettingPartnerLinkHandler;
    this.transferSvFavorites = transferSvFavorites;
    this.logoutMigration = logoutMigration;
  }

  public static void injectCtx(MigrationManager instance, Context ctx) {
    instance.ctx = ctx;
  }

  public static void injectAppVersion(MigrationManager instance, int appVersion) {
    instance.appVersion = appVersion;
  }

  public static void injectPrefs(MigrationManager instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectUiPrefs(MigrationManager instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(MigrationManager instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(MigrationManager instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppConfig(MigrationManager instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLanguageFeatures(MigrationManager instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }

  public static void injectApplicationScope(MigrationManager instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectBettingPartnerLinkHandler(MigrationManager instance,
      BettingPartnerLinkHandler bettingPartnerLinkHandler) {
    instance.bettingPartnerLinkHandler = bettingPartnerLinkHandler;
  }

  /**
   * The field receives the Lazy itself, not a migration; the migration is created by the first
   * get() on it, and later calls return that same object.
   */
  public static void injectTransferSvFavorites(MigrationManager instance,
      Lazy<TransferSvFavoritesMigration> transferSvFavorites) {
    instance.transferSvFavorites = transferSvFavorites;
  }

  public static void injectLogoutMigration(MigrationManager instance,
      Lazy<LogoutMigration> logoutMigration) {
    instance.logoutMigration = logoutMigration;
  }

  /**
   * Must run before MigrationManager uses any of these fields, since until then they keep their
   * default values. Each call reads every eager provider again and makes new Lazy wrappers, so
   * injecting the same instance twice replaces the handles it would later use to build migrations.
   */
  @Override
  public void injectMembers(MigrationManager instance) {
    injectCtx(instance, ctx.get());
    injectAppVersion(instance, appVersion.get());
    injectPrefs(instance, prefs.get());
    injectUiPrefs(instance, uiPrefs.get());
    injectImageLoader(instance, imageLoader.get());
    injectAnalytics(instance, analytics.get());
    injectAppConfig(instance, appConfig.get());
    injectLanguageFeatures(instance, languageFeatures.get());
    injectApplicationScope(instance, applicationScope.get());
    injectBettingPartnerLinkHandler(instance, bettingPartnerLinkHandler.get());
    // DoubleCheck.lazy uses double-checked locking, so concurrent get() calls still create the
    // migration at most once per Lazy.
    injectTransferSvFavorites(instance, DoubleCheck.lazy(transferSvFavorites));
    injectLogoutMigration(instance, DoubleCheck.lazy(logoutMigration));
  }
}
