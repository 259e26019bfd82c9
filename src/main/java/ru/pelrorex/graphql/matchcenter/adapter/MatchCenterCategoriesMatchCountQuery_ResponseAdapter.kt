/*
 * Converts the data of the match-center count query between JSON and its Kotlin classes. Data
 * reads matchCenterQueries, which holds two optional branches, all and live, and each branch holds
 * a required list of views. Each view first reads only __typename. When that type is
 * mcViewFootball, it rewinds and reads the same object again to get its count: matchesCount under
 * all, liveMatchesCount under live. The two branches run in parallel but through separate classes
 * and adapters, View with OnMcViewFootball and View1 with OnMcViewFootball1, so a change to one
 * branch does not reach the other. Writing follows the same path in the same order.
 */
package ru.pelrorex.graphql.matchcenter.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import ru.pelrorex.graphql.matchcenter.MatchCenterCategoriesMatchCountQuery

public object MatchCenterCategoriesMatchCountQuery_ResponseAdapter {
  public object Data : Adapter<MatchCenterCategoriesMatchCountQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("matchCenterQueries")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.Data {
      var _matchCenterQueries: MatchCenterCategoriesMatchCountQuery.MatchCenterQueries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // matchCenterQueries may be null or absent; either way Data is built with a null field
          // and no error.
          0 -> _matchCenterQueries = MatchCenterQueries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterCategoriesMatchCountQuery.Data(
        matchCenterQueries = _matchCenterQueries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.Data,
    ) {
      writer.name("matchCenterQueries")
      MatchCenterQueries.obj().nullable().toJson(writer, customScalarAdapters, value.matchCenterQueries)
    }
  }

  public object MatchCenterQueries : Adapter<MatchCenterCategoriesMatchCountQuery.MatchCenterQueries> {
    private val RESPONSE_NAMES: List<String> = listOf("all", "live")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.MatchCenterQueries {
      var _all: MatchCenterCategoriesMatchCountQuery.All? = null
      var _live: MatchCenterCategoriesMatchCountQuery.Live? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // all and live are independent: a response may carry one, both or neither.
          0 -> _all = All.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _live = Live.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterCategoriesMatchCountQuery.MatchCenterQueries(
        all = _all,
        live = _live
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.MatchCenterQueries,
    ) {
      // all is written before live, and each is written as JSON null when absent, since both go
      // through nullable().
      writer.name("all")
      All.obj().nullable().toJson(writer, customScalarAdapters, value.all)

      writer.name("live")
      Live.obj().nullable().toJson(writer, customScalarAdapters, value.live)
    }
  }

  public object All : Adapter<MatchCenterCategoriesMatchCountQuery.All> {
    private val RESPONSE_NAMES: List<String> = listOf("views")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.All {
      var _views: List<MatchCenterCategoriesMatchCountQuery.View>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // views is non-null but may be an empty list; obj(true) buffers each view object so
          // View.fromJson can rewind inside it.
          0 -> _views = View.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing views name makes !! throw NullPointerException, which fails the whole query
      // parse.
      return MatchCenterCategoriesMatchCountQuery.All(
        views = _views!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.All,
    ) {
      writer.name("views")
      View.obj(true).list().toJson(writer, customScalarAdapters, value.views)
    }
  }

  public object View : Adapter<MatchCenterCategoriesMatchCountQuery.View> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.View {
      var __typename: String? = null
      var onMcViewFootball: MatchCenterCategoriesMatchCountQuery.OnMcViewFootball? = null

      // This pass keeps only __typename; the count field is left for the second read after the
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Besides throwing IllegalStateException with this message when no __typename came, check
      // smart-casts __typename to String for the calls below.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only for the type mcViewFootball: a view with that __typename gets its matchesCount
      // read, while a view with any other __typename keeps onMcViewFootball null.
      if (possibleTypes("mcViewFootball").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind returns to the start of the buffered view, which the loop above has already
        // moved past.
        reader.rewind()
        onMcViewFootball = OnMcViewFootball.fromJson(reader, customScalarAdapters)
      }

      // __typename is always set in the result; onMcViewFootball is set only when the type test
      // passed.
      return MatchCenterCategoriesMatchCountQuery.View(
        __typename = __typename,
        onMcViewFootball = onMcViewFootball
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.View,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment adds nothing at all, not even a null entry; a present one writes
      // matchesCount into the view's own object after __typename.
      if (value.onMcViewFootball != null) {
        OnMcViewFootball.toJson(writer, customScalarAdapters, value.onMcViewFootball)
      }
    }
  }

  public object OnMcViewFootball : Adapter<MatchCenterCategoriesMatchCountQuery.OnMcViewFootball> {
    private val RESPONSE_NAMES: List<String> = listOf("matchesCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.OnMcViewFootball {
      var _matchesCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // matchesCount is required: a mcViewFootball view without it makes !! throw when
          // OnMcViewFootball is built.
          0 -> _matchesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterCategoriesMatchCountQuery.OnMcViewFootball(
        matchesCount = _matchesCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.OnMcViewFootball,
    ) {
      writer.name("matchesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.matchesCount)
    }
  }

  /**
   * Live mirrors All in every step; only the class names differ.
   */
  public object Live : Adapter<MatchCenterCategoriesMatchCountQuery.Live> {
    private val RESPONSE_NAMES: List<String> = listOf("views")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.Live {
      var _views: List<MatchCenterCategoriesMatchCountQuery.View1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same shape as All.views, with View1 in place of View so that live views lead to
          // liveMatchesCount.
          0 -> _views = View1.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterCategoriesMatchCountQuery.Live(
        views = _views!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.Live,
    ) {
      writer.name("views")
      View1.obj(true).list().toJson(writer, customScalarAdapters, value.views)
    }
  }

  public object View1 : Adapter<MatchCenterCategoriesMatchCountQuery.View1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.View1 {
      var __typename: String? = null
      var onMcViewFootball: MatchCenterCategoriesMatchCountQuery.OnMcViewFootball1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Same mcViewFootball test as in View, but a match here reads OnMcViewFootball1 and so gets
      // liveMatchesCount instead of matchesCount.
      if (possibleTypes("mcViewFootball").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMcViewFootball = OnMcViewFootball1.fromJson(reader, customScalarAdapters)
      }

      return MatchCenterCategoriesMatchCountQuery.View1(
        __typename = __typename,
        onMcViewFootball = onMcViewFootball
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.View1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in View, the fragment's field is written only when present, inside the view's own
      // object.
      if (value.onMcViewFootball != null) {
        OnMcViewFootball1.toJson(writer, customScalarAdapters, value.onMcViewFootball)
      }
    }
  }

  public object OnMcViewFootball1 : Adapter<MatchCenterCategoriesMatchCountQuery.OnMcViewFootball1> {
    private val RESPONSE_NAMES: List<String> = listOf("liveMatchesCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MatchCenterCategoriesMatchCountQuery.OnMcViewFootball1 {
      var _liveMatchesCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // liveMatchesCount is required in the same way as matchesCount.
          0 -> _liveMatchesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MatchCenterCategoriesMatchCountQuery.OnMcViewFootball1(
        liveMatchesCount = _liveMatchesCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MatchCenterCategoriesMatchCountQuery.OnMcViewFootball1,
    ) {
      writer.name("liveMatchesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.liveMatchesCount)
    }
  }
}
