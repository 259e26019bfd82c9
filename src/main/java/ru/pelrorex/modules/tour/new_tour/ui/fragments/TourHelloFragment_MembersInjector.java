/*
 * Sets TourHelloFragment's languageFeatures field for Dagger. injectMembers resolves the provider
 * eagerly on every call, and the static setter assigns the value without any other work.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class TourHelloFragment_MembersInjector implements MembersInjector<TourHelloFragment> {
  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public TourHelloFragment_MembersInjector(Provider<LanguageFeatures> languageFeaturesProvider) {
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public void injectMembers(TourHelloFragment instance) {
    injectLanguageFeatures(instance, languageFeaturesProvider.get());
  }

  public static void injectLanguageFeatures(TourHelloFragment instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
