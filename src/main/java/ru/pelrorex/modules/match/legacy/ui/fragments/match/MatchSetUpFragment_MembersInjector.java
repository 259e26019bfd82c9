/*
 * Fills the injected fields of MatchSetUpFragment. The constructor takes one provider per field.
 * injectMembers reads each provider once and passes the value to a static setter that writes the
 * field directly, which is why the fields must be visible within this package. Five fields receive
 * a Provider rather than a task, so the fragment can obtain task instances on demand instead of
 * holding a single one.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.tasks.match.MatchArrangementTask;
import ru.pelrorex.modules.match.legacy.tasks.match.MatchLineUpTask;
import ru.pelrorex.modules.match.legacy.tasks.mvp.MvpPlayersTask;
import ru.pelrorex.modules.match.legacy.tasks.mvp.MvpVotingAvailabilityTask;
import ru.pelrorex.modules.match.legacy.tasks.player.PlayerPopUpTask;
import ru.pelrorex.modules.match.legacy.ui.delegates.MvpVotingDelegate;
import ru.pelrorex.modules.match.legacy.util.MvpEventManager;

/**
 * The raw Provider and cast calls in injectMembers produce unchecked warnings, which are
 * suppressed here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchSetUpFragment_MembersInjector implements MembersInjector<MatchSetUpFragment> {
  @Override
  public void injectMembers(MatchSetUpFragment instance) {
    // The outer provider's get() yields the inner Provider, and that inner provider is what gets
    // stored. No task is created at this point.
    injectMMvpTasks(instance, (Provider) mMvpTasksProvider.get());
    injectMPlayerPopUpTasks(instance, (Provider) mPlayerPopUpTasksProvider.get());
    injectMLineUpTasks(instance, (Provider) mLineUpTasksProvider.get());
    // These single-value fields are resolved once, at injection time, and kept for the fragment's
    // lifetime.
    injectMMvpVotingDelegate(instance, (MvpVotingDelegate) mMvpVotingDelegateProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMvpEventManager(instance, (MvpEventManager) mvpEventManagerProvider.get());
    injectMArrangementTasks(instance, (Provider) mArrangementTasksProvider.get());
    injectMMvpPlayersTasks(instance, (Provider) mMvpPlayersTasksProvider.get());
  }

  // Each double-wrapped field follows the same pattern: the outer layer is resolved at injection
  // and the inner layer is kept for the fragment to call later.
  private final Provider<Provider<MvpVotingAvailabilityTask>> mMvpTasksProvider;

  private final Provider<Provider<PlayerPopUpTask>> mPlayerPopUpTasksProvider;

  private final Provider<Provider<MatchLineUpTask>> mLineUpTasksProvider;

  private final Provider<MvpVotingDelegate> mMvpVotingDelegateProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<MvpEventManager> mvpEventManagerProvider;

  private final Provider<Provider<MatchArrangementTask>> mArrangementTasksProvider;

  private final Provider<Provider<MvpPlayersTask>> mMvpPlayersTasksProvider;

  // Providers are only stored here. Nothing is resolved until injectMembers runs, so construction
  // has no side effects on the object graph.
  public MatchSetUpFragment_MembersInjector(
      Provider<Provider<MvpVotingAvailabilityTask>> mMvpTasksProvider,
      Provider<Provider<PlayerPopUpTask>> mPlayerPopUpTasksProvider,
      Provider<Provider<MatchLineUpTask>> mLineUpTasksProvider,
      Provider<MvpVotingDelegate> mMvpVotingDelegateProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<MvpEventManager> mvpEventManagerProvider,
      Provider<Provider<MatchArrangementTask>> mArrangementTasksProvider,
      Provider<Provider<MvpPlayersTask>> mMvpPlayersTasksProvider) {
    this.mMvpTasksProvider = mMvpTasksProvider;
    this.mPlayerPopUpTasksProvider = mPlayerPopUpTasksProvider;
    this.mLineUpTasksProvider = mLineUpTasksProvider;
    this.mMvpVotingDelegateProvider = mMvpVotingDelegateProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mvpEventManagerProvider = mvpEventManagerProvider;
    this.mArrangementTasksProvider = mArrangementTasksProvider;
    this.mMvpPlayersTasksProvider = mMvpPlayersTasksProvider;
  }

  // This setter and the others below are static and assign directly, so they can be called for a
  // single field without building the injector.
  public static void injectMMvpTasks(MatchSetUpFragment instance,
      Provider<MvpVotingAvailabilityTask> mMvpTasks) {
    instance.mMvpTasks = mMvpTasks;
  }

  public static void injectMPlayerPopUpTasks(MatchSetUpFragment instance,
      Provider<PlayerPopUpTask> mPlayerPopUpTasks) {
    instance.mPlayerPopUpTasks = mPlayerPopUpTasks;
  }

  public static void injectMLineUpTasks(MatchSetUpFragment instance,
      Provider<MatchLineUpTask> mLineUpTasks) {
    instance.mLineUpTasks = mLineUpTasks;
  }

  public static void injectMMvpVotingDelegate(MatchSetUpFragment instance,
      MvpVotingDelegate mMvpVotingDelegate) {
    instance.mMvpVotingDelegate = mMvpVotingDelegate;
  }

  public static void injectMImageLoader(MatchSetUpFragment instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMvpEventManager(MatchSetUpFragment instance,
      MvpEventManager mvpEventManager) {
    instance.mvpEventManager = mvpEventManager;
  }

  public static void injectMArrangementTasks(MatchSetUpFragment instance,
      Provider<MatchArrangementTask> mArrangementTasks) {
    instance.mArrangementTasks = mArrangementTasks;
  }

  public static void injectMMvpPlayersTasks(MatchSetUpFragment instance,
      Provider<MvpPlayersTask> mMvpPlayersTasks) {
    instance.mMvpPlayersTasks = mMvpPlayersTasks;
  }
}
