/*
 * Extension functions on ImageLoader that fix presets for a single generic load call. Each one
 * picks a placeholder or error drawable and an ordered array of transformations, and most also
 * pass DiskCacheStrategy.DATA. Each returns the Glide Target that load gives back. The three
 * player variants differ only in their placeholder drawable and all go through the private
 * loadPlayerLogo.
 */
@file:JvmName("ImageLoaderKt")

package ru.pelrorex.modules.core.ui.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.R

/**
 * Crop comes before the fit-in-circle step in the transformations array. No cacheStrategy is
 * passed, so load uses whatever it applies when that argument is left out.
 */
fun ImageLoader.loadLogoFittedInCircle(
    url: String?,
    imageView: ImageView,
    @DrawableRes placeholderRes: Int
): Target<Drawable> {
    return load(
        url = url,
        imageView = imageView,
        placeholderRes = placeholderRes,
        transformations = arrayOf(cropBitmapTransformation, fitInCircleScaleTransformation)
    )
}

/**
 * Same shape as loadLogoFittedInCircle, but the second step rounds the cropped bitmap instead of
 * fitting it inside a circle.
 */
fun ImageLoader.loadCircleImage(
    url: String?,
    imageView: ImageView,
    @DrawableRes placeholderRes: Int
): Target<Drawable> {
    return load(
        url = url,
        imageView = imageView,
        placeholderRes = placeholderRes,
        transformations = arrayOf(cropBitmapTransformation, roundedBitmapTransformation)
    )
}

/**
 * Passes errorRes rather than placeholderRes, so the table drawable is named only for the failure
 * case. DiskCacheStrategy.DATA keeps the fetched source data in Glide's disk cache.
 */
fun ImageLoader.loadTableTeamLogo(url: String?, imageView: ImageView): Target<Drawable> = load(
    url = url,
    imageView = imageView,
    errorRes = R.drawable.ic_table_team_placeholder,
    transformations = arrayOf(cropBitmapTransformation),
    cacheStrategy = DiskCacheStrategy.DATA
)

/**
 * Team logos are cropped and then rounded, and fall back to the default team drawable on error.
 */
fun ImageLoader.loadTeamLogo(url: String?, imageView: ImageView): Target<Drawable> = load(
    url = url,
    imageView = imageView,
    errorRes = R.drawable.default_team,
    transformations = arrayOf(cropBitmapTransformation, roundedBitmapTransformation),
    cacheStrategy = DiskCacheStrategy.DATA
)

fun ImageLoader.loadSmallPlayerLogo(url: String?, imageView: ImageView): Target<Drawable> = loadPlayerLogo(
    url = url,
    imageView = imageView,
    placeholderRes = R.drawable.default_player_small
)

fun ImageLoader.loadBigPlayerLogo(url: String?, imageView: ImageView): Target<Drawable> = loadPlayerLogo(
    url = url,
    imageView = imageView,
    placeholderRes = R.drawable.default_player_big
)

fun ImageLoader.loadRelayPlayerLogo(url: String?, imageView: ImageView): Target<Drawable> = loadPlayerLogo(
    url = url,
    imageView = imageView,
    placeholderRes = R.drawable.default_relay_player
)

fun ImageLoader.loadTournamentLogo(url: String?, imageView: ImageView): Target<Drawable> = load(
    url = url,
    imageView = imageView,
    errorRes = R.drawable.default_tournament,
    transformations = arrayOf(cropBitmapTransformation),
    cacheStrategy = DiskCacheStrategy.DATA
)

/**
 * Player logos get only the rounded transformation with no crop first, unlike team logos, and they
 * set a placeholder rather than an error drawable.
 */
private fun ImageLoader.loadPlayerLogo(url: String?, imageView: ImageView, @DrawableRes placeholderRes: Int) = load(
    url = url,
    imageView = imageView,
    placeholderRes = placeholderRes,
    transformations = arrayOf(roundedBitmapTransformation),
    cacheStrategy = DiskCacheStrategy.DATA
)
