/*
 * Dagger factory that builds a VideoBuilder from three providers. The constructor stores them. On
 * every call, get() pulls a context, a rutube thumbnail loader and a locale holder from them and
 * returns a new builder. create() is the static entry point that wraps the providers.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.util.RuTubeThumbLoader;

public final class VideoBuilder_Factory implements Factory<VideoBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;

  public VideoBuilder_Factory(
      Provider<Context> contextProvider,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    // A Java assert only fires when assertions are enabled at run time; with them off, a null
    // provider is stored and get() throws a NullPointerException when it calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rutubeThumbLoaderProvider != null;
    this.rutubeThumbLoaderProvider = rutubeThumbLoaderProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public VideoBuilder get() {
    // Nothing is cached here, so each call yields a separate VideoBuilder.
    return new VideoBuilder(
        contextProvider.get(), rutubeThumbLoaderProvider.get(), localeHolderProvider.get());
  }

  public static Factory<VideoBuilder> create(
      Provider<Context> contextProvider,
      Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new VideoBuilder_Factory(contextProvider, rutubeThumbLoaderProvider, localeHolderProvider);
  }
}
