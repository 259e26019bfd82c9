/*
 * Fills the injected fields of an already constructed UpdateManager from a fixed set of providers.
 * The context, preferences and executor are resolved once per injection through get(). The five
 * task fields receive the providers themselves, so UpdateManager creates task instances only when
 * update() calls get() on them. The static create method is the entry point and simply wraps the
 * constructor.
 */
package ru.pelrorex.update;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.update.tasks.ResetRatingCounter;
import ru.pelrorex.update.tasks.ResetSessionCounter;
import ru.pelrorex.update.tasks.TransferBookmarks;
import ru.pelrorex.update.tasks.TransferCookies;
import ru.pelrorex.update.tasks.UpdateVip;
import ru.pelrorex.modules.core.user.AppPreferences;

public final class UpdateManager_MembersInjector implements MembersInjector<UpdateManager> {
  /**
   * Each provider is held for the injector's lifetime and reused on every injectMembers call.
   */
  private final Provider<Context> ctxProvider;
  private final Provider<AppPreferences> prefsProvider;
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<UpdateVip> updateVipTasksProvider;
  private final Provider<ResetRatingCounter> resetRatingTasksProvider;
  private final Provider<TransferCookies> transferCookiesTasksProvider;
  private final Provider<ResetSessionCounter> resetSessionsTasksProvider;
  private final Provider<TransferBookmarks> transferBookmarksTasksProvider;

  public UpdateManager_MembersInjector(Provider<Context> ctxProvider, Provider<AppPreferences> prefsProvider, Provider<TaskExecutor> executorProvider, Provider<UpdateVip> updateVipTasksProvider, Provider<ResetRatingCounter> resetRatingTasksProvider, Provider<TransferCookies> transferCookiesTasksProvider, Provider<ResetSessionCounter> resetSessionsTasksProvider, Provider<TransferBookmarks> transferBookmarksTasksProvider) {  
    // These checks take effect only when Java assertions are enabled; otherwise a null provider is
    // stored and shows up later as a NullPointerException when it is used.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert updateVipTasksProvider != null;
    this.updateVipTasksProvider = updateVipTasksProvider;
    assert resetRatingTasksProvider != null;
    this.resetRatingTasksProvider = resetRatingTasksProvider;
    assert transferCookiesTasksProvider != null;
    this.transferCookiesTasksProvider = transferCookiesTasksProvider;
    assert resetSessionsTasksProvider != null;
    this.resetSessionsTasksProvider = resetSessionsTasksProvider;
    assert transferBookmarksTasksProvider != null;
    this.transferBookmarksTasksProvider = transferBookmarksTasksProvider;
  }

  @Override public void injectMembers(UpdateManager instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three values are resolved at injection time, so later changes in what their providers
    // return do not reach this instance.
    instance.ctx = ctxProvider.get();
    instance.prefs = prefsProvider.get();
    instance.executor = executorProvider.get();
    // Providers rather than instances are assigned, so each get() inside UpdateManager.update()
    // asks the provider again.
    instance.updateVipTasks = updateVipTasksProvider;
    instance.resetRatingTasks = resetRatingTasksProvider;
    instance.transferCookiesTasks = transferCookiesTasksProvider;
    instance.resetSessionsTasks = resetSessionsTasksProvider;
    instance.transferBookmarksTasks = transferBookmarksTasksProvider;
  }

  public static MembersInjector<UpdateManager> create(Provider<Context> ctxProvider, Provider<AppPreferences> prefsProvider, Provider<TaskExecutor> executorProvider, Provider<UpdateVip> updateVipTasksProvider, Provider<ResetRatingCounter> resetRatingTasksProvider, Provider<TransferCookies> transferCookiesTasksProvider, Provider<ResetSessionCounter> resetSessionsTasksProvider, Provider<TransferBookmarks> transferBookmarksTasksProvider) {  
    return new UpdateManager_MembersInjector(ctxProvider, prefsProvider, executorProvider, updateVipTasksProvider, resetRatingTasksProvider, transferCookiesTasksProvider, resetSessionsTasksProvider, transferBookmarksTasksProvider);
  }
}
