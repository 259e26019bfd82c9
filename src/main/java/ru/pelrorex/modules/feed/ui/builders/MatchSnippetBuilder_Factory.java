/*
 * Builds MatchSnippetBuilder objects from a Context Provider, making a new builder on every get()
 * call.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchSnippetBuilder_Factory implements Factory<MatchSnippetBuilder> {
  private final Provider<Context> contextProvider;

  public MatchSnippetBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MatchSnippetBuilder get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MatchSnippetBuilder_Factory create(Provider<Context> contextProvider) {
    return new MatchSnippetBuilder_Factory(contextProvider);
  }

  /**
   * Builds one directly from a Context, with no Provider involved.
   */
  public static MatchSnippetBuilder newInstance(Context context) {
    return new MatchSnippetBuilder(context);
  }
}
