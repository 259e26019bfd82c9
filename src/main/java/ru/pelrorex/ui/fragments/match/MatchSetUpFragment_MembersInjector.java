/*
 * Fills the injected fields of MatchSetUpFragment. It first runs the injector for
 * BaseMatchFragment, then sets the fragment's own fields. The five task fields receive the
 * providers themselves, so the fragment can call get() for each request. The voting delegate and
 * image loader are resolved once through get() and stored as instances.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.task.match.MatchArrangementTask;
import ru.pelrorex.task.match.MatchLineUpTask;
import ru.pelrorex.task.mvp.MvpPlayersTask;
import ru.pelrorex.task.mvp.MvpVotingAvailabilityTask;
import ru.pelrorex.task.player.PlayerPopUpTask;
import ru.pelrorex.ui.delegates.MvpVotingDelegate;
import ru.pelrorex.ui.glide.ImageLoader;

/**
 * The providers are held for this injector's lifetime and reused for every fragment it injects.
 */
public final class MatchSetUpFragment_MembersInjector implements MembersInjector<MatchSetUpFragment> {
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<MatchArrangementTask> mArrangementTasksProvider;
  private final Provider<MatchLineUpTask> mLineUpTasksProvider;
  private final Provider<MvpVotingAvailabilityTask> mMvpTasksProvider;
  private final Provider<PlayerPopUpTask> mPlayerPopUpTasksProvider;
  private final Provider<MvpPlayersTask> mMvpPlayersTasksProvider;
  private final Provider<MvpVotingDelegate> mMvpVotingDelegateProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MatchSetUpFragment_MembersInjector(MembersInjector<BaseMatchFragment> supertypeInjector, Provider<MatchArrangementTask> mArrangementTasksProvider, Provider<MatchLineUpTask> mLineUpTasksProvider, Provider<MvpVotingAvailabilityTask> mMvpTasksProvider, Provider<PlayerPopUpTask> mPlayerPopUpTasksProvider, Provider<MvpPlayersTask> mMvpPlayersTasksProvider, Provider<MvpVotingDelegate> mMvpVotingDelegateProvider, Provider<ImageLoader> mImageLoaderProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mArrangementTasksProvider != null;
    this.mArrangementTasksProvider = mArrangementTasksProvider;
    assert mLineUpTasksProvider != null;
    this.mLineUpTasksProvider = mLineUpTasksProvider;
    assert mMvpTasksProvider != null;
    this.mMvpTasksProvider = mMvpTasksProvider;
    assert mPlayerPopUpTasksProvider != null;
    this.mPlayerPopUpTasksProvider = mPlayerPopUpTasksProvider;
    assert mMvpPlayersTasksProvider != null;
    this.mMvpPlayersTasksProvider = mMvpPlayersTasksProvider;
    assert mMvpVotingDelegateProvider != null;
    this.mMvpVotingDelegateProvider = mMvpVotingDelegateProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(MatchSetUpFragment instance) {
    // A null fragment fails immediately with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mArrangementTasks = mArrangementTasksProvider;
    instance.mLineUpTasks = mLineUpTasksProvider;
    instance.mMvpTasks = mMvpTasksProvider;
    instance.mPlayerPopUpTasks = mPlayerPopUpTasksProvider;
    instance.mMvpPlayersTasks = mMvpPlayersTasksProvider;
    // get() is called once per injected fragment, so the fragment keeps whatever delegate instance
    // that call returns.
    instance.mMvpVotingDelegate = mMvpVotingDelegateProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<MatchSetUpFragment> create(MembersInjector<BaseMatchFragment> supertypeInjector, Provider<MatchArrangementTask> mArrangementTasksProvider, Provider<MatchLineUpTask> mLineUpTasksProvider, Provider<MvpVotingAvailabilityTask> mMvpTasksProvider, Provider<PlayerPopUpTask> mPlayerPopUpTasksProvider, Provider<MvpPlayersTask> mMvpPlayersTasksProvider, Provider<MvpVotingDelegate> mMvpVotingDelegateProvider, Provider<ImageLoader> mImageLoaderProvider) {  
      return new MatchSetUpFragment_MembersInjector(supertypeInjector, mArrangementTasksProvider, mLineUpTasksProvider, mMvpTasksProvider, mPlayerPopUpTasksProvider, mMvpPlayersTasksProvider, mMvpVotingDelegateProvider, mImageLoaderProvider);
  }
}
