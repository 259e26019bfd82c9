/*
 * Dagger factory for TransferBookmarks. Each get() takes one value from each of the Context, Gson
 * and BookmarksSource providers and builds a new instance. Whether those values are shared or new
 * each time is decided by the providers. create wraps the providers in a factory, and newInstance
 * builds directly from values the caller already holds.
 */
package ru.pelrorex.update;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.bookmarks.BookmarksSource;

public final class TransferBookmarks_Factory implements Factory<TransferBookmarks> {
  private final Provider<Context> ctxProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BookmarksSource> managerProvider;

  public TransferBookmarks_Factory(Provider<Context> ctxProvider, Provider<Gson> gsonProvider,
      Provider<BookmarksSource> managerProvider) {
    this.ctxProvider = ctxProvider;
    this.gsonProvider = gsonProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public TransferBookmarks get() {
    // Provider values are passed in the constructor's order: context, Gson, bookmarks source.
    return newInstance(ctxProvider.get(), gsonProvider.get(), managerProvider.get());
  }

  public static TransferBookmarks_Factory create(Provider<Context> ctxProvider,
      Provider<Gson> gsonProvider, Provider<BookmarksSource> managerProvider) {
    return new TransferBookmarks_Factory(ctxProvider, gsonProvider, managerProvider);
  }

  public static TransferBookmarks newInstance(Context ctx, Gson gson, BookmarksSource manager) {
    return new TransferBookmarks(ctx, gson, manager);
  }
}
