/*
 * Dagger factory for CommentCacheMapper. Each get call returns a new mapper through newInstance,
 * and there are no dependencies to supply.
 */
package ru.pelrorex.modules.comments.db;

import dagger.internal.Factory;

public final class CommentCacheMapper_Factory implements Factory<CommentCacheMapper> {
  @Override
  public CommentCacheMapper get() {
    return newInstance();
  }

  public static CommentCacheMapper newInstance() {
    return new CommentCacheMapper();
  }
}
