/*
 * Fills the four injected fields of a NewTourActivity for Dagger. injectMembers pulls the view
 * model factory, onboarding and app config from their providers straight away, in that order. It
 * wraps the language features provider in a Lazy, so that dependency resolves only when the
 * activity first uses it. Each static inject method writes exactly one field and can be called
 * alone.
 */
package ru.pelrorex.modules.tour.new_tour.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.core.user.AppOnboarding;

public final class NewTourActivity_MembersInjector implements MembersInjector<NewTourActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppOnboarding> appOnboardingProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public NewTourActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppOnboarding> appOnboardingProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<LanguageFeatures> languageFeaturesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appOnboardingProvider = appOnboardingProvider;
    this.appConfigProvider = appConfigProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public void injectMembers(NewTourActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppOnboarding(instance, appOnboardingProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    // Each injection wraps the provider in a new Lazy, so LanguageFeatures is fetched at most once
    // per activity, on its first get(), and not during injection.
    injectLanguageFeatures(instance, DoubleCheck.lazy(languageFeaturesProvider));
  }

  public static void injectViewModelFactory(NewTourActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppOnboarding(NewTourActivity instance, AppOnboarding appOnboarding) {
    instance.appOnboarding = appOnboarding;
  }

  public static void injectAppConfig(NewTourActivity instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLanguageFeatures(NewTourActivity instance,
      Lazy<LanguageFeatures> languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
