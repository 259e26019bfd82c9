/*
 * Supplies TourAuthFooterTextBuilder instances to Dagger by taking an Android Context from an
 * injected provider and handing it to the builder's constructor.
 */
package ru.pelrorex.modules.tour.new_tour.ui.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourAuthFooterTextBuilder_Factory implements Factory<TourAuthFooterTextBuilder> {
  private final Provider<Context> contextProvider;

  public TourAuthFooterTextBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TourAuthFooterTextBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static TourAuthFooterTextBuilder_Factory create(Provider<Context> contextProvider) {
    return new TourAuthFooterTextBuilder_Factory(contextProvider);
  }

  /**
   * This static entry point skips the provider, so a caller that already holds a Context can build
   * the footer text builder directly.
   */
  public static TourAuthFooterTextBuilder newInstance(Context context) {
    return new TourAuthFooterTextBuilder(context);
  }
}
