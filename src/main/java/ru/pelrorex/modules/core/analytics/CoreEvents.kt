/*
 * Builds analytics events for search, a wrapped adapter event and adding a tag to favorites, each
 * as a SimpleEvent.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.storage.model.match.TagType

object CoreEvents {

  fun ClickSearchBack(query: String): SimpleEvent = SimpleEvent("search/back", query)

  fun RequestSearch(query: String): SimpleEvent = SimpleEvent("search/request", query)

  /**
   * Passes only a name, made by wrapping the given text in the braces template.
   */
  fun FirebaseAdapterEvent(event: String): SimpleEvent = SimpleEvent("{firebase: $event}")

  /**
   * Добавление в избранное
   */
  fun AddTagToFavorites(tagType: TagType, tagId: Long): SimpleEvent {
    // Tag types other than these three return SimpleEvent.EMPTY instead of an event with the id.
    val eventType = when (tagType) {
      TagType.TEAM -> "team_fav"
      TagType.PLAYER -> "players_fav"
      TagType.TOURNAMENT -> "tournament_fav"
      else -> return SimpleEvent.EMPTY
    }

    return SimpleEvent(eventType, tagId)
  }

}
