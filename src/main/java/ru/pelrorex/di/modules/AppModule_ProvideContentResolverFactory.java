/*
 * Supplies a ContentResolver through AppModule.provideContentResolver. get() reads a Context from
 * the provider and forwards it with the stored module to the static provide method. That method
 * calls the module and refuses a null resolver.
 */
package ru.pelrorex.di.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideContentResolver; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  /**
   * The Context is looked up again on every get(), so the module receives whatever Context the
   * provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideContentResolverFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static AppModule_ProvideContentResolverFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // injection fails at once.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
