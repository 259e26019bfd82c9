/*
 * Static setters that write five dependencies, from the tag repository to the application config,
 * straight into the matching fields of a TagActivity. The class keeps no providers or other state
 * and has no method that applies them all at once, so every needed setter must be called on its
 * own.
 */
package ru.pelrorex.modules.match.ui.activities;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.legacy.util.AssetHelper;
import ru.pelrorex.modules.match.repository.TagRepository;

public final class TagActivity_MembersInjector {
  public static void injectTagRepository(TagActivity instance, TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectImageLoader(TagActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAssetHelper(TagActivity instance, AssetHelper assetHelper) {
    instance.assetHelper = assetHelper;
  }

  public static void injectFavManager(TagActivity instance, FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  public static void injectAppConfig(TagActivity instance, ApplicationConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
