/*
 * Supplies a PostEditorNavigator by taking a PostEditorNavigatorImpl from its provider and passing
 * it through AppModule.providePostEditorNavigator, rejecting a null result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.postseditor.other.PostEditorNavigator;
import ru.pelrorex.navigator.PostEditorNavigatorImpl;

public final class AppModule_ProvidePostEditorNavigatorFactory implements Factory<PostEditorNavigator> {
  private final AppModule module;

  private final Provider<PostEditorNavigatorImpl> implProvider;

  public AppModule_ProvidePostEditorNavigatorFactory(AppModule module,
      Provider<PostEditorNavigatorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static PostEditorNavigator providePostEditorNavigator(AppModule instance,
          PostEditorNavigatorImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // rather than letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePostEditorNavigator(impl));
  }

  @Override
  public PostEditorNavigator get() {
    return providePostEditorNavigator(module, implProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the module and provider without resolving anything
   * yet.
   */
  public static AppModule_ProvidePostEditorNavigatorFactory create(AppModule module,
      Provider<PostEditorNavigatorImpl> implProvider) {
    return new AppModule_ProvidePostEditorNavigatorFactory(module, implProvider);
  }
}
