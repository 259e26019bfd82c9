/*
 * Dagger factory for ImageLoader. Each get() builds a new loader from the current BitmapPool and
 * RequestManager. ImageLoader has no injected fields, so there is no members injector and the
 * object is returned straight from its constructor.
 */
package ru.pelrorex.modules.match.ui.util;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<BitmapPool> bitmapPoolProvider;
  private final Provider<RequestManager> requestManagerProvider;

  public ImageLoader_Factory(
      Provider<BitmapPool> bitmapPoolProvider, Provider<RequestManager> requestManagerProvider) {
    this.bitmapPoolProvider = bitmapPoolProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ImageLoader get() {
    // Because a fresh loader is made per call, each one also builds its own rounded and crop
    // transformations.
    return new ImageLoader(bitmapPoolProvider.get(), requestManagerProvider.get());
  }

  public static Factory<ImageLoader> create(
      Provider<BitmapPool> bitmapPoolProvider, Provider<RequestManager> requestManagerProvider) {
    return new ImageLoader_Factory(bitmapPoolProvider, requestManagerProvider);
  }
}
