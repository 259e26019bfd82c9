/*
 * Converts the Scorer fragment between JSON and its Kotlin model through Apollo's Adapter
 * interface. The Scorer adapter handles the name string itself and hands the nested ubersetzer
 * object to the Ubersetzer adapter, wrapped with obj(). On reading, each adapter keeps asking
 * selectName for the next known key until the result matches neither index. On writing, each
 * adapter emits its keys in a fixed order.
 */
package ru.pelrorex.graphql.match.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ScorerImpl_ResponseAdapter {
  object Scorer : Adapter<ru.pelrorex.graphql.match.fragment.Scorer> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "ubersetzer",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.match.fragment.Scorer {
      var _name: String? = null
      var _ubersetzer: ru.pelrorex.graphql.match.fragment.Scorer.Ubersetzer? = null
      while(true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so 0 is name and 1
        // is ubersetzer; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ubersetzer =
              Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required: if either never appeared, its local stays null and the `!!` throws
      // instead of building a partial Scorer.
      return ru.pelrorex.graphql.match.fragment.Scorer(
        name = _name!!,
        ubersetzer = _ubersetzer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.match.fragment.Scorer,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("ubersetzer")
      // obj() wraps the Ubersetzer adapter so that its two fields are written inside their own
      // JSON object.
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  object Ubersetzer : Adapter<ru.pelrorex.graphql.match.fragment.Scorer.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "sportsId",
      "sportsTag",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.match.fragment.Scorer.Ubersetzer {
      var _sportsId: Int? = null
      var _sportsTag: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and a key that never appears also leaves its
          // local null, so an empty object yields Ubersetzer(null, null).
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.pelrorex.graphql.match.fragment.Scorer.Ubersetzer(
        sportsId = _sportsId,
        sportsTag = _sportsTag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.match.fragment.Scorer.Ubersetzer,
    ) {
      // Both keys are always written, and a null id becomes a JSON null rather than being left
      // out.
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)
      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }
}
