/*
 * Builds TagCalendarViewModel instances from a SavedStateHandle supplied by the caller plus seven
 * injected dependencies. The factory is built once, through create or the constructor, with one
 * Provider per dependency. Each get call then pulls values from those providers and passes them,
 * with the handle first, to newInstance, which calls the view model constructor. The bookmaker
 * coefficient repository is the one dependency handed over as a dagger Lazy instead of a resolved
 * instance.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;

public final class TagCalendarViewModel_Factory {
  /**
   * Providers are stored instead of resolved, so each get call asks them again; whether that
   * yields a shared or a new object depends on how each provider is bound.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<TagCalendarViewModelDelegateFactory> delegateFactoryProvider;

  private final Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public TagCalendarViewModel_Factory(Provider<Context> appContextProvider,
      Provider<TagCalendarViewModelDelegateFactory> delegateFactoryProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.appContextProvider = appContextProvider;
    this.delegateFactoryProvider = delegateFactoryProvider;
    this.bookmakerCoefsRepositoryProvider = bookmakerCoefsRepositoryProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.showAdProvider = showAdProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  /**
   * DoubleCheck.lazy means the repository is not requested until the view model first calls get on
   * the Lazy, and later calls return that same instance. Every other provider is resolved right
   * here, in argument order, before the view model is constructed.
   */
  public TagCalendarViewModel get(SavedStateHandle handle) {
    return newInstance(handle, appContextProvider.get(), delegateFactoryProvider.get(), DoubleCheck.lazy(bookmakerCoefsRepositoryProvider), favMatchManagerProvider.get(), analyticsProvider.get(), showAdProvider.get(), languageFeaturesProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the same order.
   */
  public static TagCalendarViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<TagCalendarViewModelDelegateFactory> delegateFactoryProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    return new TagCalendarViewModel_Factory(appContextProvider, delegateFactoryProvider, bookmakerCoefsRepositoryProvider, favMatchManagerProvider, analyticsProvider, showAdProvider, languageFeaturesProvider);
  }

  /**
   * The argument order mirrors the view model constructor, handle first, and it takes resolved
   * values instead of providers, so a view model can be built without any Provider at all.
   */
  public static TagCalendarViewModel newInstance(SavedStateHandle handle, Context appContext,
      TagCalendarViewModelDelegateFactory delegateFactory,
      Lazy<BookmakerCoefsRepository> bookmakerCoefsRepository,
      FavoriteMatchesManager favMatchManager, Analytics analytics, ShowAdHolder showAd,
      LanguageFeatures languageFeatures) {
    return new TagCalendarViewModel(handle, appContext, delegateFactory, bookmakerCoefsRepository, favMatchManager, analytics, showAd, languageFeatures);
  }
}
