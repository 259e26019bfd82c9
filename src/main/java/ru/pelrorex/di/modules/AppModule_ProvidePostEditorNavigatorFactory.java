package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.postseditor.other.PostEditorNavigator;
import ru.pelrorex.navigator.PostEditorNavigatorImpl;

/**
 * Exposes PostEditorNavigatorImpl as the PostEditorNavigator interface through the module method.
 */
public final class AppModule_ProvidePostEditorNavigatorFactory implements Factory<PostEditorNavigator> {
  public static PostEditorNavigator providePostEditorNavigator(AppModule instance,
          PostEditorNavigatorImpl impl) {
    // A null returned by the module method throws here rather than being handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providePostEditorNavigator(impl));
  }

  @Override
  public PostEditorNavigator get() {
    return providePostEditorNavigator(null, null);
  }
}
