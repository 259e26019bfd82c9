/*
 * Converts the JSON response of UserProfileQuery into nested Kotlin models and back. Data's
 * fromJson descends through userQueries and byID into the large ByID adapter. ByID hands each
 * object-valued field to its own adapter through obj(), wrapped in nullable() or list() where the
 * model allows null or several values. Each fromJson collects fields into local nullable vars in a
 * selectName loop and builds the model afterwards, asserting the required ones with !!. Published
 * and PageInfo read only __typename, rewind, and delegate to a fragment adapter, so BestPost wraps
 * them with obj(true) to buffer their object first.
 */
package ru.pelrorex.graphql.profile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetPageInfoImpl_ResponseAdapter
import ru.pelrorex.graphql.fragment.GetReceivedTimeImpl_ResponseAdapter
import ru.pelrorex.graphql.profile.UserProfileQuery
import ru.pelrorex.graphql.type.adapter.userSex_ResponseAdapter
import ru.pelrorex.graphql.type.userSex

/**
 * Apollo adapters of UserProfileQuery: one object a selection set, each reading its fields by name
 * and writing them back in the same order.
 */
object UserProfileQuery_ResponseAdapter {
  /**
   * Reads the fields of Data by name; a required field that is missing throws.
   */
  object Data : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Data> {
    /**
     * selectName returns a position in this list, so branch 0 in fromJson is tied to
     * "userQueries". Adding a name means adding a branch with the matching index.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("userQueries")

    /**
     * Nested calls in this file reach each fromJson through obj(), which begins and ends the JSON
     * object around the inner adapter, so the body deals only with the keys inside the braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Data {
      // Stays null unless the key arrives. The !! in the return then throws NullPointerException,
      // so a response without userQueries fails here instead of producing a half-built Data.
      var _userQueries: ru.pelrorex.graphql.profile.UserProfileQuery.UserQueries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is used because nothing at this depth calls rewind(), so
          // the fields stream straight from the reader.
          0 -> _userQueries = UserQueries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Data(
        userQueries = _userQueries!!
      )
    }

    /**
     * Only the userQueries key is written; the surrounding braces come from whoever wraps this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Data) {
      writer.name("userQueries")
      UserQueries.obj().toJson(writer, customScalarAdapters, value.userQueries)
    }
  }

  /**
   * Reads the fields of UserQueries by name; a required field that is missing throws.
   */
  object UserQueries : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.UserQueries> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("byID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.UserQueries {
      // byID is the one field of UserQueries the model lets be null. An absent key or a JSON null
      // both leave it null, and the return passes it through without an assertion.
      var _byID: ru.pelrorex.graphql.profile.UserProfileQuery.ByID? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for a JSON null first and only otherwise calls ByID's adapter
          // through obj(), so "byID": null yields a null field rather than an error.
          0 -> _byID = ByID.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.UserQueries(
        byID = _byID
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.UserQueries) {
      writer.name("byID")
      // A null byID is written as an explicit "byID": null, so the key is present on output even
      // when it was absent on input.
      ByID.obj().nullable().toJson(writer, customScalarAdapters, value.byID)
    }
  }

  /**
   * Reads the fields of ByID by name; a required field that is missing throws.
   */
  object ByID : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.ByID> {
    /**
     * Positions 0 to 18 in this list are the branch numbers in fromJson. For example, selectName
     * returning 8 means "sex" and 18 means "bestPosts". Reordering the names without the branches
     * would store values in the wrong vars.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "nick", "age", "firstName", "middleName", "lastName", "about", "url", "sex", "balls", "stars", "picture", "registered", "following", "rate", "country", "region", "city", "bestPosts")

    /**
     * Fields may arrive in any order, and each branch just assigns its var. Whether a field is
     * required is decided only in the constructor call after the loop, where the required fields
     * get !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.ByID {
      var _id: String? = null
      var _nick: String? = null
      var _age: Int? = null
      var _firstName: String? = null
      var _middleName: String? = null
      var _lastName: String? = null
      var _about: String? = null
      var _url: String? = null
      var _sex: userSex? = null
      var _balls: Int? = null
      var _stars: Int? = null
      var _picture: ru.pelrorex.graphql.profile.UserProfileQuery.Picture? = null
      var _registered: ru.pelrorex.graphql.profile.UserProfileQuery.Registered? = null
      var _following: Boolean? = null
      var _rate: ru.pelrorex.graphql.profile.UserProfileQuery.Rate? = null
      var _country: ru.pelrorex.graphql.profile.UserProfileQuery.Country? = null
      var _region: ru.pelrorex.graphql.profile.UserProfileQuery.Region? = null
      var _city: ru.pelrorex.graphql.profile.UserProfileQuery.City? = null
      var _bestPosts: List<ru.pelrorex.graphql.profile.UserProfileQuery.BestPost>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nick = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts JSON null, so "age": null and a missing age both end as a
          // null age without failing.
          2 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _middleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the name fields above, url uses the non-null StringAdapter and is asserted in
          // the return.
          7 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          // userSex_ResponseAdapter produces the userSex value. sex is asserted in the return, so
          // a response without "sex" throws there.
          8 -> _sex = userSex_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _balls = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _stars = IntAdapter.fromJson(reader, customScalarAdapters)
          // picture goes through nullable(), but registered and rate below do not. Among the
          // object fields, only picture, country, region and city tolerate JSON null.
          11 -> _picture = Picture.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> _registered = Registered.obj().fromJson(reader, customScalarAdapters)
          13 -> _following = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _rate = Rate.obj().fromJson(reader, customScalarAdapters)
          15 -> _country = Country.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> _region = Region.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array of BestPost objects in order. An empty [] gives an empty
          // list, which passes the !! check, while a missing bestPosts key does not.
          18 -> _bestPosts = BestPost.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are asserted in argument order, left to right. If both id and nick are
      // missing, the NullPointerException comes from id first. Nullable fields are passed through
      // unchanged.
      return ru.pelrorex.graphql.profile.UserProfileQuery.ByID(
        id = _id!!,
        nick = _nick!!,
        age = _age,
        firstName = _firstName,
        middleName = _middleName,
        lastName = _lastName,
        about = _about,
        url = _url!!,
        sex = _sex!!,
        balls = _balls!!,
        stars = _stars!!,
        picture = _picture,
        registered = _registered!!,
        following = _following!!,
        rate = _rate!!,
        country = _country,
        region = _region,
        city = _city,
        bestPosts = _bestPosts!!
      )
    }

    /**
     * Writes all 19 keys in RESPONSE_NAMES order, whichever were present when read. For example, a
     * response lacking "age" is written back with "age": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.ByID) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("nick")
      StringAdapter.toJson(writer, customScalarAdapters, value.nick)

      writer.name("age")
      // A null age is written as a JSON null, not skipped, so every key of ByID always appears in
      // the output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("middleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("sex")
      userSex_ResponseAdapter.toJson(writer, customScalarAdapters, value.sex)

      writer.name("balls")
      IntAdapter.toJson(writer, customScalarAdapters, value.balls)

      writer.name("stars")
      IntAdapter.toJson(writer, customScalarAdapters, value.stars)

      writer.name("picture")
      // Each object field uses the same obj(), nullable() or list() wrapping as in fromJson, so
      // the nested shape matches in both directions.
      Picture.obj().nullable().toJson(writer, customScalarAdapters, value.picture)

      writer.name("registered")
      Registered.obj().toJson(writer, customScalarAdapters, value.registered)

      writer.name("following")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.following)

      writer.name("rate")
      Rate.obj().toJson(writer, customScalarAdapters, value.rate)

      writer.name("country")
      Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)

      writer.name("region")
      Region.obj().nullable().toJson(writer, customScalarAdapters, value.region)

      writer.name("city")
      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)

      writer.name("bestPosts")
      // An empty bestPosts list is written as [], which fromJson reads back as an empty list.
      BestPost.obj().list().toJson(writer, customScalarAdapters, value.bestPosts)
    }
  }

  /**
   * Reads the fields of Picture by name; a required field that is missing throws.
   */
  object Picture : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Picture> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("url")

    /**
     * Picture's fromJson is reached only for a non-null picture, because nullable() in ByID
     * handles JSON null before calling it. The url inside is still required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Picture {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Picture(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Picture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads the fields of Registered by name; a required field that is missing throws.
   */
  object Registered : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Registered> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("epoch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Registered {
      var _epoch: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The branch index 0 matches "epoch", the only entry of this list, and the return
          // asserts that it was read.
          0 -> _epoch = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Registered(
        epoch = _epoch!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Registered) {
      writer.name("epoch")
      IntAdapter.toJson(writer, customScalarAdapters, value.epoch)
    }
  }

  /**
   * Reads the fields of Rate by name; a required field that is missing throws.
   */
  object Rate : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Rate> {
    /**
     * points is index 0 and place is index 1, and only place is nullable.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("points", "place")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Rate {
      var _points: Int? = null
      var _place: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          // place may be null. For example, {"points": 5} gives Rate(points = 5, place = null),
          // while {"place": 3} alone throws at points!!.
          1 -> _place = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Rate(
        points = _points!!,
        place = _place
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Rate) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)

      writer.name("place")
      // A null place is emitted as "place": null.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.place)
    }
  }

  /**
   * Reads the fields of Country by name; a required field that is missing throws.
   */
  object Country : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Country> {
    /**
     * Both id and name are required inside a country, even though the country itself is optional
     * in ByID.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Country {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Country(
        id = _id!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Country) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the fields of Region by name; a required field that is missing throws.
   */
  object Region : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Region> {
    /**
     * Region and City have identical shapes but separate adapters, because each builds its own
     * model type.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Region {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Region(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Region) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the fields of City by name; a required field that is missing throws.
   */
  object City : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.City> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.City {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.City(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.City) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the fields of BestPost by name; a required field that is missing throws.
   */
  object BestPost : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.BestPost> {
    /**
     * Seven names map to branches 0 to 6. published and pageInfo are the two fields whose adapters
     * rewind, so only they are read with obj(true).
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "title", "published", "text", "topPicture", "pageInfo", "rating")

    /**
     * Called once per array element by list() in ByID through an unbuffered obj(). Buffering
     * happens one level deeper, only for the two fragment-backed fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.BestPost {
      var _id: String? = null
      var _title: String? = null
      var _published: ru.pelrorex.graphql.profile.UserProfileQuery.Published? = null
      var _text: String? = null
      var _topPicture: ru.pelrorex.graphql.profile.UserProfileQuery.TopPicture? = null
      var _pageInfo: ru.pelrorex.graphql.profile.UserProfileQuery.PageInfo? = null
      var _rating: ru.pelrorex.graphql.profile.UserProfileQuery.Rating? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the published object so that Published.fromJson can rewind() and let
          // the fragment adapter read the same fields again.
          2 -> _published = Published.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // topPicture is the only nullable field of a post. A JSON null or an absent key both
          // give null here.
          4 -> _topPicture = TopPicture.obj().nullable().fromJson(reader, customScalarAdapters)
          // pageInfo uses the same buffering as published, needed by the rewind in
          // PageInfo.fromJson.
          5 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          6 -> _rating = Rating.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.BestPost(
        id = _id!!,
        title = _title!!,
        published = _published!!,
        text = _text!!,
        topPicture = _topPicture,
        pageInfo = _pageInfo!!,
        rating = _rating!!
      )
    }

    /**
     * The wrappers on write match those in fromJson: obj(true) for published and pageInfo, and
     * nullable() for topPicture.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.BestPost) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("published")
      Published.obj(true).toJson(writer, customScalarAdapters, value.published)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("topPicture")
      TopPicture.obj().nullable().toJson(writer, customScalarAdapters, value.topPicture)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("rating")
      Rating.obj().toJson(writer, customScalarAdapters, value.rating)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetReceivedTime fragment from the same object.
   */
  object Published : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Published> {
    /**
     * Only __typename is selected before the rewind. The remaining fields are left to
     * GetReceivedTimeImpl_ResponseAdapter.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Two passes run over one object. The selectName loop reads __typename, then rewind() returns
     * to the object's start so GetReceivedTime.fromJson can read it again. This depends on
     * BestPost passing this adapter through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Published {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would begin where the first loop stopped and
      // could miss fields that came earlier in the object.
      reader.rewind()
      val _getReceivedTime = GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.fromJson(reader, customScalarAdapters)

      // __typename is asserted only after the fragment pass has run, so a missing __typename still
      // lets GetReceivedTime.fromJson execute before the NullPointerException.
      return ru.pelrorex.graphql.profile.UserProfileQuery.Published(
        __typename = ___typename!!,
        getReceivedTime = _getReceivedTime
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields into the same open
     * object. The braces come from the obj(true) wrapper in BestPost.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Published) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      GetReceivedTimeImpl_ResponseAdapter.GetReceivedTime.toJson(writer, customScalarAdapters, value.getReceivedTime)
    }
  }

  /**
   * Reads the fields of TopPicture by name; a required field that is missing throws.
   */
  object TopPicture : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.TopPicture> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("url")

    /**
     * Called only for a non-null topPicture, since nullable() in BestPost consumes a JSON null
     * without calling this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.TopPicture {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.TopPicture(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.TopPicture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the GetPageInfo fragment from the same object.
   */
  object PageInfo : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.PageInfo> {
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

    /**
     * Follows the same two-pass pattern as Published, with GetPageInfo as the fragment. The buffer
     * it rewinds comes from obj(true) in BestPost.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.PageInfo {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Resets to the start of the buffered pageInfo object so that GetPageInfo reads it from its
      // first key.
      reader.rewind()
      val _getPageInfo = GetPageInfoImpl_ResponseAdapter.GetPageInfo.fromJson(reader, customScalarAdapters)

      return ru.pelrorex.graphql.profile.UserProfileQuery.PageInfo(
        __typename = ___typename!!,
        getPageInfo = _getPageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object.
      GetPageInfoImpl_ResponseAdapter.GetPageInfo.toJson(writer, customScalarAdapters, value.getPageInfo)
    }
  }

  /**
   * Reads the fields of Rating by name; a required field that is missing throws.
   */
  object Rating : Adapter<ru.pelrorex.graphql.profile.UserProfileQuery.Rating> {
    /**
     * total, plus and minus map to branches 0, 1 and 2, and all three are required Ints. For
     * example, {"total": 3, "plus": 5} without minus throws at minus!!.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("total", "plus", "minus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.pelrorex.graphql.profile.UserProfileQuery.Rating {
      var _total: Int? = null
      var _plus: Int? = null
      var _minus: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _plus = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _minus = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ru.pelrorex.graphql.profile.UserProfileQuery.Rating(
        total = _total!!,
        plus = _plus!!,
        minus = _minus!!
      )
    }

    /**
     * The three counts are written in the same order as RESPONSE_NAMES, and none can be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.pelrorex.graphql.profile.UserProfileQuery.Rating) {
      writer.name("total")
      IntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("plus")
      IntAdapter.toJson(writer, customScalarAdapters, value.plus)

      writer.name("minus")
      IntAdapter.toJson(writer, customScalarAdapters, value.minus)
    }
  }
}
