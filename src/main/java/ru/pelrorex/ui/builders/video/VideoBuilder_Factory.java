/*
 * Dagger factory for VideoBuilder: each get call pulls a Context and a RuTubeThumbLoader from the
 * two stored providers and constructs a new builder, so whether those dependencies are shared
 * depends on how the providers themselves are scoped.
 */
package ru.pelrorex.ui.builders.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoBuilder_Factory implements Factory<VideoBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider;

  public VideoBuilder_Factory(
      Provider<Context> contextProvider, Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rutubeThumbLoaderProvider != null;
    this.rutubeThumbLoaderProvider = rutubeThumbLoaderProvider;
  }

  @Override
  public VideoBuilder get() {  
    return new VideoBuilder(contextProvider.get(), rutubeThumbLoaderProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<VideoBuilder> create(
      Provider<Context> contextProvider, Provider<RuTubeThumbLoader> rutubeThumbLoaderProvider) {
    return new VideoBuilder_Factory(contextProvider, rutubeThumbLoaderProvider);
  }
}
