/*
 * Fills the injected fields of IndexPageMainFragment. It first runs the injector for BaseFragment
 * and then sets the fragment's own fields. The three task Provider fields receive the providers
 * themselves, so the fragment can get a new task for each request. ContentManager and
 * ShowImgsHolder are resolved once, at injection time.
 */
package ru.pelrorex.ui.fragments.index;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.task.index.LoadIndexPageTask;
import ru.pelrorex.task.index.PollSelectionTask;
import ru.pelrorex.task.index.VotePollTask;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.user.ShowImgsHolder;

public final class IndexPageMainFragment_MembersInjector implements MembersInjector<IndexPageMainFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PollSelectionTask> selectionTasksProvider;
  private final Provider<LoadIndexPageTask> loadTasksProvider;
  private final Provider<VotePollTask> voteTasksProvider;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<ShowImgsHolder> showImgsProvider;

  public IndexPageMainFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<PollSelectionTask> selectionTasksProvider, 
      Provider<LoadIndexPageTask> loadTasksProvider, 
      Provider<VotePollTask> voteTasksProvider, 
      Provider<ContentManager> contentManagerProvider, 
      Provider<ShowImgsHolder> showImgsProvider) {  
    // These null checks are Java assertions and run only when assertions are enabled. Otherwise a
    // null provider is stored as is and fails later, on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert selectionTasksProvider != null;
    this.selectionTasksProvider = selectionTasksProvider;  
    assert loadTasksProvider != null;
    this.loadTasksProvider = loadTasksProvider;  
    assert voteTasksProvider != null;
    this.voteTasksProvider = voteTasksProvider;  
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;  
    assert showImgsProvider != null;
    this.showImgsProvider = showImgsProvider;  
  }

  @Override
  public void injectMembers(IndexPageMainFragment instance) {
    // A null fragment fails fast, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's members are set before this class's own fields, so the base state exists when
    // the subclass fields are filled.
    supertypeInjector.injectMembers(instance);
    instance.selectionTasks = selectionTasksProvider;
    instance.loadTasks = loadTasksProvider;
    instance.voteTasks = voteTasksProvider;
    // Each call to injectMembers calls get() again, so a fragment receives whatever instance these
    // providers return at that moment.
    instance.contentManager = contentManagerProvider.get();
    instance.showImgs = showImgsProvider.get();
  }

  /**
   * Static factory that passes its arguments to the constructor unchanged, including the assertion
   * checks.
   */
  public static MembersInjector<IndexPageMainFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, 
      Provider<PollSelectionTask> selectionTasksProvider, 
      Provider<LoadIndexPageTask> loadTasksProvider, 
      Provider<VotePollTask> voteTasksProvider, 
      Provider<ContentManager> contentManagerProvider, 
      Provider<ShowImgsHolder> showImgsProvider) {  
    return new IndexPageMainFragment_MembersInjector(
        supertypeInjector, selectionTasksProvider, loadTasksProvider, voteTasksProvider, contentManagerProvider, showImgsProvider);
  }
}
