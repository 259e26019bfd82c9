package ru.pelrorex.modules.core.di;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideClipboardManager; each get() asks the providers again, so
 * it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final CoreModule module;

  public CoreModule_ProvideClipboardManagerFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(module);
  }

  public static CoreModule_ProvideClipboardManagerFactory create(CoreModule module) {
    return new CoreModule_ProvideClipboardManagerFactory(module);
  }

  public static ClipboardManager provideClipboardManager(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager());
  }
}
