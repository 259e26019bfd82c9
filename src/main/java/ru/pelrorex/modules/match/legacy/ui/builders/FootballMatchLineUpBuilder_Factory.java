/*
 * Creates FootballMatchLineUpBuilder instances for Dagger from four providers: context, resources,
 * legend builder and flag helper. create() wraps the providers in a factory, get() resolves all
 * four and passes them to newInstance(), and newInstance() calls the constructor.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FlagHelper;

public final class FootballMatchLineUpBuilder_Factory implements Factory<FootballMatchLineUpBuilder> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Resources> resProvider;

  private final javax.inject.Provider<LegendBuilder> legendBuilderProvider;

  private final javax.inject.Provider<FlagHelper> flagHelperProvider;

  public FootballMatchLineUpBuilder_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Resources> resProvider,
      javax.inject.Provider<LegendBuilder> legendBuilderProvider,
      javax.inject.Provider<FlagHelper> flagHelperProvider) {
    this.contextProvider = contextProvider;
    this.resProvider = resProvider;
    this.legendBuilderProvider = legendBuilderProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  @Override
  public FootballMatchLineUpBuilder get() {
    // All four providers are read on each call, so every get() yields a new builder with freshly
    // resolved dependencies.
    return newInstance(contextProvider.get(), resProvider.get(), legendBuilderProvider.get(), flagHelperProvider.get());
  }

  public static FootballMatchLineUpBuilder_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Resources> resProvider,
      javax.inject.Provider<LegendBuilder> legendBuilderProvider,
      javax.inject.Provider<FlagHelper> flagHelperProvider) {
    // Keeps the providers unresolved; nothing is fetched until get() runs.
    return new FootballMatchLineUpBuilder_Factory(contextProvider, resProvider, legendBuilderProvider, flagHelperProvider);
  }

  public static FootballMatchLineUpBuilder newInstance(Context context, Resources res,
      LegendBuilder legendBuilder, FlagHelper flagHelper) {
    // Argument order must match the FootballMatchLineUpBuilder constructor: context, resources,
    // legend builder, flag helper.
    return new FootballMatchLineUpBuilder(context, res, legendBuilder, flagHelper);
  }
}
