/*
 * Maps the TournamentData fragment to and from JSON. TournamentData reads id and name itself,
 * passes country to Country, which reads its logotype through Logotype, and passes ubersetzer to
 * Ubersetzer. Every adapter follows one pattern: it collects fields by name into nullable locals
 * until selectName returns -1, then builds the model, asserting required fields with !!. On
 * output, toJson writes each field back under its key. Country and logotype are optional at their
 * own level, but once one is present its required fields must be there.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.matchcenter.fragment.TournamentData as TournamentDataModel

public object TournamentDataImpl_ResponseAdapter {
  public object TournamentData : Adapter<TournamentDataModel> {
    /**
     * The index of each name is its branch number in fromJson, so keep the two in step.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "country", "ubersetzer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TournamentDataModel {
      var _id: String? = null
      var _name: String? = null
      var _country: TournamentDataModel.Country? = null
      var _ubersetzer: TournamentDataModel.Ubersetzer? = null

      // Unknown keys are skipped, and a repeated key keeps the last value. Example:
      // {"name":"Cup","id":"7","ubersetzer":{}} gives 1, 0, 3, then -1. That leaves country null
      // and builds an Ubersetzer with both ids null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null country is read as null before an object
          // is opened.
          2 -> _country = Country.obj().nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() here: ubersetzer must be a JSON object, even if it is an empty
          // one.
          3 -> _ubersetzer = Ubersetzer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, name and ubersetzer throw NullPointerException through !! when their keys never
      // appeared; country may be null.
      return TournamentDataModel(
        id = _id!!,
        name = _name!!,
        country = _country,
        ubersetzer = _ubersetzer!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TournamentDataModel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("country")
      Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)

      writer.name("ubersetzer")
      Ubersetzer.obj().toJson(writer, customScalarAdapters, value.ubersetzer)
    }
  }

  public object Country : Adapter<TournamentDataModel.Country> {
    /**
     * Same index contract: actual is 0, name is 1 and logotype is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("actual", "name", "logotype")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TournamentDataModel.Country {
      var _actual: Boolean? = null
      var _name: String? = null
      var _logotype: TournamentDataModel.Logotype? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter does not accept a JSON null, so actual must be true or false.
          0 -> _actual = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logotype = Logotype.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A country object missing actual or name fails here. That fails the whole tournament read,
      // even though country itself is optional.
      return TournamentDataModel.Country(
        actual = _actual!!,
        name = _name!!,
        logotype = _logotype
      )
    }

    /**
     * logotype is written as JSON null when absent, so all three keys always appear.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TournamentDataModel.Country,
    ) {
      writer.name("actual")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.actual)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logotype")
      Logotype.obj().nullable().toJson(writer, customScalarAdapters, value.logotype)
    }
  }

  public object Logotype : Adapter<TournamentDataModel.Logotype> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TournamentDataModel.Logotype {
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // url is required once a logotype object exists; otherwise !! throws.
      return TournamentDataModel.Logotype(
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TournamentDataModel.Logotype,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Ubersetzer : Adapter<TournamentDataModel.Ubersetzer> {
    private val RESPONSE_NAMES: List<String> = listOf("sportsId", "sportsTag")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TournamentDataModel.Ubersetzer {
      var _sportsId: Int? = null
      var _sportsTag: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sportsId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sportsTag = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both ids are nullable: {"sportsTag":5} gives sportsId = null and sportsTag = 5.
      return TournamentDataModel.Ubersetzer(
        sportsId = _sportsId,
        sportsTag = _sportsTag
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TournamentDataModel.Ubersetzer,
    ) {
      writer.name("sportsId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsId)

      writer.name("sportsTag")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sportsTag)
    }
  }
}
