/*
 * Sets SvTourHelloFragment's languageFeatures field for Dagger. injectMembers resolves the
 * provider on each call and passes the result to the static setter, which only assigns the field
 * and also works without a provider.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.language.LanguageFeatures;

public final class SvTourHelloFragment_MembersInjector implements MembersInjector<SvTourHelloFragment> {
  private final Provider<LanguageFeatures> languageFeaturesProvider;

  public SvTourHelloFragment_MembersInjector(Provider<LanguageFeatures> languageFeaturesProvider) {
    this.languageFeaturesProvider = languageFeaturesProvider;
  }

  @Override
  public void injectMembers(SvTourHelloFragment instance) {
    injectLanguageFeatures(instance, languageFeaturesProvider.get());
  }

  public static void injectLanguageFeatures(SvTourHelloFragment instance,
      LanguageFeatures languageFeatures) {
    instance.languageFeatures = languageFeatures;
  }
}
