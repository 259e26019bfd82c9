/*
 * Dagger factory that builds a new WinlineTask on each get call. It draws a Context, a MatchApi
 * and an ILocaleHolder from three providers, passes them to the task constructor in that order,
 * and then runs the members injector on the new instance before returning it. The static create
 * method only forwards its arguments, in the same order, to the constructor.
 */
package ru.pelrorex.modules.match.tasks.match;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.api.services.MatchApi;

public final class WinlineTask_Factory implements Factory<WinlineTask> {
  private final MembersInjector<WinlineTask> winlineTaskMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<MatchApi> apiProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;

  public WinlineTask_Factory(
      MembersInjector<WinlineTask> winlineTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is.
    assert winlineTaskMembersInjector != null;
    this.winlineTaskMembersInjector = winlineTaskMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public WinlineTask get() {
    // A provider is asked for a value on every get, and the order of arguments must match the
    // WinlineTask constructor, which takes context, api and then the locale holder.
    return MembersInjectors.injectMembers(
        winlineTaskMembersInjector,
        new WinlineTask(ctxProvider.get(), apiProvider.get(), localeHolderProvider.get()));
  }

  public static Factory<WinlineTask> create(
      MembersInjector<WinlineTask> winlineTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new WinlineTask_Factory(
        winlineTaskMembersInjector, ctxProvider, apiProvider, localeHolderProvider);
  }
}
