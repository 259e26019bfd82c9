/*
 * Fills the commentsRepository and recommenderHelper fields of an already constructed
 * NewCommentActivity. injectMembers resolves one value from each Provider and stores it through
 * the matching static setter. Other code can also call those setters directly to set a single
 * field.
 */
package ru.pelrorex.modules.comments.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.repository.CommentsRepository;
import ru.pelrorex.modules.core.api.helper.RecommenderHelper;

public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<RecommenderHelper> recommenderHelperProvider;

  public NewCommentActivity_MembersInjector(Provider<CommentsRepository> commentsRepositoryProvider, Provider<RecommenderHelper> recommenderHelperProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.recommenderHelperProvider = recommenderHelperProvider;
  }

  /**
   * The repository is set before the recommender helper. Each call reads the Providers again, so
   * injecting twice may replace the fields with fresh objects.
   */
  @Override
  public void injectMembers(NewCommentActivity instance) {
    injectCommentsRepository(instance, commentsRepositoryProvider.get());
    injectRecommenderHelper(instance, recommenderHelperProvider.get());
  }

  public static void injectCommentsRepository(NewCommentActivity instance,
      CommentsRepository commentsRepository) {
    instance.commentsRepository = commentsRepository;
  }

  public static void injectRecommenderHelper(NewCommentActivity instance,
      RecommenderHelper recommenderHelper) {
    instance.recommenderHelper = recommenderHelper;
  }
}
