/*
 * Supplies an ICommentsItemBuilder built by the CommentsModule object from a Context and an
 * ILocaleHolder. get resolves both providers, context first and locale holder second, then passes
 * them to provideCommentItemBuilder. The static method can also be called directly when both
 * values are already at hand.
 */
package ru.pelrorex.modules.comments.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.ui.builders.ICommentsItemBuilder;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;

public final class CommentsModule_ProvideCommentItemBuilderFactory implements Factory<ICommentsItemBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  public CommentsModule_ProvideCommentItemBuilderFactory(Provider<Context> contextProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    this.contextProvider = contextProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public ICommentsItemBuilder get() {
    // Both providers are queried on every get, so any locale change seen by the locale holder
    // binding is picked up when the next builder is made.
    return provideCommentItemBuilder(contextProvider.get(), localeHolderProvider.get());
  }

  public static CommentsModule_ProvideCommentItemBuilderFactory create(
      Provider<Context> contextProvider, Provider<ILocaleHolder> localeHolderProvider) {
    return new CommentsModule_ProvideCommentItemBuilderFactory(contextProvider, localeHolderProvider);
  }

  public static ICommentsItemBuilder provideCommentItemBuilder(Context context,
      ILocaleHolder localeHolder) {
    // This goes through CommentsModule.INSTANCE rather than the Companion used by the other module
    // factories. A null result throws here.
    return Preconditions.checkNotNullFromProvides(CommentsModule.INSTANCE.provideCommentItemBuilder(context, localeHolder));
  }
}
