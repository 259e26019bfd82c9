/*
 * Supplies SimpleTagDetailsRepository instances backed by a TagRetrofitSource and a
 * TagGraphQlSource, plus LanguageFeatures and a FlagHelper. On each get(), the two sources are
 * wrapped with DoubleCheck.lazy, so they are created only when the repository first reads them.
 * LanguageFeatures and FlagHelper are resolved at once. newInstance takes the same four values,
 * with the sources as Lazy handles, and forwards them to the constructor in the same order.
 */
package ru.pelrorex.modules.match.repository.tagdetails;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.match.api.source.TagRetrofitSource;
import ru.pelrorex.modules.match.new_api.source.TagGraphQlSource;

public final class SimpleTagDetailsRepository_Factory implements Factory<SimpleTagDetailsRepository> {
  private final Provider<TagRetrofitSource> retrofitSourceProvider;

  private final Provider<TagGraphQlSource> graphQlSourceProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  public SimpleTagDetailsRepository_Factory(Provider<TagRetrofitSource> retrofitSourceProvider,
      Provider<TagGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<FlagHelper> flagHelperProvider) {
    this.retrofitSourceProvider = retrofitSourceProvider;
    this.graphQlSourceProvider = graphQlSourceProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  @Override
  public SimpleTagDetailsRepository get() {
    // The lazy wrapping defers both source providers until after construction. A Lazy's first
    // get() runs its provider once, under double-checked locking, and every later get() returns
    // that same instance.
    return newInstance(DoubleCheck.lazy(retrofitSourceProvider), DoubleCheck.lazy(graphQlSourceProvider), languageFeaturesProvider.get(), flagHelperProvider.get());
  }

  public static SimpleTagDetailsRepository_Factory create(
      Provider<TagRetrofitSource> retrofitSourceProvider,
      Provider<TagGraphQlSource> graphQlSourceProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<FlagHelper> flagHelperProvider) {
    return new SimpleTagDetailsRepository_Factory(retrofitSourceProvider, graphQlSourceProvider, languageFeaturesProvider, flagHelperProvider);
  }

  /**
   * Passing Lazy handles lets a caller outside Dagger defer creating the sources as well.
   */
  public static SimpleTagDetailsRepository newInstance(
      Lazy<TagRetrofitSource> retrofitSourceLazy, Lazy<TagGraphQlSource> graphQlSourceLazy,
      LanguageFeatures languageFeatures, FlagHelper flagHelper) {
    return new SimpleTagDetailsRepository(retrofitSourceLazy, graphQlSourceLazy, languageFeatures, flagHelper);
  }
}
