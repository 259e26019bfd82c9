/*
 * Supplies SpecialTargetingBuilder.Factory, the factory class nested in SpecialTargetingBuilder,
 * from four providers: the application config, the auth manager, the user group provider and the
 * segments provider. The create method only keeps the providers. Each get resolves all four, and
 * newInstance passes them in that order to the nested class's constructor.
 */
package ru.pelrorex.modules.ads.framework.unite.special;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class SpecialTargetingBuilder_Factory_Factory implements Factory<SpecialTargetingBuilder.Factory> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Holds a provider of the user group provider, so get resolves it to one
   * SpecialTargetingUserGroupProvider just before construction.
   */
  private final Provider<SpecialTargetingUserGroupProvider> userGroupProvider;

  private final Provider<SpecialTargetingSegmentsProvider> segmentsProvider;

  public SpecialTargetingBuilder_Factory_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SpecialTargetingUserGroupProvider> userGroupProvider,
      Provider<SpecialTargetingSegmentsProvider> segmentsProvider) {
    this.appConfigProvider = appConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.userGroupProvider = userGroupProvider;
    this.segmentsProvider = segmentsProvider;
  }

  @Override
  public SpecialTargetingBuilder.Factory get() {
    // A fresh SpecialTargetingBuilder.Factory is made on every call. Whether its dependencies are
    // shared between calls depends on the providers passed to create.
    return newInstance(appConfigProvider.get(), authManagerProvider.get(), userGroupProvider.get(), segmentsProvider.get());
  }

  public static SpecialTargetingBuilder_Factory_Factory create(
      Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SpecialTargetingUserGroupProvider> userGroupProvider,
      Provider<SpecialTargetingSegmentsProvider> segmentsProvider) {
    return new SpecialTargetingBuilder_Factory_Factory(appConfigProvider, authManagerProvider, userGroupProvider, segmentsProvider);
  }

  public static SpecialTargetingBuilder.Factory newInstance(ApplicationConfig appConfig,
      AuthManager authManager, SpecialTargetingUserGroupProvider userGroupProvider,
      SpecialTargetingSegmentsProvider segmentsProvider) {
    return new SpecialTargetingBuilder.Factory(appConfig, authManager, userGroupProvider, segmentsProvider);
  }
}
