/*
 * Converts a comment record between its JSON form and CommentData objects, in both directions. The
 * CommentData adapter is the root: its fromJson reads scalar fields itself and hands each nested
 * object to a nested adapter. Published, Author, Rating, ParentComment and Donation are handled at
 * that level, while Picture and Rate sit under Author and Author1 sits under ParentComment. Each
 * of these object adapters is used through obj(), which opens and closes the JSON object, so the
 * bodies below only read or write the fields inside it. The adapters hold no state beyond a
 * constant name list, so one instance serves every call.
 */
package ru.pelrorex.graphql.comments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.type.OrderStatus
import ru.pelrorex.graphql.type.adapter.OrderStatus_ResponseAdapter

/**
 * Groups one adapter per object type of the fragment; each nested object pairs a RESPONSE_NAMES
 * list with a fromJson loop over it and a toJson that writes the same keys in the same order.
 */
public object CommentDataImpl_ResponseAdapter {
  public object Author : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Author> {
    /**
     * The position of each name is the number its when branch matches on, so reordering or
     * inserting a name here without renumbering the branches would store values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("id", "nick", "picture", "blocked",
        "balls", "rate")

    /**
     * Starts every field as null, fills each one as its key turns up, and builds the Author once
     * the loop ends; keys may arrive in any order, and a repeated key simply overwrites the
     * earlier value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Author {
      var id: String? = null

      var nick: String? = null

      var picture: ru.pelrorex.graphql.comments.fragment.CommentData.Picture? = null

      var blocked: Boolean? = null

      var balls: Int? = null

      var rate: ru.pelrorex.graphql.comments.fragment.CommentData.Rate? = null

      while(true) {
        // selectName gives the index of the current key within RESPONSE_NAMES; any other result
        // falls to the else branch, which ends the loop and is how the end of the object is
        // reached.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nick = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only picture is wrapped in nullable(), so a JSON null here leaves picture null and the
          // later constructor call accepts that, whereas null in the other fields fails at their
          // !! checks.
          2 -> picture = Picture.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> balls = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> rate = Rate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws a NullPointerException when its key was absent or null, so a response
      // missing id, nick, blocked, balls or rate cannot produce an Author; picture is passed as
      // read.
      return ru.pelrorex.graphql.comments.fragment.CommentData.Author(
        id = id!!,
        nick = nick!!,
        picture = picture,
        blocked = blocked!!,
        balls = balls!!,
        rate = rate!!
      )
    }

    /**
     * Writes only name/value pairs, without opening or closing an object, because the obj()
     * wrapper of the caller supplies the braces; every field is written, with picture written as
     * JSON null when absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Author,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)
      writer.name("picture")
      Picture.obj().nullable().toJson(writer, customScalarAdapters, value.picture)
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
      writer.name("balls")
      IntAdapter.toJson(writer, customScalarAdapters, value.balls)
      writer.name("rate")
      Rate.obj().toJson(writer, customScalarAdapters, value.rate)
    }
  }

  /**
   * A smaller author shape with just id, nick and blocked, used only for the author of a parent
   * comment.
   */
  public object Author1 : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Author1> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("id", "nick", "blocked")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Author1 {
      var id: String? = null

      var nick: String? = null

      var blocked: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nick = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> blocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; for example {"id":"7","nick":"a"} without blocked makes
      // blocked!! throw instead of returning an Author1.
      return ru.pelrorex.graphql.comments.fragment.CommentData.Author1(
        id = id!!,
        nick = nick!!,
        blocked = blocked!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Author1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)
      writer.name("blocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.blocked)
    }
  }

  /**
   * Root adapter for a whole comment; the reply fields parentComment and donation are optional,
   * and every other field must be present.
   */
  public object CommentData : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("id", "text", "published", "author",
        "rating", "parentComment", "donation", "linksEnabled", "isInBlacklist", "isDeleted")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData {
      var id: String? = null

      var text: String? = null

      var published: ru.pelrorex.graphql.comments.fragment.CommentData.Published? = null

      var author: ru.pelrorex.graphql.comments.fragment.CommentData.Author? = null

      var rating: ru.pelrorex.graphql.comments.fragment.CommentData.Rating? = null

      var parentComment: ru.pelrorex.graphql.comments.fragment.CommentData.ParentComment? = null

      var donation: ru.pelrorex.graphql.comments.fragment.CommentData.Donation? = null

      var linksEnabled: Boolean? = null

      var isInBlacklist: Boolean? = null

      var isDeleted: Boolean? = null

      // Same read loop as the nested adapters: each recognised key dispatches to its adapter,
      // which consumes that key's value, including whole sub-objects, before the next selectName
      // call.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Published, Author and Rating are read without nullable(), so a JSON null for any of
          // them is not turned into a null value by this code.
          2 -> published = Published.obj().fromJson(reader, customScalarAdapters)
          3 -> author = Author.obj().fromJson(reader, customScalarAdapters)
          4 -> rating = Rating.obj().fromJson(reader, customScalarAdapters)
          // A comment with no parent or no donation may send null for these keys, and nullable()
          // turns that into a Kotlin null that the constructor keeps.
          5 -> parentComment = ParentComment.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> donation = Donation.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> linksEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isInBlacklist = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only parentComment and donation bypass the !! checks; a missing value in any of the other
      // eight fields aborts parsing with a NullPointerException.
      return ru.pelrorex.graphql.comments.fragment.CommentData(
        id = id!!,
        text = text!!,
        published = published!!,
        author = author!!,
        rating = rating!!,
        parentComment = parentComment,
        donation = donation,
        linksEnabled = linksEnabled!!,
        isInBlacklist = isInBlacklist!!,
        isDeleted = isDeleted!!
      )
    }

    /**
     * Emits keys in the same order as RESPONSE_NAMES, so output read back through fromJson meets
     * the names in list order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("published")
      Published.obj().toJson(writer, customScalarAdapters, value.published)
      writer.name("author")
      Author.obj().toJson(writer, customScalarAdapters, value.author)
      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
      // When value.parentComment or value.donation is null, the nullable() wrapper writes a JSON
      // null instead of calling the object adapter.
      writer.name("parentComment")
      ParentComment.obj().nullable().toJson(writer, customScalarAdapters, value.parentComment)
      writer.name("donation")
      Donation.obj().nullable().toJson(writer, customScalarAdapters, value.donation)
      writer.name("linksEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.linksEnabled)
      writer.name("isInBlacklist")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInBlacklist)
      writer.name("isDeleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
    }
  }

  /**
   * Reads an amount as a Double and a status through the OrderStatus adapter; both are required.
   */
  public object Donation : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Donation> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("amount", "status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Donation {
      var amount: Double? = null

      var status: OrderStatus? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The status value is parsed by OrderStatus_ResponseAdapter, so how an unknown status
          // string is treated depends on that adapter, not on this loop.
          1 -> status = OrderStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example {"amount":100.0,"status":X} yields Donation(100.0, X) for whatever OrderStatus
      // X maps to, and dropping either key makes the matching !! throw.
      return ru.pelrorex.graphql.comments.fragment.CommentData.Donation(
        amount = amount!!,
        status = status!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Donation,
    ) {
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("status")
      OrderStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * The parent of a reply, read with a reduced author (Author1) and no rating, donation or
   * picture.
   */
  public object ParentComment :
      Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.ParentComment> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("id", "author", "text",
        "isInBlacklist", "isDeleted")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.ParentComment {
      var id: String? = null

      var author: ru.pelrorex.graphql.comments.fragment.CommentData.Author1? = null

      var text: String? = null

      var isInBlacklist: Boolean? = null

      var isDeleted: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses Author1 rather than Author, so the parent's author object only needs id, nick and
          // blocked.
          1 -> author = Author1.obj().fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isInBlacklist = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.comments.fragment.CommentData.ParentComment(
        id = id!!,
        author = author!!,
        text = text!!,
        isInBlacklist = isInBlacklist!!,
        isDeleted = isDeleted!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.ParentComment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("author")
      Author1.obj().toJson(writer, customScalarAdapters, value.author)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("isInBlacklist")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInBlacklist)
      writer.name("isDeleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
    }
  }

  /**
   * Wraps a single url string; when present, the url key is required.
   */
  public object Picture : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Picture {
      var url: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.comments.fragment.CommentData.Picture(
        url = url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Picture,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Holds the publication time as one Int under the key epoch, read and written by IntAdapter.
   */
  public object Published : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Published> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("epoch")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Published {
      var epoch: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> epoch = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A published object without epoch, such as {}, fails here with a NullPointerException
      // rather than yielding a default time.
      return ru.pelrorex.graphql.comments.fragment.CommentData.Published(
        epoch = epoch!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Published,
    ) {
      writer.name("epoch")
      IntAdapter.toJson(writer, customScalarAdapters, value.epoch)
    }
  }

  /**
   * Holds the author's point total as one Int; Author reads it without nullable(), so it must
   * always be a full object.
   */
  public object Rate : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Rate> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("points")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Rate {
      var points: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.comments.fragment.CommentData.Rate(
        points = points!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Rate,
    ) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
  }

  /**
   * Holds separate plus and minus counts; no total is derived here, and callers combine them as
   * needed.
   */
  public object Rating : Adapter<ru.pelrorex.graphql.comments.fragment.CommentData.Rating> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("plus", "minus")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.pelrorex.graphql.comments.fragment.CommentData.Rating {
      var plus: Int? = null

      var minus: Int? = null

      while(true) {
        // For {"plus":5,"minus":2}, selectName returns 0 then 1, setting plus to 5 and minus to 2,
        // then leaves the loop at the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> plus = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minus = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both counts are required, so {"plus":5} alone makes minus!! throw instead of yielding a
      // Rating with minus 0.
      return ru.pelrorex.graphql.comments.fragment.CommentData.Rating(
        plus = plus!!,
        minus = minus!!
      )
    }

    /**
     * Writes plus before minus, matching the order of RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ru.pelrorex.graphql.comments.fragment.CommentData.Rating,
    ) {
      writer.name("plus")
      IntAdapter.toJson(writer, customScalarAdapters, value.plus)
      writer.name("minus")
      IntAdapter.toJson(writer, customScalarAdapters, value.minus)
    }
  }
}
