/*
 * Builds Snowplow Structured events for sidebar menu actions. Most go through createClickEvent,
 * which gives category menu, action click and a label naming the entry; category and favorite-tag
 * clicks also set property to section or favourite. The two edit actions use action change
 * instead, with the same property values to tell sections from favorites.
 */
package ru.pelrorex.modules.core.analytics

import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.storage.model.categories.Category

object SidebarEvents {

  fun ClickCategory(category: Category): Structured {
    // A category without a link still yields an event, with an empty label.
    return createClickEvent(category.link ?: "").property("section")
  }

  fun ClickFavoriteTag(id: Long): Structured {
    // The tag id becomes the label, so tag 42 gives label 42 with property favourite.
    return createClickEvent(id.toString()).property("favourite")
  }

  fun ClickMatchCenter(): Structured = createClickEvent("mc")

  fun ClickFantasy(): Structured = createClickEvent("fantasy")

  fun ClickPodcasts(): Structured = createClickEvent("podcasts")

  fun ClickStatistics(): Structured = createClickEvent("stats")

  fun ClickTransfers(): Structured = createClickEvent("transfers")

  fun ClickBuySubscription(): Structured = createClickEvent("ads")

  fun ClickFavorites(): Structured = createClickEvent("favourite")

  fun ClickBookmarks(): Structured = createClickEvent("bookmarks")

  fun ClickFeedback(): Structured = createClickEvent("support")

  fun ClickAbout(): Structured = createClickEvent("about")

  fun ClickSignIn(): Structured = createClickEvent("sign_in")

  fun ClickProfile(): Structured = createClickEvent("profile")

  fun ClickIndex(): Structured = createClickEvent("main")

  fun ClickPersonalFeed(): Structured = createClickEvent("feed")

  fun ClickSettings(): Structured = createClickEvent("settings")

  fun ClickSearch(): Structured = createClickEvent("search")

  fun ClickEditCategories(plusPressed: Boolean): Structured {
    // plusPressed true gives label more, false gives plus.
    return Structured("menu", "change")
      .label(if (plusPressed) "more" else "plus")
      .property("section")
  }

  fun ClickNewPost(): Structured {
    return createClickEvent("editor")
  }

  fun ClickAddFavorites(): Structured {
    return Structured("menu", "change")
      .label("more")
      .property("favourite")
  }

  fun ClickNotifications(): Structured {
    return createClickEvent("notifications")
  }

  fun ClickBookmakerBonuses(): Structured {
    return createClickEvent("bonuses")
  }

  /**
   * Shared by most entries, so changing the category or action here changes all of them.
   */
  private fun createClickEvent(label: String): Structured {
    return Structured("menu", "click").label(label)
  }

}
