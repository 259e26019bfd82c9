/*
 * Creates AdsLogViewModel objects. get() takes one AdLogger and one AdsLogItemBuilder from their
 * providers and passes them, in that order, to newInstance, which calls the constructor. create()
 * only wraps the two providers, so nothing is resolved until get() runs.
 */
package ru.pelrorex.modules.dev.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.logger.AdLogger;
import ru.pelrorex.modules.dev.ui.builders.AdsLogItemBuilder;

public final class AdsLogViewModel_Factory implements Factory<AdsLogViewModel> {
  private final Provider<AdLogger> loggerProvider;

  private final Provider<AdsLogItemBuilder> itemBuilderProvider;

  public AdsLogViewModel_Factory(Provider<AdLogger> loggerProvider,
      Provider<AdsLogItemBuilder> itemBuilderProvider) {
    this.loggerProvider = loggerProvider;
    this.itemBuilderProvider = itemBuilderProvider;
  }

  @Override
  public AdsLogViewModel get() {
    // The argument order must match the AdsLogViewModel constructor: the logger comes first and
    // the item builder second.
    return newInstance(loggerProvider.get(), itemBuilderProvider.get());
  }

  public static AdsLogViewModel_Factory create(Provider<AdLogger> loggerProvider,
      Provider<AdsLogItemBuilder> itemBuilderProvider) {
    return new AdsLogViewModel_Factory(loggerProvider, itemBuilderProvider);
  }

  public static AdsLogViewModel newInstance(AdLogger logger, AdsLogItemBuilder itemBuilder) {
    return new AdsLogViewModel(logger, itemBuilder);
  }
}
