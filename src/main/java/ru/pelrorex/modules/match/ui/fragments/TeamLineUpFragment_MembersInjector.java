/*
 * Sets TeamLineUpFragment's two @Inject fields, dataSource and imageLoader, from Dagger providers,
 * resolving each with one get() call in injectMembers after rejecting a null fragment with a
 * NullPointerException. The constructor stores both providers and asserts them non-null when
 * assertions are enabled; the static methods set one field each directly.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.sources.TeamLineUpSource;

public final class TeamLineUpFragment_MembersInjector implements MembersInjector<TeamLineUpFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<TeamLineUpSource> dataSourceProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<ImageLoader> imageLoaderProvider;

  public TeamLineUpFragment_MembersInjector(
      Provider<TeamLineUpSource> dataSourceProvider, 
      Provider<ImageLoader> imageLoaderProvider) {  
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(TeamLineUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataSource = dataSourceProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets only dataSource and leaves imageLoader as it is.
   */
  public static void injectDataSource(TeamLineUpFragment instance, TeamLineUpSource dataSource) {
    instance.dataSource = dataSource;
  }

  public static void injectImageLoader(TeamLineUpFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
