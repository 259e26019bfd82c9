/*
 * Reads and writes the Notes object of a TextOnlineQuery response, made of a pagination object and
 * a list of entries. fromJson fills local slots by the index selectName returns for each listed
 * key, then builds Notes. toJson emits the same two keys in fixed order and hands the nested
 * values to the Pagination and List adapters.
 */
package ru.pelrorex.graphql.feed.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.feed.TextOnlineQuery

object TextOnlineQuery_ResponseAdapter_Notes : Adapter<TextOnlineQuery.Notes> {
  /**
   * Order matters: selectName returns the position in this list, which the when branches in
   * fromJson match as 0 and 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("pagination", "list")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextOnlineQuery.Notes {
    var pagination: TextOnlineQuery.Pagination? = null
    var list: List<TextOnlineQuery.List>? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> pagination = TextOnlineQuery_ResponseAdapter_Pagination.obj().fromJson(reader, customScalarAdapters)
        1 -> list = TextOnlineQuery_ResponseAdapter_List.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key never appeared, its slot is still null and !! throws before Notes is built.
    return TextOnlineQuery.Notes(
      pagination = pagination!!,
      list = list!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextOnlineQuery.Notes) {
    writer.name("pagination")
    TextOnlineQuery_ResponseAdapter_Pagination.obj().toJson(writer, customScalarAdapters, value.pagination)
    writer.name("list")
    TextOnlineQuery_ResponseAdapter_List.obj(true).list().toJson(writer, customScalarAdapters, value.list)
  }
}
