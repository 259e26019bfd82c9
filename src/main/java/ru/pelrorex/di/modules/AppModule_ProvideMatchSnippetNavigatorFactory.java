/*
 * Supplies a MatchSnippetNavigator by resolving a MatchSnippetNavigatorImpl from its provider and
 * handing it to AppModule.provideMatchSnippetNavigator, with a null check on the result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.util.matchsnippet.MatchSnippetNavigator;
import ru.pelrorex.navigator.MatchSnippetNavigatorImpl;

public final class AppModule_ProvideMatchSnippetNavigatorFactory implements Factory<MatchSnippetNavigator> {
  private final AppModule module;

  private final Provider<MatchSnippetNavigatorImpl> implProvider;

  public AppModule_ProvideMatchSnippetNavigatorFactory(AppModule module,
      Provider<MatchSnippetNavigatorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static MatchSnippetNavigator provideMatchSnippetNavigator(AppModule instance,
          MatchSnippetNavigatorImpl impl) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchSnippetNavigator(impl));
  }

  @Override
  public MatchSnippetNavigator get() {
    // The impl provider is queried on every call, and this class keeps no cached result.
    return provideMatchSnippetNavigator(module, implProvider.get());
  }

  public static AppModule_ProvideMatchSnippetNavigatorFactory create(AppModule module,
      Provider<MatchSnippetNavigatorImpl> implProvider) {
    return new AppModule_ProvideMatchSnippetNavigatorFactory(module, implProvider);
  }
}
