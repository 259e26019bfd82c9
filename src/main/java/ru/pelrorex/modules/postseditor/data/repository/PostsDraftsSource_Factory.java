/*
 * Supplies PostsDraftsSource to Dagger, building each instance from the repository that the
 * provider gives at the time get is called.
 */
package ru.pelrorex.modules.postseditor.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostsDraftsSource_Factory implements Factory<PostsDraftsSource> {
  private final Provider<PostsEditorRepository> repositoryProvider;

  public PostsDraftsSource_Factory(Provider<PostsEditorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostsDraftsSource get() {
    // Asks the provider for a repository on every call, so whether sources share one depends on
    // how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static PostsDraftsSource_Factory create(
      Provider<PostsEditorRepository> repositoryProvider) {
    return new PostsDraftsSource_Factory(repositoryProvider);
  }

  public static PostsDraftsSource newInstance(PostsEditorRepository repository) {
    return new PostsDraftsSource(repository);
  }
}
