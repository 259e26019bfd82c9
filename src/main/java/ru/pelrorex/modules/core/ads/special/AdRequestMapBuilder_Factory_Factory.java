/*
 * Produces instances of the nested type AdRequestMapBuilder.Factory, not of AdRequestMapBuilder
 * itself. It holds providers for the app config, the auth manager, and the special-targeting user
 * group and segments sources. Each get call resolves all four and passes them to newInstance,
 * which invokes the nested class's constructor. The static create and the public constructor are
 * interchangeable ways to build this factory, and neither calls a provider.
 */
package ru.pelrorex.modules.core.ads.special;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingSegmentsProvider;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingUserGroupProvider;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class AdRequestMapBuilder_Factory_Factory implements Factory<AdRequestMapBuilder.Factory> {
  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SpecialTargetingUserGroupProvider> userGroupProvider;

  private final Provider<SpecialTargetingSegmentsProvider> segmentsProvider;

  public AdRequestMapBuilder_Factory_Factory(Provider<ApplicationConfig> appConfigProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SpecialTargetingUserGroupProvider> userGroupProvider,
      Provider<SpecialTargetingSegmentsProvider> segmentsProvider) {
    this.appConfigProvider = appConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.userGroupProvider = userGroupProvider;
    this.segmentsProvider = segmentsProvider;
  }

  @Override
  public AdRequestMapBuilder.Factory get() {
    return newInstance(appConfigProvider.get(), authManagerProvider.get(), userGroupProvider.get(), segmentsProvider.get());
  }

  public static AdRequestMapBuilder_Factory_Factory create(
      Provider<ApplicationConfig> appConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<SpecialTargetingUserGroupProvider> userGroupProvider,
      Provider<SpecialTargetingSegmentsProvider> segmentsProvider) {
    return new AdRequestMapBuilder_Factory_Factory(appConfigProvider, authManagerProvider, userGroupProvider, segmentsProvider);
  }

  public static AdRequestMapBuilder.Factory newInstance(ApplicationConfig appConfig,
      AuthManager authManager, SpecialTargetingUserGroupProvider userGroupProvider,
      SpecialTargetingSegmentsProvider segmentsProvider) {
    // Passes resolved objects rather than the providers, so a builder factory made here cannot
    // fetch fresh ones later; a new get call on this factory is the only way to obtain a builder
    // factory with newly resolved values.
    return new AdRequestMapBuilder.Factory(appConfig, authManager, userGroupProvider, segmentsProvider);
  }
}
