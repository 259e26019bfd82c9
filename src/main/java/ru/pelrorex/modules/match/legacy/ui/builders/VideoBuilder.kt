/*
 * Maps a MatchVideoDTO to a MatchVideo. The source URL is normalized against the locale's base
 * URL, the thumbnail source is chosen by the URL's host, the HTML title is rendered and gets an
 * icon when unlicensed, and the liked state is read from the local database on the IO dispatcher.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import android.content.Context
import android.text.Html
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchVideo
import ru.pelrorex.modules.match.legacy.api.model.MatchVideoDTO
import ru.pelrorex.modules.match.legacy.db.DbHelper
import ru.pelrorex.modules.match.legacy.util.RuTubeThumbLoader
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.text.UrlNormalizer

class VideoBuilder @Inject constructor(
   private val context: Context,
   private val rutubeThumbLoader: RuTubeThumbLoader,
   private val localeHolder: ILocaleHolder) {

   suspend fun build(dto: MatchVideoDTO): MatchVideo = MatchVideo(dto.id).apply {
      setLicensed(dto.isLicensed)
      // A null or empty src leaves both the source and thumbnailUrl unset.
      dto.src?.takeIf { it.isNotEmpty() }?.let {
         val normalized = UrlNormalizer.normalize(it, localeHolder.baseUrl)
         setSrc(normalized)
         thumbnailUrl = when {
            // tvigle.ru URLs use the DTO's thumb, rutube.ru URLs suspend while the loader fetches
            // one, and any other host gets no thumbnail.
            normalized!!.contains("tvigle.ru") -> dto.thumb
            normalized.contains("rutube.ru") -> rutubeThumbLoader.load(normalized)
            else -> null
         }
      }
      url = dto.url
      dto.title?.takeIf { it.isNotEmpty() }?.let { title = buildTitle(it, dto.isLicensed) }
      likesCount = dto.likesCount
      // The database lookup is moved to the IO dispatcher, so build can be called from any
      // coroutine context.
      isLiked = withContext(Dispatchers.IO) { DbHelper.hasLike(dto.id) }
   }

   private fun buildTitle(s: String, isLicensed: Boolean): CharSequence {
      var result: CharSequence = Html.fromHtml(s)
      // Unlicensed videos get the ic_video_out_padded drawable added to the rendered title through
      // TextUtils.addImage.
      if (!isLicensed) result = TextUtils.addImage(context, result, R.drawable.ic_video_out_padded)
      return result
   }

   companion object
}
