/*
 * Builds ContentManager instances for Dagger from seven providers. get() resolves the executor and
 * event manager on each call but passes the five task providers through unresolved, so
 * ContentManager can draw a task from them for each request.
 */
package ru.pelrorex.manager.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.task.feed.LoadArticlesTask;
import ru.pelrorex.task.feed.LoadNewsTask;
import ru.pelrorex.task.feed.LoadPostsTask;
import ru.pelrorex.task.feed.LoadTagFeedTask;
import ru.pelrorex.task.feed.LoadTeamFeedTask;

public final class ContentManager_Factory implements Factory<ContentManager> {
  private final Provider<TaskExecutor> executorProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<LoadNewsTask> newsTasksProvider;
  private final Provider<LoadPostsTask> postsTasksProvider;
  private final Provider<LoadTagFeedTask> tagFeedTasksProvider;
  private final Provider<LoadArticlesTask> articlesTasksProvider;
  private final Provider<LoadTeamFeedTask> teamFeedTasksProvider;

  public ContentManager_Factory(
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<LoadNewsTask> newsTasksProvider,
      Provider<LoadPostsTask> postsTasksProvider,
      Provider<LoadTagFeedTask> tagFeedTasksProvider,
      Provider<LoadArticlesTask> articlesTasksProvider,
      Provider<LoadTeamFeedTask> teamFeedTasksProvider) {
    // These assertions run only when the JVM enables them with -ea. Otherwise a null provider is
    // stored as is and fails later, when get() calls it.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert newsTasksProvider != null;
    this.newsTasksProvider = newsTasksProvider;
    assert postsTasksProvider != null;
    this.postsTasksProvider = postsTasksProvider;
    assert tagFeedTasksProvider != null;
    this.tagFeedTasksProvider = tagFeedTasksProvider;
    assert articlesTasksProvider != null;
    this.articlesTasksProvider = articlesTasksProvider;
    assert teamFeedTasksProvider != null;
    this.teamFeedTasksProvider = teamFeedTasksProvider;
  }

  /**
   * Each call builds a new ContentManager, and each one registers its own event subscriber with
   * the event manager it receives, so every instance keeps separate caches and tokens.
   */
  @Override
  public ContentManager get() {
    return new ContentManager(
        executorProvider.get(),
        eventManagerProvider.get(),
        newsTasksProvider,
        postsTasksProvider,
        tagFeedTasksProvider,
        articlesTasksProvider,
        teamFeedTasksProvider);
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface; it adds nothing
   * beyond the constructor.
   */
  public static Factory<ContentManager> create(
      Provider<TaskExecutor> executorProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<LoadNewsTask> newsTasksProvider,
      Provider<LoadPostsTask> postsTasksProvider,
      Provider<LoadTagFeedTask> tagFeedTasksProvider,
      Provider<LoadArticlesTask> articlesTasksProvider,
      Provider<LoadTeamFeedTask> teamFeedTasksProvider) {
    return new ContentManager_Factory(
        executorProvider,
        eventManagerProvider,
        newsTasksProvider,
        postsTasksProvider,
        tagFeedTasksProvider,
        articlesTasksProvider,
        teamFeedTasksProvider);
  }
}
