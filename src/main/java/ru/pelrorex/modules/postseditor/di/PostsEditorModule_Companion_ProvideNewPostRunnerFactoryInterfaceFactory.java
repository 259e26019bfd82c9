/*
 * Rebinds a NewPostSidebarRunnerFactory as the ISidebarRunnerFactory interface by passing it
 * through the PostsEditorModule companion's provideNewPostRunnerFactoryInterface method. The
 * concrete factory comes from its own provider, read on each get call, so this binding can only be
 * resolved if that provider can be.
 */
package ru.pelrorex.modules.postseditor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;
import ru.pelrorex.modules.postseditor.sidebar.NewPostSidebarRunnerFactory;

public final class PostsEditorModule_Companion_ProvideNewPostRunnerFactoryInterfaceFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<NewPostSidebarRunnerFactory> factoryProvider;

  public PostsEditorModule_Companion_ProvideNewPostRunnerFactoryInterfaceFactory(
      Provider<NewPostSidebarRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideNewPostRunnerFactoryInterface(factoryProvider.get());
  }

  public static PostsEditorModule_Companion_ProvideNewPostRunnerFactoryInterfaceFactory create(
      Provider<NewPostSidebarRunnerFactory> factoryProvider) {
    return new PostsEditorModule_Companion_ProvideNewPostRunnerFactoryInterfaceFactory(factoryProvider);
  }

  public static ISidebarRunnerFactory provideNewPostRunnerFactoryInterface(
      NewPostSidebarRunnerFactory factory) {
    // The module method's result is null-checked, so a null return throws instead of handing out a
    // missing runner factory.
    return Preconditions.checkNotNullFromProvides(PostsEditorModule.Companion.provideNewPostRunnerFactoryInterface(factory));
  }
}
