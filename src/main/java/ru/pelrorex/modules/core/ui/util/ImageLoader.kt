/*
 * Loads remote images into ImageViews and custom targets through the injected Glide
 * RequestManager, with optional placeholder and error images, bitmap transformations, disk cache
 * strategy, size override and a bitmap callback. Each load method builds a request chain and ends
 * with into(), which returns the Target so callers can later pass it to clear. Clearing and
 * disk-cache wiping go through GlideApp with the stored context instead of the injected manager.
 * The companion object keeps arrays of transformations for tag and country-team logos in static
 * fields shared by every instance; it builds them on the first request and returns the same arrays
 * afterwards.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.util.gilde.CircleTransformation
import ru.pelrorex.modules.core.ui.util.gilde.CropBitmapTransformation
import ru.pelrorex.modules.core.ui.util.gilde.CropPixelsTransformation
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.core.ui.util.gilde.RequestListenerAdapter
import ru.pelrorex.modules.core.ui.util.gilde.RoundedBitmapTransformation
import ru.pelrorex.modules.core.ui.util.gilde.ScaleToWidthTransformation
import ru.pelrorex.modules.core.ui.util.gilde.ScaleTransformation
import ru.pelrorex.modules.core.ui.view.GifView
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.storage.model.match.TagType

class ImageLoader @Inject constructor(
        private val context: Context,
        private val requestManager: RequestManager
) {

    /**
     * Single instances kept on the loader; loadTagLogo and loadUserAvatar reuse them for every
     * request.
     */
    val cropBitmapTransformation = CropBitmapTransformation()
    val roundedBitmapTransformation = RoundedBitmapTransformation()

    /**
     * Built on first access. LazyThreadSafetyMode.NONE takes no lock, so a first access from
     * several threads at once could build more than one instance.
     */
    val fitInCircleScaleTransformation by lazy(LazyThreadSafetyMode.NONE) {
        ScaleTransformation(0.8F)
    }

    /**
     * Unlike the defaulted overload, this passes errorRes = 0 explicitly, so the request gets
     * neither a placeholder nor an error image, only the cache strategy and size.
     */
    fun load(url: String?,
             imageView: ImageView,
             size: TargetSize): Target<Drawable> {
        return load(url, imageView, placeholderRes = 0, errorRes = 0,
                transformations = null, cacheStrategy = DiskCacheStrategy.DATA, size = size, onLoaded = null)
    }

    /**
     * JvmOverloads generates Java overloads for the trailing defaults. errorRes defaults to
     * placeholderRes, so one resource serves both roles unless a second is given. The checks below
     * treat 0 as "no resource".
     */
    @JvmOverloads
    fun load(url: String?,
             imageView: ImageView,
             @DrawableRes placeholderRes: Int = 0,
             @DrawableRes errorRes: Int = placeholderRes,
             transformations: Array<Transformation<Bitmap>>? = null,
             cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.DATA,
             size: TargetSize = TargetSize.Default,
             onLoaded: ((Bitmap) -> Unit)? = null): Target<Drawable> {

        val builder = requestManager.load(url)
                .diskCacheStrategy(cacheStrategy)

        if (placeholderRes != 0) {
            builder.placeholder(placeholderRes)
        }

        if (errorRes != 0) {
            builder.error(errorRes)
        }

        // A null or empty array skips transform entirely rather than passing empty varargs.
        if (transformations?.isNotEmpty() == true) {
            builder.transform(*transformations)
        }

        // The trailing exhaustive call makes the when an expression, so the compiler requires
        // every TargetSize subtype to be covered. Default leaves sizing to Glide's handling of the
        // view.
        when (size) {
            is TargetSize.Override -> builder.override(size.width, size.height)
            // The single-argument override applies SIZE_ORIGINAL to both width and height, so the
            // image's own dimensions are kept.
            TargetSize.Original -> builder.override(Target.SIZE_ORIGINAL)
            TargetSize.Default -> Unit
        }.exhaustive

        if (onLoaded != null) {
            val listener = object : RequestListenerAdapter<Drawable>() {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                             dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // onLoaded fires only for BitmapDrawable results; other drawable types, such
                    // as animated ones, reach the view without the callback.
                    if (resource is BitmapDrawable) {
                        onLoaded(resource.bitmap)
                    }
                    // Returning false lets Glide go on to set the resource on the target itself.
                    return false
                }
            }
            builder.listener(listener)
        }

        return builder.into(imageView)
    }

    fun clear(target: Target<*>) = GlideApp.with(context).clear(target)

    fun clear(imageView: ImageView) = GlideApp.with(context).clear(imageView)

    /**
     * Clears each target in list order; an empty list does nothing.
     */
    fun clear(targets: List<Target<*>>) = targets.forEach { clear(it) }

    /**
     * Returns nothing, so the LiveGifTarget it builds can't be handed back to clear by the caller.
     */
    fun loadLiveGif(url: String, gifView: GifView) {
        val imageView = gifView.imageView
        val target = LiveGifTarget(gifView, imageView)

        requestManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.img_placeholder)
                .into(target)
    }

    /**
     * Загрузка фото юзера
     */
    fun loadUserAvatar(url: String, view: ImageView): Target<Drawable> {
        return requestManager.load(url)
                .centerCrop()
                .transform(roundedBitmapTransformation)
                .placeholder(R.drawable.ic_avatar_default)
                .into(view)
    }

    /**
     * The error drawable is shown when the load fails; nothing is shown while loading.
     */
    fun loadBackground(url: String, errorDrawable: Drawable, imageView: ImageView): Target<Drawable> {
        return requestManager.load(url)
                .error(errorDrawable)
                .into(imageView)
    }

    /**
     * Загрузка лого тега
     */
    fun loadTagLogo(url: String,
                    imageView: ImageView,
                    @DrawableRes placeholderRes: Int = R.drawable.default_team_small,
                    requestListener: RequestListener<Drawable> = RequestListenerAdapter()): Target<Drawable> {
        // One resource serves as both placeholder and error image. The transformations run in
        // order: crop first, then rounding.
        return requestManager.load(url)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transform(cropBitmapTransformation, roundedBitmapTransformation)
                .into(imageView)
    }

    /**
     * context defaults to the view's own and is only handed to ScaleToWidthTransformation.
     * RESOURCE caches the transformed result rather than the source data, and the cross-fade
     * animates the swap from the placeholder.
     */
    fun loadAndScaleFullWidth(url: String, imageView: ImageView, context: Context = imageView.context,
                              @DrawableRes placeholderRes: Int = 0, onLoaded: ((Bitmap) -> Unit)? = null): Target<Drawable> {

        val builder = requestManager.load(url)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .transform(ScaleToWidthTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())

        if (onLoaded != null) {
            val listener = object : RequestListenerAdapter<Drawable>() {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                             dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    if (resource is BitmapDrawable) {
                        onLoaded(resource.bitmap)
                    }
                    return false
                }
            }
            builder.listener(listener)
        }

        return builder.into(imageView)
    }

    /**
     * Glide's disk-cache clearing blocks on file I/O, so it is moved to the IO dispatcher and the
     * caller suspends until it finishes.
     */
    suspend fun clearDiskCache() = withContext(Dispatchers.IO) {
        GlideApp.get(context).clearDiskCache()
    }

    /**
     * Chooses the size passed to override in the main load: Override(w, h) gives exact pixels,
     * Original keeps the source size, Default sets nothing.
     */
    sealed class TargetSize {
        object Default : TargetSize()
        object Original : TargetSize()
        class Override(val width: Int, val height: Int) : TargetSize()
    }

    companion object {
        /**
         * Shared, unsynchronized cache keyed by TagType; entries are never removed.
         */
        private val tagLogoTransformations = mutableMapOf<TagType, Array<BitmapTransformation>>()

        private var countryTeamTransformations: Array<BitmapTransformation>? = null

        /**
         * The first call builds and stores the array; later calls return that same array whatever
         * context they pass, so its colours and border width come from the first context.
         */
        fun getCountryTeamLogoTransformations(context: Context): Array<BitmapTransformation> {
            val result = countryTeamTransformations ?: listOf(
                    ScaleTransformation(1.2f),
                    createCircleTransformationForTeam(context)
            ).toTypedArray()
            countryTeamTransformations = result
            return result
        }

        fun getTagLogoTransformations(context: Context, type: TagType): Array<BitmapTransformation> {
            var result = tagLogoTransformations[type]
            if (result == null) {
                // For PLAYER this caches a one-element array with a plain circle. For TEAM or
                // TOURNAMENT it caches three steps: CropPixelsTransformation(4), a 0.8 scale, then
                // the bordered circle. Any other type caches an empty array, so the lookup does
                // not repeat.
                tagLogoTransformations[type] = buildList {
                    val transformations = when (type) {
                        TagType.PLAYER -> listOf(CircleTransformation())
                        TagType.TEAM, TagType.TOURNAMENT -> listOf(
                                CropPixelsTransformation(4),
                                ScaleTransformation(0.8f),
                                createCircleTransformationForTeam(context)
                        )
                        else -> emptyList()
                    }
                    addAll(transformations)
                }.toTypedArray().also { result = it }
            }

            // result is assigned inside also when the entry is built, so it is non-null here.
            return result!!
        }

        /**
         * White-filled circle with a gray1 border, 1 dp wide, converted to pixels using the given
         * context.
         */
        private fun createCircleTransformationForTeam(context: Context): CircleTransformation {
            return CircleTransformation().apply {
                backgroundColor = ContextCompat.getColor(context, R.color.white)
                fillBackground = true
                borderColor = ContextCompat.getColor(context, R.color.gray1)
                drawBorder = true
                borderWidth = 1.dpToPxF(context)
            }
        }
    }
}
