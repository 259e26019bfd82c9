package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetPageInfoImpl_ResponseAdapter {
  object GetPageInfo : Adapter<ru.pelrorex.graphql.fragment.GetPageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("appLinks", "mobileURL")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): ru.pelrorex.graphql.fragment.GetPageInfo {
      // Fields start null so the loop can accept keys in any order; selectName returns the index
      // into RESPONSE_NAMES.
      var _appLinks: List<ru.pelrorex.graphql.fragment.GetPageInfo.AppLink>? = null
      var _mobileURL: String? = null
      // Unknown keys are skipped by selectName; the loop ends when it reports no further names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appLinks = Adapters._list_2(Adapters._obj(AppLink)).fromJson(reader, customScalarAdapters)
          1 -> _mobileURL = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing either field fails here with a NullPointerException instead of building
      // a partial object.
      return ru.pelrorex.graphql.fragment.GetPageInfo(
        appLinks = _appLinks!!,
        mobileURL = _mobileURL!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.pelrorex.graphql.fragment.GetPageInfo,
    ) {
      // Writes the same two names in RESPONSE_NAMES order, so fromJson can read the output back.
      writer.name("appLinks")
      Adapters._list_2(Adapters._obj(AppLink)).toJson(writer, customScalarAdapters, value.appLinks)
      writer.name("mobileURL")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.mobileURL)
    }
  }
}
