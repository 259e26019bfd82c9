/*
 * Builds TagDetailsModifierStore instances for Dagger from a provider of a map keyed by Long whose
 * values are themselves providers of TagDetailsModifier. get() resolves the map on each call and
 * passes it to the store's constructor; the values stay providers, so no modifier is created here.
 */
package ru.pelrorex.modules.match.ui.activities;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TagDetailsModifierStore_Factory implements Factory<TagDetailsModifierStore> {
  private final Provider<Map<Long, Provider<TagDetailsModifier>>> modifierProvidersProvider;

  public TagDetailsModifierStore_Factory(
      Provider<Map<Long, Provider<TagDetailsModifier>>> modifierProvidersProvider) {
    this.modifierProvidersProvider = modifierProvidersProvider;
  }

  @Override
  public TagDetailsModifierStore get() {
    return newInstance(modifierProvidersProvider.get());
  }

  public static TagDetailsModifierStore_Factory create(
      Provider<Map<Long, Provider<TagDetailsModifier>>> modifierProvidersProvider) {
    return new TagDetailsModifierStore_Factory(modifierProvidersProvider);
  }

  public static TagDetailsModifierStore newInstance(
      Map<Long, Provider<TagDetailsModifier>> modifierProviders) {
    return new TagDetailsModifierStore(modifierProviders);
  }
}
