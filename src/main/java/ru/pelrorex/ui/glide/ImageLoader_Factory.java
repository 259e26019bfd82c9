/*
 * Dagger factory that builds a new ImageLoader on each get(), resolving the BitmapPool and
 * RequestManager providers at that moment. It does not cache an instance, so any sharing of the
 * loader depends on how the component scopes this factory.
 */
package ru.pelrorex.ui.glide;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<BitmapPool> bitmapPoolProvider;
  private final Provider<RequestManager> requestManagerProvider;

  public ImageLoader_Factory(
      Provider<BitmapPool> bitmapPoolProvider, Provider<RequestManager> requestManagerProvider) {
    assert bitmapPoolProvider != null;
    this.bitmapPoolProvider = bitmapPoolProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ImageLoader get() {
    // Both dependencies are fetched again on every call.
    return new ImageLoader(bitmapPoolProvider.get(), requestManagerProvider.get());
  }

  public static Factory<ImageLoader> create(
      Provider<BitmapPool> bitmapPoolProvider, Provider<RequestManager> requestManagerProvider) {
    return new ImageLoader_Factory(bitmapPoolProvider, requestManagerProvider);
  }
}
