/*
 * Glide bitmap transformation that rescales an image so its width equals the screen width read at
 * construction, keeping the aspect ratio. Its disk cache key, equality and hash are all built from
 * that one width. As a result, Glide treats instances created for the same screen width as the
 * same transformation and shares their cached results.
 */
package ru.pelrorex.modules.core.ui.util.gilde

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import ru.pelrorex.modules.utils.ui.ViewUtils
import java.security.MessageDigest

class ScaleToWidthTransformation(context: Context) : BitmapTransformation() {

    private val screenWidth: Float = ViewUtils.getScreenSize(context).x.toFloat()

    /**
     * The output size depends only on the source size and the screen width; outWidth and outHeight
     * are not used.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        var bitmap: Bitmap? = pool[width, height, Bitmap.Config.ARGB_8888]
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        // This factor maps the source width onto the screen width. For example, a 540x300 source
        // on a 1080-pixel-wide screen gives 2.0, and the scaled result is 1080x600.
        val scaleParam = screenWidth / width
        val scaledWidth = (width * scaleParam).toInt()
        val scaledHeight = (height * scaleParam).toInt()
        val canvas = Canvas(bitmap!!)
        val final = Bitmap.createScaledBitmap(toTransform, scaledWidth, scaledHeight, true)
        canvas.drawBitmap(final, ((width - scaledWidth) / 2).toFloat(), ((height - scaledHeight) / 2).toFloat(), null)
        return final
    }

    /**
     * The screen width is part of the cache key, so images scaled for different widths are cached
     * separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("ScaleToWidthTransformation($screenWidth)".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is ScaleToWidthTransformation && other.screenWidth == screenWidth

    override fun hashCode(): Int = screenWidth.hashCode()

}
