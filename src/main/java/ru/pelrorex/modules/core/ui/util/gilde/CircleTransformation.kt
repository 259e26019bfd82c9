/*
 * Clips a bitmap to a circle whose diameter is the source's shorter side, ignoring the requested
 * output size. transform layers up to three circles on a cleared pooled bitmap, in this order: an
 * optional background fill, the centred source painted through a shader, and an optional stroked
 * border. key() folds every public setting into one string. equals, hashCode and the disk cache
 * key are all built from key(), so Glide caches two instances separately whenever any setting
 * differs.
 */
package ru.pelrorex.modules.core.ui.util.gilde

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops the image into a circle, optionally on a filled background circle and with a border ring.
 */
class CircleTransformation : BitmapTransformation() {

    /**
     * These are mutable and all feed key(), so changing one after a request changes this
     * instance's equality and cache key.
     */
    var backgroundColor: Int = Color.TRANSPARENT
    var fillBackground: Boolean = false
    var borderColor: Int = Color.TRANSPARENT
    var drawBorder: Boolean = false
    var borderWidth: Float = 0f

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // For a 300x200 source, size is 200, so the output is always square.
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // The bitmap is cleared first so the corners outside the circle end up transparent.
        result.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(result)
        val radius = size / 2f

        if (fillBackground) {
            val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
            // The background is drawn before the image, so it shows only through transparent
            // pixels of the source.
            canvas.drawCircle(radius, radius, radius, background)
        }

        // The source is centred, so a non-square image loses its longer sides.
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply {
                // The shift centres the source on the square: for 300x200 with size 200 it is
                // (-50, 0), so 50 px are lost from each side.
                setTranslate((size - toTransform.width) / 2f, (size - toTransform.height) / 2f)
            })
        }
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
        canvas.drawCircle(radius, radius, radius, imagePaint)

        // A border needs both the flag and a positive width, so a width of 0 draws nothing even
        // when the flag is set.
        if (drawBorder && borderWidth > 0f) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth
            }
            // Pulling the radius in by half the stroke keeps the ring inside the bitmap: with size
            // 200 and width 10 the stroke is centred at 95 and spans 90 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        }
        canvas.setBitmap(null)
        return result
    }

    private fun key() = "$ID;$backgroundColor;$fillBackground;$borderColor;$drawBorder;$borderWidth"

    override fun equals(other: Any?): Boolean = other is CircleTransformation && other.key() == key()

    override fun hashCode(): Int = key().hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val ID = "ru.pelrorex.modules.core.ui.util.gilde.CircleTransformation"
    }
}
