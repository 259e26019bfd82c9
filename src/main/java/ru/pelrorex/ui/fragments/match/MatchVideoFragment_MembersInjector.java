/*
 * Fills a MatchVideoFragment's injected fields from providers through the dagger MembersInjector
 * contract. create only forwards to the constructor. injectMembers first runs the
 * BaseMatchFragment injector so inherited fields are set, then assigns this class's four fields.
 * The session manager and the image loader are each resolved once per injection. Both video task
 * fields receive the Provider itself, so the fragment can obtain a task whenever it needs one.
 */
package ru.pelrorex.ui.fragments.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.task.video.LikeVideoTask;
import ru.pelrorex.task.video.LoadVideosTask;
import ru.pelrorex.ui.glide.ImageLoader;

public final class MatchVideoFragment_MembersInjector implements MembersInjector<MatchVideoFragment> {
  /**
   * Injector for the superclass fields; injectMembers runs it before this class's own assignments.
   */
  private final MembersInjector<BaseMatchFragment> supertypeInjector;
  private final Provider<SessionManager> mSessionManagerProvider;
  private final Provider<LoadVideosTask> mLoadVideoTasksProvider;
  private final Provider<LikeVideoTask> mLikeVideoTasksProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MatchVideoFragment_MembersInjector(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<LoadVideosTask> mLoadVideoTasksProvider,
      Provider<LikeVideoTask> mLikeVideoTasksProvider,
      Provider<ImageLoader> mImageLoaderProvider) {  
    // These asserts run only when the JVM has assertions enabled; without them a null argument is
    // stored unchanged.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSessionManagerProvider != null;
    this.mSessionManagerProvider = mSessionManagerProvider;
    assert mLoadVideoTasksProvider != null;
    this.mLoadVideoTasksProvider = mLoadVideoTasksProvider;
    assert mLikeVideoTasksProvider != null;
    this.mLikeVideoTasksProvider = mLikeVideoTasksProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public void injectMembers(MatchVideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSessionManager = mSessionManagerProvider.get();
    // The Provider itself is stored, not its get() result, so the fragment calls get() for each
    // task it needs.
    instance.mLoadVideoTasks = mLoadVideoTasksProvider;
    instance.mLikeVideoTasks = mLikeVideoTasksProvider;
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static MembersInjector<MatchVideoFragment> create(
      MembersInjector<BaseMatchFragment> supertypeInjector,
      Provider<SessionManager> mSessionManagerProvider,
      Provider<LoadVideosTask> mLoadVideoTasksProvider,
      Provider<LikeVideoTask> mLikeVideoTasksProvider,
      Provider<ImageLoader> mImageLoaderProvider) {  
    return new MatchVideoFragment_MembersInjector(supertypeInjector, mSessionManagerProvider, mLoadVideoTasksProvider, mLikeVideoTasksProvider, mImageLoaderProvider);
  }
}
