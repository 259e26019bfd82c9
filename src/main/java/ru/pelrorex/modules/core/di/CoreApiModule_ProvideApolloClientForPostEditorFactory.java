/*
 * Yields a second ApolloClient through provideApolloClientForPostEditor on CoreApiModule.INSTANCE,
 * fed the same OkHttpClient and ILocaleHolder types as the plain ApolloClient factory. Only the
 * module method called differs, so whatever sets the post-editor client apart lives in
 * CoreApiModule.
 */
package ru.pelrorex.modules.core.di;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;

/**
 * Dagger factory for CoreApiModule.provideApolloClientForPostEditor (on CoreApiModule.INSTANCE);
 * each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreApiModule_ProvideApolloClientForPostEditorFactory implements Factory<ApolloClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ILocaleHolder> localHolderProvider;

  public CoreApiModule_ProvideApolloClientForPostEditorFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<ILocaleHolder> localHolderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.localHolderProvider = localHolderProvider;
  }

  @Override
  public ApolloClient get() {
    // Both inputs are drawn fresh from their providers on each call, with the client requested
    // first.
    return provideApolloClientForPostEditor(okHttpClientProvider.get(), localHolderProvider.get());
  }

  public static CoreApiModule_ProvideApolloClientForPostEditorFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<ILocaleHolder> localHolderProvider) {
    return new CoreApiModule_ProvideApolloClientForPostEditorFactory(
        okHttpClientProvider, localHolderProvider);
  }

  public static ApolloClient provideApolloClientForPostEditor(
      OkHttpClient okHttpClient, ILocaleHolder localHolder) {
    // A null client from the module method stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        CoreApiModule.INSTANCE.provideApolloClientForPostEditor(okHttpClient, localHolder));
  }
}
