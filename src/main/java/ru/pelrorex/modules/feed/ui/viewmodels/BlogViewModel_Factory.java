/*
 * Constructs BlogViewModel from a SavedStateHandle given by the caller plus six dependencies
 * resolved from providers. The instance constructor and the static create only store the
 * providers. get resolves all six on each call and passes them, with the handle, to newInstance.
 * newInstance calls the BlogViewModel constructor directly, so its argument order must match that
 * constructor, with the handle first.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.util.BlogEventManager;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.feed.source.BlogRepository;

/**
 * Assisted factory of BlogViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class BlogViewModel_Factory {
  /**
   * Providers are held rather than values, so no dependency is resolved until get is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BlogEventManager> blogEventManagerProvider;

  private final Provider<BlogRepository> blogRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public BlogViewModel_Factory(Provider<Context> contextProvider,
      Provider<BlogEventManager> blogEventManagerProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.blogEventManagerProvider = blogEventManagerProvider;
    this.blogRepositoryProvider = blogRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public BlogViewModel get(SavedStateHandle savedStateHandle) {
    // Each call resolves every provider anew, in declaration order, so each view model gets
    // whatever the providers return at that moment. The handle is the only per-call input.
    return newInstance(savedStateHandle, contextProvider.get(), blogEventManagerProvider.get(), blogRepositoryProvider.get(), analyticsProvider.get(), resourceManagerProvider.get(), authManagerProvider.get());
  }

  public static BlogViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BlogEventManager> blogEventManagerProvider,
      Provider<BlogRepository> blogRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new BlogViewModel_Factory(contextProvider, blogEventManagerProvider, blogRepositoryProvider, analyticsProvider, resourceManagerProvider, authManagerProvider);
  }

  /**
   * Needs no providers, so a view model can be built here from dependencies supplied by hand.
   */
  public static BlogViewModel newInstance(SavedStateHandle savedStateHandle, Context context, BlogEventManager blogEventManager, BlogRepository blogRepository, Analytics analytics, ResourceManager resourceManager, AuthManager authManager) {
    return new BlogViewModel(savedStateHandle, context, blogEventManager, blogRepository, analytics, resourceManager, authManager);
  }
}
