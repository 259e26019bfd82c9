/*
 * Supplies FeedContentItemsBuilder objects built from an Android Context and a
 * StructuredBodyItemsBuilder. get pulls one value from each provider and hands them, context
 * first, to newInstance, which calls the constructor. TextOnlineNoteItemsBuilder_Factory takes the
 * same two inputs; whether both builders get one shared structured-body builder depends on how
 * that binding is scoped.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedContentItemsBuilder_Factory implements Factory<FeedContentItemsBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<StructuredBodyItemsBuilder> structuredBodyBuilderProvider;

  public FeedContentItemsBuilder_Factory(Provider<Context> ctxProvider,
      Provider<StructuredBodyItemsBuilder> structuredBodyBuilderProvider) {
    this.ctxProvider = ctxProvider;
    this.structuredBodyBuilderProvider = structuredBodyBuilderProvider;
  }

  @Override
  public FeedContentItemsBuilder get() {
    // The providers are consulted here, once per get, so each call can yield a new builder.
    return newInstance(ctxProvider.get(), structuredBodyBuilderProvider.get());
  }

  public static FeedContentItemsBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<StructuredBodyItemsBuilder> structuredBodyBuilderProvider) {
    return new FeedContentItemsBuilder_Factory(ctxProvider, structuredBodyBuilderProvider);
  }

  public static FeedContentItemsBuilder newInstance(Context ctx,
      StructuredBodyItemsBuilder structuredBodyBuilder) {
    return new FeedContentItemsBuilder(ctx, structuredBodyBuilder);
  }
}
