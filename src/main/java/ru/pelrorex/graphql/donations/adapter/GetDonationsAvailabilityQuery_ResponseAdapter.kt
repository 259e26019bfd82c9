/*
 * Converts the JSON response of the donations-availability query into nested
 * GetDonationsAvailabilityQuery objects and back, with one adapter per level: Data, UserQueries,
 * Current, then Settings and User, then Rate. Each fromJson loops on reader.selectName against its
 * RESPONSE_NAMES list and passes each matched field to that field's adapter. The loop ends as soon
 * as selectName returns anything other than a listed index. Required fields go through obj() and
 * are asserted with !!, while optional ones also pass through nullable(). Each toJson writes the
 * same names in list order, and no adapter holds state beyond its constant name list.
 */
package ru.pelrorex.graphql.donations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.donations.GetDonationsAvailabilityQuery

public object GetDonationsAvailabilityQuery_ResponseAdapter {
  public object Data : Adapter<GetDonationsAvailabilityQuery.Data> {
    /**
     * The position of each name in this list is the number matched in the when branch below, so
     * reordering or inserting names changes which variable each field lands in.
     */
    private val RESPONSE_NAMES: List<String> = listOf("userQueries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.Data {
      // This stays null until selectName reports the userQueries field.
      var _userQueries: GetDonationsAvailabilityQuery.UserQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so it opens and closes the nested JSON object around the
          // child's own field loop.
          0 -> _userQueries = UserQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no userQueries field, the variable is still null here and !! throws a
      // NullPointerException instead of building a Data.
      return GetDonationsAvailabilityQuery.Data(
        userQueries = _userQueries!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.Data,
    ): Unit {
      // The field name is written before its value, and obj() supplies the surrounding braces of
      // the nested object.
      writer.name("userQueries")
      UserQueries.obj().toJson(writer, customScalarAdapters, value.userQueries)
    }
  }

  public object UserQueries : Adapter<GetDonationsAvailabilityQuery.UserQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("current")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.UserQueries {
      var _current: GetDonationsAvailabilityQuery.Current? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null Current, so unlike userQueries this field may
          // legitimately be absent or null.
          0 -> _current =
              Current.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // current needs no !! because the model field accepts null.
      return GetDonationsAvailabilityQuery.UserQueries(
        current = _current
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.UserQueries,
    ): Unit {
      writer.name("current")
      Current.obj().nullable().toJson(writer, customScalarAdapters, value.current)
    }
  }

  public object Current : Adapter<GetDonationsAvailabilityQuery.Current> {
    /**
     * Index 0 selects settings and index 1 selects user, which matches the two when branches
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("settings", "user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.Current {
      var _settings: GetDonationsAvailabilityQuery.Settings? = null
      var _user: GetDonationsAvailabilityQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _settings =
              Settings.obj().nullable().fromJson(reader, customScalarAdapters)
          // user has no nullable() wrapper, so it is required, while settings may be null.
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result carries a possibly null settings, but user is asserted with !! and throws if it
      // was never read.
      return GetDonationsAvailabilityQuery.Current(
        settings = _settings,
        user = _user!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.Current,
    ): Unit {
      // When value.settings is null, nullable() writes a JSON null under the name rather than
      // omitting the field.
      writer.name("settings")
      Settings.obj().nullable().toJson(writer, customScalarAdapters, value.settings)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object Settings : Adapter<GetDonationsAvailabilityQuery.Settings> {
    private val RESPONSE_NAMES: List<String> = listOf("donationsEnabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.Settings {
      // The flag can be null at two levels: settings may be null, or settings may be present with
      // a null donationsEnabled.
      var _donationsEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter returns null for a JSON null and otherwise reads a boolean.
          0 -> _donationsEnabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetDonationsAvailabilityQuery.Settings(
        donationsEnabled = _donationsEnabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.Settings,
    ): Unit {
      writer.name("donationsEnabled")
      // A null flag is written back as a JSON null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.donationsEnabled)
    }
  }

  public object User : Adapter<GetDonationsAvailabilityQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf("rate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.User {
      var _rate: GetDonationsAvailabilityQuery.Rate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // rate is required, so it is read without nullable().
          0 -> _rate = Rate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response whose user lacks rate fails here with a NullPointerException.
      return GetDonationsAvailabilityQuery.User(
        rate = _rate!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.User,
    ): Unit {
      writer.name("rate")
      Rate.obj().toJson(writer, customScalarAdapters, value.rate)
    }
  }

  public object Rate : Adapter<GetDonationsAvailabilityQuery.Rate> {
    private val RESPONSE_NAMES: List<String> = listOf("points")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDonationsAvailabilityQuery.Rate {
      // points is held as a nullable Int only while parsing, and the model requires a value.
      var _points: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads the JSON number as a Kotlin Int.
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing points throws at this !! assertion.
      return GetDonationsAvailabilityQuery.Rate(
        points = _points!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDonationsAvailabilityQuery.Rate,
    ): Unit {
      writer.name("points")
      // points is written as a plain JSON number with no null case.
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }
}
