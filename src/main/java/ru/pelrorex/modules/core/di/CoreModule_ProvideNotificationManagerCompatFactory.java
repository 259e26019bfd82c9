package ru.pelrorex.modules.core.di;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CoreModule.provideNotificationManagerCompat; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  private final CoreModule module;

  public CoreModule_ProvideNotificationManagerCompatFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(module);
  }

  public static CoreModule_ProvideNotificationManagerCompatFactory create(CoreModule module) {
    return new CoreModule_ProvideNotificationManagerCompatFactory(module);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat());
  }
}
