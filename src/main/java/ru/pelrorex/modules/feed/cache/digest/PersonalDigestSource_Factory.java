/*
 * Builds PersonalDigestSource objects in two stages. The constructor receives the digest API,
 * application config, resource manager, auth manager and injector. The item builder, cache manager
 * and ad holder are then assigned through FeedDataSource_MembersInjector. All eight providers are
 * kept from construction and queried only when get runs, so nothing is resolved until an instance
 * is requested. create and the public constructor build the same factory, while newInstance
 * performs only the constructor stage.
 */
package ru.pelrorex.modules.feed.cache.digest;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.feed.api.PersonalDigestApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;

public final class PersonalDigestSource_Factory implements Factory<PersonalDigestSource> {
  /**
   * The first five providers feed the PersonalDigestSource constructor, in the order that
   * newInstance expects.
   */
  private final Provider<PersonalDigestApi> apiProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Injector> injectorProvider;

  /**
   * These last three providers serve only field injection and are not passed to the constructor.
   */
  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public PersonalDigestSource_Factory(Provider<PersonalDigestApi> apiProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.appConfigProvider = appConfigProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public PersonalDigestSource get() {
    // Each call to get runs the constructor again, so it returns a distinct source, while each
    // argument is whatever its provider yields at that moment.
    PersonalDigestSource instance = newInstance(apiProvider.get(), appConfigProvider.get(), resourceManagerProvider.get(), authManagerProvider.get(), injectorProvider.get());
    // Field injection follows construction, so code in the PersonalDigestSource constructor cannot
    // use itemBuilder, cacheManager or showAd.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    return instance;
  }

  public static PersonalDigestSource_Factory create(Provider<PersonalDigestApi> apiProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<Injector> injectorProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new PersonalDigestSource_Factory(apiProvider, appConfigProvider, resourceManagerProvider, authManagerProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * This method assigns none of the three injected fields; a caller that uses it directly must
   * apply the FeedDataSource_MembersInjector methods itself.
   */
  public static PersonalDigestSource newInstance(PersonalDigestApi api,
      ApplicationConfig appConfig, ResourceManager resourceManager, AuthManager authManager,
      Injector injector) {
    return new PersonalDigestSource(api, appConfig, resourceManager, authManager, injector);
  }
}
