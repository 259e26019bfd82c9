/*
 * Creates TagCustomPageViewModel from a SavedStateHandle supplied by the caller and a
 * TagRepository fetched from the stored provider on each get call. create wraps the constructor,
 * and newInstance calls the view model constructor directly with resolved arguments.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.TagRepository;

public final class TagCustomPageViewModel_Factory {
  private final Provider<TagRepository> tagRepositoryProvider;

  public TagCustomPageViewModel_Factory(Provider<TagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  /**
   * The provider is queried on every call, so whether two view models share a repository depends
   * on its binding.
   */
  public TagCustomPageViewModel get(SavedStateHandle handle) {
    return newInstance(handle, tagRepositoryProvider.get());
  }

  public static TagCustomPageViewModel_Factory create(
      Provider<TagRepository> tagRepositoryProvider) {
    return new TagCustomPageViewModel_Factory(tagRepositoryProvider);
  }

  public static TagCustomPageViewModel newInstance(SavedStateHandle handle,
      TagRepository tagRepository) {
    return new TagCustomPageViewModel(handle, tagRepository);
  }
}
