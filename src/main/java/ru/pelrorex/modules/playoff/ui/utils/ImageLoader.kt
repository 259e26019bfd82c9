/*
 * Loads team logos through Glide as bitmaps, caching the source on disk and showing a placeholder
 * drawable on error. Each bitmap passes through a transformation, built once per loader from the
 * injected pool, that trims a 2-pixel border from every side and stretches the rest to the target
 * size.
 */
package ru.pelrorex.modules.playoff.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.widget.ImageView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import javax.inject.Inject

import ru.pelrorex.modules.playoff.R

class ImageLoader @Inject constructor(
        bitmapPool: BitmapPool,
        private val requestManager: RequestManager) {
    private val cropBitmapTransformation = CropBitmapTransformation(bitmapPool)

    fun loadTeamLogo(url: String, imageView: ImageView) {
        requestManager.load(url).asBitmap().error(R.drawable.team_logo_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(cropBitmapTransformation).into(imageView)
    }

    class CropBitmapTransformation(bitmapPool: BitmapPool) : BitmapTransformation(bitmapPool) {

        /**
         * Glide uses this fixed id in cache keys for transformed results, so changing the drawing
         * without changing the id can serve stale cached bitmaps.
         */
        override fun getId() = "TeamBitmapTransformation"

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
            // Falls back to ARGB_8888 when the source bitmap reports no config.
            val config = if (toTransform.config != null) toTransform.config else Bitmap.Config.ARGB_8888
            // A pooled bitmap of the right size is reused if one exists, otherwise a new one is
            // allocated.
            var bitmap = pool.get(outWidth, outHeight, config)
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(outWidth, outHeight, config)
            }

            val width = toTransform.width
            val height = toTransform.height
            // A 104x104 source drawn into 100x100 gives a scale of 100/100 = 1 and a shift of -2,
            // so source pixels 2 to 101 fill the output. Width and height are scaled separately,
            // so the aspect ratio can change.
            val scaleX = outWidth / (width - 4f)
            val scaleY = outHeight / (height - 4f)
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleY)
            matrix.postTranslate(-2f * scaleX, -2f * scaleY)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(toTransform, matrix, paint)

            return bitmap
        }
    }
}
