package ru.pelrorex.modules.comments.ui.activities;

import dagger.MembersInjector;

import ru.pelrorex.modules.comments.repository.CommentsRepository;
import ru.pelrorex.modules.core.api.helper.RecommenderHelper;

/**
 * Writes straight to the fields, so the fields in NewCommentActivity must be non-private for these
 * setters to compile.
 */
public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  public static void injectCommentsRepository(NewCommentActivity instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }

  public static void injectRecommenderHelper(NewCommentActivity instance,
      RecommenderHelper recommenderHelper) {
    instance.recommenderHelper = recommenderHelper;
  }
}
