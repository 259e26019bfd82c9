/*
 * A Dagger factory that builds a new CommentItemBuilder on each get call, using the Context
 * supplied by its provider. The static create wraps the constructor.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentItemBuilder_Factory implements Factory<CommentItemBuilder> {
  private final Provider<Context> ctxProvider;

  public CommentItemBuilder_Factory(Provider<Context> ctxProvider) {  
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CommentItemBuilder get() {  
    // The context is fetched from the provider on every call, not cached.
    return new CommentItemBuilder(ctxProvider.get());
  }

  public static Factory<CommentItemBuilder> create(Provider<Context> ctxProvider) {  
    return new CommentItemBuilder_Factory(ctxProvider);
  }
}
