/*
 * Builds top-bar section switcher, index-feed section and tab events; unknown section keys or doc
 * types return SimpleEvent.EMPTY instead.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType

object SectionEvents {

  @JvmStatic
  fun SelectSectionFromSwitcher(sectionKey: String): SimpleEvent {
    // Most keys pass through unchanged, but tribune becomes blogs and articles becomes posts, so
    // selecting tribune yields topbar/blogs.
    val section = when (sectionKey) {
      "main" -> "main"
      "statuses" -> "statuses"
      "news" -> "news"
      "tribune" -> "blogs"
      "articles" -> "posts"
      else -> return SimpleEvent.EMPTY
    }

    return SimpleEvent(String.format("topbar/%s", section), null)
  }

  @JvmStatic
  fun ViewSectionSwitcher(): SimpleEvent = SimpleEvent(String.format("topbar/%s", "view"), null)

  fun SelectSectionFromIndexFeed(type: DocType?): SimpleEvent {
    val section = when (type) {
      DocType.NEWS -> "news_all"
      DocType.MATERIAL -> "posts_all"
      DocType.BLOG_POST -> "blogs_all"
      else -> return SimpleEvent.EMPTY
    }

    return SimpleEvent(section, null)
  }

  @JvmStatic
  fun SelectTab(tab: String, click: Boolean): SimpleEvent {
    // The value records how the tab was reached: click when click is true, otherwise swipe.
    return SimpleEvent("tab/$tab", if (click) "click" else "swipe")
  }

}
