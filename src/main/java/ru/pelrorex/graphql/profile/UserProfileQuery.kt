/*
 * Describes a GraphQL query that fetches one user's profile by id, with an optional avatar picture
 * input. When the query is sent, its document, id and name are used and its variables are written
 * by UserProfileQuery_VariablesAdapter. The reply is read through UserProfileQuery_ResponseAdapter
 * into the nested Data → UserQueries → ByID classes, whose shape mirrors the selections in
 * OPERATION_DOCUMENT.
 */
package ru.pelrorex.graphql.profile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.pelrorex.graphql.fragment.GetPageInfo
import ru.pelrorex.graphql.fragment.GetReceivedTime
import ru.pelrorex.graphql.profile.adapter.UserProfileQuery_ResponseAdapter
import ru.pelrorex.graphql.profile.adapter.UserProfileQuery_VariablesAdapter
import ru.pelrorex.graphql.type.PictureInputUserAvatar
import ru.pelrorex.graphql.type.userSex

/**
 * avatarInput is an Optional, so the variable can be left out rather than given a value; how each
 * case is written is up to UserProfileQuery_VariablesAdapter.
 */
data class UserProfileQuery(
  val id: String,
  val avatarInput: Optional<PictureInputUserAvatar?>
) : Query<UserProfileQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No normalized cache reads this operation, so the root field carries no selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = ObjectType.Builder(name = "Query").build()
  ).build()

  /**
   * Fixed identifier that is not derived from OPERATION_DOCUMENT, so editing the document leaves
   * this value unchanged.
   */
  override fun id(): String = "aadebc3cfc8bdb5007444a68f840399c9abc9a9d0b7eb0f408369c2048931f67"

  /**
   * Matches the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "userProfile"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the id and avatarInput values under the names $id and $avatarInput that the document
    // declares.
    UserProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter for reading a JSON object; it must accept exactly the fields the
   * document selects.
   */
  override fun adapter(): Adapter<UserProfileQuery.Data> =
      UserProfileQuery_ResponseAdapter.Data.obj()

  data class Data(
    val userQueries: UserQueries
  ) : Query.Data

  /**
   * byID is nullable, so a lookup that returns no user parses as null instead of failing.
   */
  data class UserQueries(
    val byID: ByID?
  )

  /**
   * picture is shaped by $avatarInput, while the other fields take no arguments.
   */
  data class ByID(
    val id: String,
    val nick: String,
    val age: Int?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val about: String?,
    val url: String,
    val sex: userSex,
    val balls: Int,
    val stars: Int,
    val picture: Picture?,
    val registered: Registered,
    val following: Boolean,
    val rate: Rate,
    val country: Country?,
    val region: Region?,
    val city: City?,
    val bestPosts: List<BestPost>
  )

  data class Picture(
    val url: String
  )

  data class Registered(
    val epoch: Int
  )

  data class Rate(
    val points: Int,
    val place: Int?
  )

  data class Country(
    val id: String,
    val name: String
  )

  data class Region(
    val name: String
  )

  data class City(
    val name: String
  )

  /**
   * topPicture uses a fixed literal input in the document rather than a variable, so callers
   * cannot change its size or format.
   */
  data class BestPost(
    val id: String,
    val title: String,
    val published: Published,
    val text: String,
    val topPicture: TopPicture?,
    val pageInfo: PageInfo,
    val rating: Rating
  )

  /**
   * Published and PageInfo keep __typename next to the fragment data, matching the fragment
   * spreads of getReceivedTime and getPageInfo.
   */
  data class Published(
    val __typename: String,
    val getReceivedTime: GetReceivedTime
  )

  data class TopPicture(
    val url: String
  )

  data class PageInfo(
    val __typename: String,
    val getPageInfo: GetPageInfo
  )

  data class Rating(
    val total: Int,
    val plus: Int,
    val minus: Int
  )

  companion object {
    /**
     * ${'$'} puts a literal $ in the text for GraphQL variables, where a bare $ would start a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query userProfile(${'$'}id: ID!, ${'$'}avatarInput: PictureInputUserAvatar) { userQueries { byID(id: ${'$'}id) { id nick age firstName middleName lastName about url sex balls stars picture(input: ${'$'}avatarInput) { url } registered { epoch } following rate { points place } country { id name } region { name } city { name } bestPosts { id title published { __typename ...getReceivedTime } text topPicture(input: { resize: WIDTH_730 ext: JPEG scale: 2 } ) { url } pageInfo { __typename ...getPageInfo } rating { total plus minus } } } } }  fragment getReceivedTime on dateTime { epoch date time }  fragment getPageInfo on pageInfo { appLinks { property content } mobileURL }"
  }
}
