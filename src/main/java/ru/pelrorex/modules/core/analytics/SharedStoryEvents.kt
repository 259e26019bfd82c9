/*
 * Builds share and share-success events keyed by doc type and content type, so both events for one
 * story start from the same base key.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.util.story.SharedStory
import ru.pelrorex.modules.core.util.story.SharedStoryData

object SharedStoryEvents {

  fun Share(data: SharedStoryData): SimpleEvent {
    val key = getStoryKey(data.getDocType(), data.getContentType())
    return SimpleEvent(key, null)
  }

  fun ShareSuccess(story: SharedStory, app: String): SimpleEvent {
    val key = getStoryKey(story.getDocType(), story.getContentType())
    return SimpleEvent(key + "_success", app)
  }

  private fun getStoryKey(docType: DocType, contentType: String): String {
    // For typeName news and content type image the key is news_share_image, and ShareSuccess
    // appends _success to it.
    return docType.typeName + "_share_" + contentType
  }

}
