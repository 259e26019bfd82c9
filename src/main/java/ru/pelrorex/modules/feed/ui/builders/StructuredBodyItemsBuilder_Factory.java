/*
 * Supplies StructuredBodyItemsBuilder objects built from an Android Context, an AdsConfig and an
 * AuthManager. get pulls one value from each stored provider, in that order, and passes them to
 * newInstance, which calls the builder's constructor. create is a static form of this factory's
 * constructor. The FeedContentItemsBuilder and TextOnlineNoteItemsBuilder factories both request
 * this type as an input.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;
import ru.pelrorex.modules.core.auth.AuthManager;

public final class StructuredBodyItemsBuilder_Factory implements Factory<StructuredBodyItemsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsConfig> adsConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  public StructuredBodyItemsBuilder_Factory(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public StructuredBodyItemsBuilder get() {
    // The three providers are consulted on each call. If one of them throws, no builder is created
    // and the providers after it are not called.
    return newInstance(contextProvider.get(), adsConfigProvider.get(), authManagerProvider.get());
  }

  public static StructuredBodyItemsBuilder_Factory create(Provider<Context> contextProvider,
      Provider<AdsConfig> adsConfigProvider, Provider<AuthManager> authManagerProvider) {
    return new StructuredBodyItemsBuilder_Factory(contextProvider, adsConfigProvider, authManagerProvider);
  }

  public static StructuredBodyItemsBuilder newInstance(Context ctx, AdsConfig adsConfig,
      AuthManager authManager) {
    return new StructuredBodyItemsBuilder(ctx, adsConfig, authManager);
  }
}
