/*
 * Creates CommentItemBuilder objects from an Android Context, an ILocaleHolder and a
 * DonationsMapper. get asks each stored provider for one value and passes the three to
 * newInstance, which invokes the constructor.
 */
package ru.pelrorex.modules.comments.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.donations.data.mappers.DonationsMapper;

public final class CommentItemBuilder_Factory implements Factory<CommentItemBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  private final Provider<DonationsMapper> donationsMapperProvider;

  public CommentItemBuilder_Factory(Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<DonationsMapper> donationsMapperProvider) {
    this.contextProvider = contextProvider;
    this.localeHolderProvider = localeHolderProvider;
    this.donationsMapperProvider = donationsMapperProvider;
  }

  @Override
  public CommentItemBuilder get() {
    // Nothing is cached, so every call returns a new builder. Which Context is supplied, for
    // example an application or an activity context, is decided by whoever built contextProvider.
    return newInstance(contextProvider.get(), localeHolderProvider.get(), donationsMapperProvider.get());
  }

  public static CommentItemBuilder_Factory create(Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider,
      Provider<DonationsMapper> donationsMapperProvider) {
    return new CommentItemBuilder_Factory(contextProvider, localeHolderProvider, donationsMapperProvider);
  }

  /**
   * Usable without a factory when the three values already exist; the argument order matches the
   * constructor.
   */
  public static CommentItemBuilder newInstance(Context context, ILocaleHolder localeHolder,
      DonationsMapper donationsMapper) {
    return new CommentItemBuilder(context, localeHolder, donationsMapper);
  }
}
