/*
 * Builds a new TransferBookmarks on each get(), handing it the Context, Gson and BookmarksManager
 * its providers return at that call. The static create method wraps the constructor. The
 * constructor's null checks on the three providers apply only when assertions are enabled, so
 * otherwise a null provider fails at the first get().
 */
package ru.pelrorex.update.tasks;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.bookmarks.BookmarksManager;

public final class TransferBookmarks_Factory implements Factory<TransferBookmarks> {
  private final Provider<Context> ctxProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<BookmarksManager> managerProvider;

  public TransferBookmarks_Factory(Provider<Context> ctxProvider, Provider<Gson> gsonProvider, Provider<BookmarksManager> managerProvider) {  
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override public TransferBookmarks get() {
    return new TransferBookmarks(ctxProvider.get(), gsonProvider.get(), managerProvider.get());
  }

  public static Factory<TransferBookmarks> create(Provider<Context> ctxProvider, Provider<Gson> gsonProvider, Provider<BookmarksManager> managerProvider) {  
    return new TransferBookmarks_Factory(ctxProvider, gsonProvider, managerProvider);
  }
}
