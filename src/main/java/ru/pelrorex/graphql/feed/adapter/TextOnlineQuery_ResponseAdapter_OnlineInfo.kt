/*
 * Converts the onlineInfo object of a TextOnlineQuery response between JSON and
 * TextOnlineQuery.OnlineInfo. The scalars go through StringAdapter and BooleanAdapter, while
 * authors is a list whose elements are handled by the Author adapter. fromJson accepts the keys in
 * any order, and toJson writes them back as id, title, active, authors.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.feed.TextOnlineQuery

object TextOnlineQuery_ResponseAdapter_OnlineInfo : Adapter<TextOnlineQuery.OnlineInfo> {
  /**
   * Indices 0 to 3 here are the branch numbers matched by the when in fromJson, so adding or
   * reordering a name means changing the branches too.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "active", "authors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.OnlineInfo {
    var id: String? = null
    var title: String? = null
    var active: Boolean? = null
    var authors: List<TextOnlineQuery.Author>? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> authors = TextOnlineQuery_ResponseAdapter_Author.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws if its key was absent, so all four fields are required.
    return TextOnlineQuery.OnlineInfo(
      id = id!!,
      title = title!!,
      active = active!!,
      authors = authors!!
    )
  }

  /**
   * Only name/value pairs are written; the enclosing object is opened and closed by whichever
   * caller wraps this adapter with obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.OnlineInfo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("authors")
    TextOnlineQuery_ResponseAdapter_Author.obj(true).list().toJson(writer, customScalarAdapters, value.authors)
  }
}
