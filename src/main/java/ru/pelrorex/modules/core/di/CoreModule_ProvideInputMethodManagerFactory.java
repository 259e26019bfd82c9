package ru.pelrorex.modules.core.di;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideInputMethodManager; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final CoreModule module;

  public CoreModule_ProvideInputMethodManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module);
  }

  public static CoreModule_ProvideInputMethodManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideInputMethodManagerFactory(module);
  }

  public static InputMethodManager provideInputMethodManager(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager());
  }
}
