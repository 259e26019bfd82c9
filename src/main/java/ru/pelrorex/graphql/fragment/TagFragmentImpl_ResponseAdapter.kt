/*
 * Converts the tag fragment between JSON and its Kotlin model classes through Apollo Adapter
 * objects, one per model type. The TagFragment adapter reads the top-level fields and passes
 * nested objects to Sport, Images and LinkedEntity, each wrapped with obj(), plus nullable() where
 * the field may be null. LinkedEntity reads __typename first, then rewinds the buffered reader and
 * reads the same object again with each On* adapter whose type condition matches. Every fromJson
 * collects fields into nullable locals in whatever order they arrive, stops once selectName yields
 * no listed index, then forces required fields with !!.
 */
package ru.pelrorex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.type.TagSubtype
import ru.pelrorex.graphql.type.adapter.TagSubtype_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
/**
 * The nested adapters are singleton objects that keep no per-call state, so one instance can serve
 * every read and write. Each call receives its reader or writer and its CustomScalarAdapters as
 * arguments.
 */
object TagFragmentImpl_ResponseAdapter {
  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object LinkedEntity : Adapter<ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity> {
    /**
     * Only __typename is selected in this first pass; the fields specific to each type are read
     * later by the On* adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads in two passes: the first pass finds __typename, and each later pass replays the whole
     * object for one matching type. rewind() needs a buffered reader, which TagFragment supplies
     * by reaching this adapter through LinkedEntity.obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity {
      // Starts as null so the check after the loop can tell whether __typename was present at all.
      var __typename: String? = null

      loop@while (true) {
        // Index 0 is the only listed name here; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> {
            break@loop
          }
        }
      }
      // A missing __typename fails with an IllegalStateException that carries a message, not with
      // the bare !! failure used elsewhere, because every type check below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each block below is independent and compares __typename against a set holding one name.
      // For example, "team" makes only this check true, so onTeam is filled and the other six stay
      // null. A typename outside all seven names leaves every On* field null.
      var onTeam: ru.pelrorex.graphql.fragment.TagFragment.OnTeam? = null
      // The check is evaluated with the operation variables and the adapter context from
      // customScalarAdapters; the final null argument is passed in the path position.
      if (possibleTypes("team").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of the object so OnTeam sees every field, including
        // any that came before __typename.
        reader.rewind()
        onTeam = OnTeam.fromJson(reader, customScalarAdapters)
      }

      // Same pattern for "person". The checks run in a fixed order, but each set holds a single
      // distinct name, so at most one of them succeeds for a given typename.
      var onPerson: ru.pelrorex.graphql.fragment.TagFragment.OnPerson? = null
      if (possibleTypes("person").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPerson = OnPerson.fromJson(reader, customScalarAdapters)
      }

      var onStadium: ru.pelrorex.graphql.fragment.TagFragment.OnStadium? = null
      if (possibleTypes("stadium").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Without this rewind the reader would sit wherever the first pass stopped, and OnStadium
        // would find no stadiumID, failing its !! check.
        reader.rewind()
        onStadium = OnStadium.fromJson(reader, customScalarAdapters)
      }

      var onTournament: ru.pelrorex.graphql.fragment.TagFragment.OnTournament? = null
      if (possibleTypes("tournament").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTournament = OnTournament.fromJson(reader, customScalarAdapters)
      }

      var onOrganization: ru.pelrorex.graphql.fragment.TagFragment.OnOrganization? = null
      if (possibleTypes("organization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onOrganization = OnOrganization.fromJson(reader, customScalarAdapters)
      }

      var onGame: ru.pelrorex.graphql.fragment.TagFragment.OnGame? = null
      if (possibleTypes("game").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onGame = OnGame.fromJson(reader, customScalarAdapters)
      }

      var onOther: ru.pelrorex.graphql.fragment.TagFragment.OnOther? = null
      if (possibleTypes("other").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onOther = OnOther.fromJson(reader, customScalarAdapters)
      }

      // __typename is smart-cast to non-null here because the throw above ends the path where it
      // was null.
      return ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity(
        __typename = __typename,
        onTeam = onTeam,
        onPerson = onPerson,
        onStadium = onStadium,
        onTournament = onTournament,
        onOrganization = onOrganization,
        onGame = onGame,
        onOther = onOther
      )
    }

    /**
     * Writes into an object that the surrounding obj() wrapper opens and closes. Each non-null On*
     * part adds its fields directly after __typename in that same object, so no nested object is
     * produced for them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Copying each property into a local allows a smart cast to non-null before the call.
      val _v0 = value.onTeam
      if (_v0 != null) {
        OnTeam.toJson(writer, customScalarAdapters, _v0)
      }
      val _v1 = value.onPerson
      if (_v1 != null) {
        OnPerson.toJson(writer, customScalarAdapters, _v1)
      }
      val _v2 = value.onStadium
      if (_v2 != null) {
        OnStadium.toJson(writer, customScalarAdapters, _v2)
      }
      val _v3 = value.onTournament
      if (_v3 != null) {
        OnTournament.toJson(writer, customScalarAdapters, _v3)
      }
      val _v4 = value.onOrganization
      if (_v4 != null) {
        OnOrganization.toJson(writer, customScalarAdapters, _v4)
      }
      val _v5 = value.onGame
      if (_v5 != null) {
        OnGame.toJson(writer, customScalarAdapters, _v5)
      }
      val _v6 = value.onOther
      if (_v6 != null) {
        OnOther.toJson(writer, customScalarAdapters, _v6)
      }
    }
  }

  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment.OnPerson]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object OnPerson : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnPerson> {
    /**
     * Index order here decides the branch in fromJson: "playerID" is 0, "personID" is 1, "name" is
     * 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "playerID",
      "personID",
      "name"
    )

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "person".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnPerson {
      var playerID: String? = null
      var personID: String? = null
      var name: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // playerID and name accept JSON null through NullableStringAdapter, while personID
            // goes through StringAdapter.
            playerID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            personID = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // personID!! throws a NullPointerException when the name never appeared in the object; the
      // two optional fields simply stay null.
      return ru.pelrorex.graphql.fragment.TagFragment.OnPerson(
        playerID = playerID,
        personID = personID!!,
        name = name
      )
    }

    /**
     * Writes only the names, not the braces, because LinkedEntity calls this inside its own
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnPerson) {
      writer.name("playerID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerID)
      writer.name("personID")
      StringAdapter.toJson(writer, customScalarAdapters, value.personID)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment.OnTeam]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object OnTeam : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnTeam> {
    /**
     * teamID is required and name is optional, matching the adapters chosen in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "teamID",
      "name"
    )

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "team".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnTeam {
      var teamID: String? = null
      var name: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            teamID = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // teamID!! throws when the field was absent; a missing name gives null.
      return ru.pelrorex.graphql.fragment.TagFragment.OnTeam(
        teamID = teamID!!,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnTeam) {
      writer.name("teamID")
      StringAdapter.toJson(writer, customScalarAdapters, value.teamID)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment.OnTournament]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object OnTournament : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnTournament> {
    /**
     * tournamentID is required and name is optional.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "tournamentID",
      "name"
    )

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "tournament".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnTournament {
      var tournamentID: String? = null
      var name: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            tournamentID = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // tournamentID!! throws when the field was absent; a missing name gives null.
      return ru.pelrorex.graphql.fragment.TagFragment.OnTournament(
        tournamentID = tournamentID!!,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnTournament) {
      writer.name("tournamentID")
      StringAdapter.toJson(writer, customScalarAdapters, value.tournamentID)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment.Sport]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object Sport : Adapter<ru.pelrorex.graphql.fragment.TagFragment.Sport> {
    /**
     * Unlike the name fields of the On* types, both fields here are required.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.Sport {
      var id: String? = null
      var name: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // If either field is missing, the !! on it throws, so a partial sport object fails the whole
      // read.
      return ru.pelrorex.graphql.fragment.TagFragment.Sport(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.Sport) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @link [ru.pelrorex.graphql.fragment.TagFragment]
   * @see [ru.pelrorex.graphql.fragment.TagFragment]
   */
  object TagFragment : Adapter<ru.pelrorex.graphql.fragment.TagFragment> {
    /**
     * Position in this list is the index selectName returns and the branch below that handles it;
     * for example, "images" gives 5 and "linkedEntity" gives 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "sport",
      "subtype",
      "name",
      "subscribersAmount",
      "images",
      "linkedEntity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment {
      var id: String? = null
      var sport: ru.pelrorex.graphql.fragment.TagFragment.Sport? = null
      var subtype: TagSubtype? = null
      var name: String? = null
      var subscribersAmount: Int? = null
      var images: ru.pelrorex.graphql.fragment.TagFragment.Images? = null
      // Each local starts null, so a field absent from the JSON can be told apart from one that
      // was read.
      var linkedEntity: ru.pelrorex.graphql.fragment.TagFragment.LinkedEntity? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // sport may be JSON null: nullable() wraps obj(), which handles the braces around
            // Sport's fields.
            sport = Sport.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // The enum value is decoded by TagSubtype_ResponseAdapter; a missing subtype is caught
            // by the !! below.
            subtype = TagSubtype_ResponseAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // IntAdapter yields a non-null Int, so subscribersAmount is required; an absent field
            // fails the !! below.
            subscribersAmount = IntAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            // images has no nullable() wrapper and is later forced with !!, so it is required.
            images = Images.obj().fromJson(reader, customScalarAdapters)
          }
          6 -> {
            // obj(true) buffers the linkedEntity object so LinkedEntity.fromJson can call
            // rewind(); nullable() lets a JSON null give null without reaching that adapter.
            linkedEntity = LinkedEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // id, subtype, name, subscribersAmount and images must all have been read or !! throws;
      // sport and linkedEntity pass through as null when absent.
      return ru.pelrorex.graphql.fragment.TagFragment(
        id = id!!,
        sport = sport,
        subtype = subtype!!,
        name = name!!,
        subscribersAmount = subscribersAmount!!,
        images = images!!,
        linkedEntity = linkedEntity
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order, with the same wrappers used in fromJson, so the
     * output can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sport")
      Sport.obj().nullable().toJson(writer, customScalarAdapters, value.sport)
      writer.name("subtype")
      TagSubtype_ResponseAdapter.toJson(writer, customScalarAdapters, value.subtype)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("subscribersAmount")
      IntAdapter.toJson(writer, customScalarAdapters, value.subscribersAmount)
      writer.name("images")
      Images.obj().toJson(writer, customScalarAdapters, value.images)
      writer.name("linkedEntity")
      // The same buffered, nullable wrapping as on read keeps the two directions symmetric.
      LinkedEntity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.linkedEntity)
    }
  }

  /**
   * Reads the fields of Images by name; a required field that is missing throws.
   */
  object Images : Adapter<ru.pelrorex.graphql.fragment.TagFragment.Images> {
    /**
     * Both names are read with NullableStringAdapter, so either may be absent or null.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("logo", "bigLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.Images {
      var _logo: String? = null
      var _bigLogo: String? = null
      // Unlike the other loops, this one uses an unlabelled break, which leaves the while directly
      // because the when is not a loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _bigLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so an images object with neither name yields logo = null and
      // bigLogo = null rather than failing.
      return ru.pelrorex.graphql.fragment.TagFragment.Images(
        logo = _logo,
        bigLogo = _bigLogo
      )
    }

    /**
     * Always writes both names, emitting JSON null for a missing logo.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.Images) {
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("bigLogo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bigLogo)
    }
  }

  /**
   * Reads the fields of OnStadium by name; a required field that is missing throws.
   */
  object OnStadium : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnStadium> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("stadiumID")

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "stadium".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnStadium {
      var _stadiumID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stadiumID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _stadiumID!! throws when the field never appeared.
      return ru.pelrorex.graphql.fragment.TagFragment.OnStadium(
        stadiumID = _stadiumID!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnStadium) {
      writer.name("stadiumID")
      StringAdapter.toJson(writer, customScalarAdapters, value.stadiumID)
    }
  }

  /**
   * Reads the fields of OnOrganization by name; a required field that is missing throws.
   */
  object OnOrganization : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnOrganization> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("organizationID")

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "organization".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnOrganization {
      var _organizationID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _organizationID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _organizationID!! throws when the field never appeared.
      return ru.pelrorex.graphql.fragment.TagFragment.OnOrganization(
        organizationID = _organizationID!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnOrganization) {
      writer.name("organizationID")
      StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
  }

  /**
   * Reads the fields of OnGame by name; a required field that is missing throws.
   */
  object OnGame : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnGame> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("gameID")

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "game".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnGame {
      var _gameID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _gameID!! throws when the field never appeared.
      return ru.pelrorex.graphql.fragment.TagFragment.OnGame(
        gameID = _gameID!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnGame) {
      writer.name("gameID")
      StringAdapter.toJson(writer, customScalarAdapters, value.gameID)
    }
  }

  /**
   * Reads the fields of OnOther by name; a required field that is missing throws.
   */
  object OnOther : Adapter<ru.pelrorex.graphql.fragment.TagFragment.OnOther> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("otherID")

    /**
     * Reached only from LinkedEntity after a rewind, when __typename is "other".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.fragment.TagFragment.OnOther {
      var _otherID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _otherID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _otherID!! throws when the field never appeared.
      return ru.pelrorex.graphql.fragment.TagFragment.OnOther(
        otherID = _otherID!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.fragment.TagFragment.OnOther) {
      // The field is written into the object LinkedEntity has open, after __typename.
      writer.name("otherID")
      StringAdapter.toJson(writer, customScalarAdapters, value.otherID)
    }
  }
}
