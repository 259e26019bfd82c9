/*
 * Supplies TextOnlineNoteItemsBuilder objects built from an Android Context and a
 * StructuredBodyItemsBuilder. get fetches one value from each stored provider and passes them to
 * newInstance, which calls the builder's constructor. create is a static form of the constructor.
 * The providers are consulted at each get call, not when the factory is built.
 */
package ru.pelrorex.modules.feed.live.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.ui.builders.StructuredBodyItemsBuilder;

public final class TextOnlineNoteItemsBuilder_Factory implements Factory<TextOnlineNoteItemsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<StructuredBodyItemsBuilder> sbItemsBuilderProvider;

  public TextOnlineNoteItemsBuilder_Factory(Provider<Context> contextProvider,
      Provider<StructuredBodyItemsBuilder> sbItemsBuilderProvider) {
    this.contextProvider = contextProvider;
    this.sbItemsBuilderProvider = sbItemsBuilderProvider;
  }

  @Override
  public TextOnlineNoteItemsBuilder get() {
    return newInstance(contextProvider.get(), sbItemsBuilderProvider.get());
  }

  public static TextOnlineNoteItemsBuilder_Factory create(Provider<Context> contextProvider,
      Provider<StructuredBodyItemsBuilder> sbItemsBuilderProvider) {
    return new TextOnlineNoteItemsBuilder_Factory(contextProvider, sbItemsBuilderProvider);
  }

  public static TextOnlineNoteItemsBuilder newInstance(Context ctx,
      StructuredBodyItemsBuilder sbItemsBuilder) {
    return new TextOnlineNoteItemsBuilder(ctx, sbItemsBuilder);
  }
}
