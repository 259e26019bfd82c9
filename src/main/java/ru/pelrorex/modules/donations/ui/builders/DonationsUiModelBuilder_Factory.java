/*
 * Creates DonationsUiModelBuilder objects from an Android Context and a ResourceManager. get()
 * takes one value from each provider and passes them to newInstance, which calls the constructor.
 * create() only stores the providers, so both are resolved when get() runs, not when the factory
 * is created.
 */
package ru.pelrorex.modules.donations.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class DonationsUiModelBuilder_Factory implements Factory<DonationsUiModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public DonationsUiModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DonationsUiModelBuilder get() {
    // Order matters: the Context comes first and the ResourceManager second, as the constructor
    // expects.
    return newInstance(contextProvider.get(), resourceManagerProvider.get());
  }

  public static DonationsUiModelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new DonationsUiModelBuilder_Factory(contextProvider, resourceManagerProvider);
  }

  public static DonationsUiModelBuilder newInstance(Context context,
      ResourceManager resourceManager) {
    return new DonationsUiModelBuilder(context, resourceManager);
  }
}
