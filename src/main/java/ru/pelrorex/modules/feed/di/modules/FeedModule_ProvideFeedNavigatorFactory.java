package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.FeedNavigator;
import ru.pelrorex.modules.feed.navigator.FeedNavigatorImpl;

/**
 * Dagger factory for FeedModule.provideFeedNavigator (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideFeedNavigatorFactory implements Factory<FeedNavigator> {
  private final Provider<FeedNavigatorImpl> navigatorProvider;

  public FeedModule_ProvideFeedNavigatorFactory(Provider<FeedNavigatorImpl> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FeedNavigator get() {
    return provideFeedNavigator(navigatorProvider.get());
  }

  public static FeedModule_ProvideFeedNavigatorFactory create(Provider<FeedNavigatorImpl> navigatorProvider) {
    return new FeedModule_ProvideFeedNavigatorFactory(navigatorProvider);
  }

  public static FeedNavigator provideFeedNavigator(FeedNavigatorImpl navigator) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedNavigator(navigator));
  }
}
