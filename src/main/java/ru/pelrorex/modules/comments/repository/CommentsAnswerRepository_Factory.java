/*
 * Builds a CommentsAnswerRepository around the newer CommentsApi. get resolves the provider and
 * calls newInstance, so each get returns a new repository holding whatever API instance the
 * provider gives.
 */
package ru.pelrorex.modules.comments.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.api.services.CommentsApi;

public final class CommentsAnswerRepository_Factory implements Factory<CommentsAnswerRepository> {
  private final Provider<CommentsApi> apiProvider;

  public CommentsAnswerRepository_Factory(Provider<CommentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentsAnswerRepository get() {
    return newInstance(apiProvider.get());
  }

  public static CommentsAnswerRepository_Factory create(Provider<CommentsApi> apiProvider) {
    return new CommentsAnswerRepository_Factory(apiProvider);
  }

  public static CommentsAnswerRepository newInstance(CommentsApi api) {
    return new CommentsAnswerRepository(api);
  }
}
