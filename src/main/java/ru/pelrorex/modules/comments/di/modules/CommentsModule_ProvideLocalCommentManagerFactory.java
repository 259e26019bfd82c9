/*
 * Supplies the LocalCommentsManager made by the CommentsModule object. The factory has no inputs,
 * so create returns one shared factory, and each get asks the module method again.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.comments.ui.util.LocalCommentsManager;

public final class CommentsModule_ProvideLocalCommentManagerFactory implements Factory<LocalCommentsManager> {
  @Override
  public LocalCommentsManager get() {
    return provideLocalCommentManager();
  }

  public static CommentsModule_ProvideLocalCommentManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from the module method throws through checkNotNullFromProvides.
   */
  public static LocalCommentsManager provideLocalCommentManager() {
    return Preconditions.checkNotNullFromProvides(CommentsModule.INSTANCE.provideLocalCommentManager());
  }

  /**
   * The shared factory is built lazily the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final CommentsModule_ProvideLocalCommentManagerFactory INSTANCE = new CommentsModule_ProvideLocalCommentManagerFactory();
  }
}
