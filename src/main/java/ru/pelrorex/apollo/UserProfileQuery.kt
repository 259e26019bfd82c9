/*
 * Describes one GraphQL query that fetches a user profile by id, optionally passing a picture
 * input, and turns the JSON response into immutable Kotlin objects through the Apollo runtime, and
 * back again. UserProfileQuery supplies the minified document, the operation name, the variables
 * and the request body. Its responseFieldMapper hands a ResponseReader to Data.invoke, which
 * descends through UserProfile, BestPost and the smaller nested types, each reading fields by
 * index from its own RESPONSE_FIELDS table. Each type's marshaller walks that same table in the
 * same order to write the object out again, so a table, its reader and its writer must change
 * together. Required fields are unwrapped with !!, so a null where the table marks a field
 * non-optional throws while parsing.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

import okio.ByteString

import ru.pelrorex.apollo.fragment.GetPageInfo
import ru.pelrorex.apollo.fragment.GetReceivedTime
import ru.pelrorex.apollo.type.CustomType
import ru.pelrorex.apollo.type.PictureInputUserAvatar

/**
 * Holds the two query variables as immutable values. id fills $id, which the document declares as
 * ID!, and avatarInput fills the optional $avatarInput. Both feed equals, hashCode, toString and
 * the variables object built in init, so two instances with equal arguments count as the same
 * query.
 */
class UserProfileQuery(
        val id: String,
        val avatarInput: Input<PictureInputUserAvatar>
) : Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
    /**
     * Assigned exactly once in the init block at the end of the class. The JVM transient modifier
     * keeps it out of Java serialization, while id and avatarInput themselves remain ordinary
     * fields.
     */
    @Transient
    private val variables: Operation.Variables

    /**
     * Every instance returns the same companion constant, already minified once when the class is
     * loaded. The arguments travel separately through variables(), never inside this text.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Builds a fresh mapper on each call. The runtime passes it a reader positioned at the
     * response's data object, and Data.invoke then pulls userProfile and everything nested under
     * it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data(it)
        }
    }

    /**
     * The parsed type and the exposed type are both Data, so the parsed value passes through
     * unchanged, and a null stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the shared constant whose name matches the operation name written in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A fixed string that is the same for every instance whatever id or avatarInput hold. It only
     * has to change when the query document itself changes.
     */
    override fun operationId(): String {
        return "77bf0078c28c86c600b96c2d970ac43939cea1e5e227a5b1ce0f117cfe3ed05e"
    }

    /**
     * Passes this operation and both flags unchanged to the library composer, which assembles the
     * body from this object's document, name, id and variables. The scalar adapters convert custom
     * scalars such as the ID value while the variables are written.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Equality covers only the two constructor arguments. avatarInput is compared through its own
     * equals, so whether an absent input and an input explicitly set to null count as equal
     * depends on Input.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o !is UserProfileQuery) {
            return false
        }
        val that: UserProfileQuery = o as UserProfileQuery
        return (id == that.id
                && avatarInput == that.avatarInput)
    }

    /**
     * Folds the two argument hashes with the multiplier 31, matching the fields used by equals.
     * For example, if id is "a" (String hash 97) and avatarInput hashes to 5, the result is 97 *
     * 31 + 5 = 3012. Int overflow wraps silently rather than failing.
     */
    override fun hashCode(): Int {
        return id.hashCode() * 31 + avatarInput.hashCode()
    }

    /**
     * Prints both arguments. avatarInput appears as Input's own toString, not as its bare value.
     */
    override fun toString(): String {
        return "UserProfileQuery(id=" + id + ", avatarInput=" + avatarInput + ")"
    }

    /**
     * Root of the parsed response. It holds exactly one non-null userProfile, and a response
     * without one throws during parsing rather than producing a Data.
     */
    class Data(val userProfile: UserProfile) : Operation.Data {
        /**
         * Writes userProfile under table entry 0, delegating the contents to the profile's own
         * marshaller, so the output keeps the same nesting as the response.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], userProfile.marshaller())
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Data) {
                return false
            }
            val that: Data = o as Data
            return userProfile == that.userProfile
        }

        override fun hashCode(): Int {
            return userProfile.hashCode()
        }

        override fun toString(): String {
            return "Data(userProfile=" + userProfile + ")"
        }

        companion object {
            /**
             * A single entry. Its argument map binds the field's ID argument to the $id variable,
             * so the runtime resolves the argument from variables() rather than from a literal.
             * The false flag marks the field required, which is what the !! in invoke relies on.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "userProfile",
                            "userProfile",
                            mapOf("ID" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "id")
                            ),
                            false,
                            null
                    )
            )

            /**
             * Reads userProfile as a nested object and builds it through UserProfile.invoke with
             * the child reader. If the field comes back null, the !! throws and no Data is
             * created.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        userProfile = reader.readObject<UserProfile>(RESPONSE_FIELDS[0]) { reader ->
                            UserProfile.Companion.invoke(reader)
                        }!!
                )
            }
        }
    }

    /**
     * The profile fields, in the same order as RESPONSE_FIELDS. Each nullable property matches an
     * entry whose optional flag is true. Nested objects are typed by the small classes below, and
     * bestPosts holds only non-null items.
     */
    class UserProfile(
            val __typename: String,
            val id: String,
            val nick: String,
            val age: Int?,
            val firstName: String?,
            val middleName: String?,
            val lastName: String?,
            val about: String?,
            val url: String,
            val gender: String?,
            val balls: Int,
            val stars: Int,
            val avatar: Avatar,
            val picture: Picture?,
            val registered: Registered,
            val following: Boolean,
            val rate: Rate,
            val country: Country?,
            val region: Region?,
            val city: City?,
            val bestPosts: List<BestPost>
    ) {
        /**
         * Writes each property under the table entry of the same index, from 0 to 20. Reordering
         * the table without reordering these calls would put values under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The table is typed as plain ResponseField, so the entry built by forCustomType
                // has to be cast back before writeCustom will take it. The cast holds only while
                // index 1 is that custom-type entry.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], nick)
                writer.writeInt(RESPONSE_FIELDS[3], age)
                writer.writeString(RESPONSE_FIELDS[4], firstName)
                writer.writeString(RESPONSE_FIELDS[5], middleName)
                writer.writeString(RESPONSE_FIELDS[6], lastName)
                writer.writeString(RESPONSE_FIELDS[7], about)
                writer.writeString(RESPONSE_FIELDS[8], url)
                writer.writeString(RESPONSE_FIELDS[9], gender)
                writer.writeInt(RESPONSE_FIELDS[10], balls)
                writer.writeInt(RESPONSE_FIELDS[11], stars)
                writer.writeObject(RESPONSE_FIELDS[12], avatar.marshaller())
                // A null nested object is written as a null field rather than being skipped, so
                // the key still appears in the output. The same pattern is used for country,
                // region and city.
                writer.writeObject(RESPONSE_FIELDS[13], if (picture != null) picture.marshaller() else null)
                writer.writeObject(RESPONSE_FIELDS[14], registered.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[15], following)
                writer.writeObject(RESPONSE_FIELDS[16], rate.marshaller())
                writer.writeObject(RESPONSE_FIELDS[17], if (country != null) country.marshaller() else null)
                writer.writeObject(RESPONSE_FIELDS[18], if (region != null) region.marshaller() else null)
                writer.writeObject(RESPONSE_FIELDS[19], if (city != null) city.marshaller() else null)
                // Writes bestPosts as a list with one object per post, each through its own
                // marshaller, in list order. An empty list writes an empty list.
                writer.writeList(RESPONSE_FIELDS[20], bestPosts) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        /**
         * Compares every one of the 21 properties. Nullable ones are equal only when both are null
         * or both hold equal values, so for example age null and age 0 are not equal.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is UserProfile) {
                return false
            }
            val that: UserProfile = o as UserProfile
            return (__typename.equals(that.__typename)
                    && id.equals(that.id)
                    && nick.equals(that.nick)
                    && (if (age == null) that.age == null else age.equals(that.age))
                    && (if (firstName == null) that.firstName == null else firstName.equals(that.firstName))
                    && (if (middleName == null) that.middleName == null else middleName.equals(that.middleName))
                    && (if (lastName == null) that.lastName == null else lastName.equals(that.lastName))
                    && (if (about == null) that.about == null else about.equals(that.about))
                    && url.equals(that.url)
                    && (if (gender == null) that.gender == null else gender.equals(that.gender))
                    && balls == that.balls
                    && stars == that.stars
                    && avatar.equals(that.avatar)
                    && (if (picture == null) that.picture == null else picture.equals(that.picture))
                    && registered.equals(that.registered)
                    && following == that.following
                    && rate.equals(that.rate)
                    && (if (country == null) that.country == null else country.equals(that.country))
                    && (if (region == null) that.region == null else region.equals(that.region))
                    && (if (city == null) that.city == null else city.equals(that.city))
                    && bestPosts.equals(that.bestPosts))
        }

        /**
         * Starts from __typename's hash and, for each further property in declaration order,
         * multiplies by 31 and adds that property's hash. This keeps it consistent with equals,
         * which uses the same properties.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + nick.hashCode()
            // A null nullable property adds 0. So age null and age 0 give the same hash, yet
            // equals still tells them apart.
            h = h * 31 + (age?.hashCode() ?: 0)
            h = h * 31 + (firstName?.hashCode() ?: 0)
            h = h * 31 + (middleName?.hashCode() ?: 0)
            h = h * 31 + (lastName?.hashCode() ?: 0)
            h = h * 31 + (about?.hashCode() ?: 0)
            h = h * 31 + url.hashCode()
            h = h * 31 + (gender?.hashCode() ?: 0)
            // Int properties are added as their raw value; for example, balls 7 adds 7 after the
            // multiplication.
            h = h * 31 + balls
            h = h * 31 + stars
            h = h * 31 + avatar.hashCode()
            h = h * 31 + (picture?.hashCode() ?: 0)
            h = h * 31 + registered.hashCode()
            // The Boolean adds 1 for true and 0 for false.
            h = h * 31 + (if (following) 1 else 0)
            h = h * 31 + rate.hashCode()
            h = h * 31 + (country?.hashCode() ?: 0)
            h = h * 31 + (region?.hashCode() ?: 0)
            h = h * 31 + (city?.hashCode() ?: 0)
            h = h * 31 + bestPosts.hashCode()
            return h
        }

        /**
         * Nested objects and the bestPosts list are printed through their own toString, so the
         * output shows the whole tree.
         */
        override fun toString(): String {
            return "UserProfile(" +
                    "__typename=" + __typename + ", " +
                    "id=" + id + ", " +
                    "nick=" + nick + ", " +
                    "age=" + age + ", " +
                    "firstName=" + firstName + ", " +
                    "middleName=" + middleName + ", " +
                    "lastName=" + lastName + ", " +
                    "about=" + about + ", " +
                    "url=" + url + ", " +
                    "gender=" + gender + ", " +
                    "balls=" + balls + ", " +
                    "stars=" + stars + ", " +
                    "avatar=" + avatar + ", " +
                    "picture=" + picture + ", " +
                    "registered=" + registered + ", " +
                    "following=" + following + ", " +
                    "rate=" + rate + ", " +
                    "country=" + country + ", " +
                    "region=" + region + ", " +
                    "city=" + city + ", " +
                    "bestPosts=" + bestPosts +
                    ")"
        }

        companion object {
            /**
             * Order defines the indices used by marshaller and invoke. Entries whose optional flag
             * is false are the ones invoke unwraps with !!. Only picture carries an argument,
             * binding its input to the $avatarInput variable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("nick", "nick", null, false, null),
                    ResponseField.forInt("age", "age", null, true, null),
                    ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("middleName", "middleName", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forString("about", "about", null, true, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forString("gender", "gender", null, true, null),
                    ResponseField.forInt("balls", "balls", null, false, null),
                    ResponseField.forInt("stars", "stars", null, false, null),
                    ResponseField.forObject("avatar", "avatar", null, false, null),
                    ResponseField.forObject("picture", "picture", mapOf(
                            "input" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "avatarInput")
                    ), true, null),
                    ResponseField.forObject("registered", "registered", null, false, null),
                    ResponseField.forBoolean("following", "following", null, false, null),
                    ResponseField.forObject("rate", "rate", null, false, null),
                    ResponseField.forObject("country", "country", null, true, null),
                    ResponseField.forObject("region", "region", null, true, null),
                    ResponseField.forObject("city", "city", null, true, null),
                    ResponseField.forList("bestPosts", "bestPosts", null, false, null)
            )

            /**
             * Reads the fields strictly in table order, then builds the profile in a single
             * constructor call, so a profile is never left half filled. Any required field that
             * comes back null stops parsing at that field with an exception.
             */
            operator fun invoke(reader: ResponseReader): UserProfile {
                // !! turns a missing required value into an exception instead of a profile with a
                // null in a non-null property.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // id is read through the custom-type path for CustomType.ID, with the type
                // parameter String, so the scalar adapters decide the conversion from the JSON
                // value.
                val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val nick: String = reader.readString(RESPONSE_FIELDS[2])!!
                // The optional fields are read without !!, so a JSON null or a missing value
                // simply leaves the property null.
                val age: Int? = reader.readInt(RESPONSE_FIELDS[3])
                val firstName: String? = reader.readString(RESPONSE_FIELDS[4])
                val middleName: String? = reader.readString(RESPONSE_FIELDS[5])
                val lastName: String? = reader.readString(RESPONSE_FIELDS[6])
                val about: String? = reader.readString(RESPONSE_FIELDS[7])
                val url: String = reader.readString(RESPONSE_FIELDS[8])!!
                val gender: String? = reader.readString(RESPONSE_FIELDS[9])
                val balls: Int = reader.readInt(RESPONSE_FIELDS[10])!!
                val stars: Int = reader.readInt(RESPONSE_FIELDS[11])!!
                // Nested objects get a child reader scoped to that object, and the lambda builds
                // them through the child type's invoke. Required ones like avatar are then
                // unwrapped with !!.
                val avatar: Avatar = reader.readObject<Avatar>(RESPONSE_FIELDS[12]) { reader ->
                    Avatar.Companion.invoke(reader)
                }!!
                // picture is optional and depends on $avatarInput, so a null result is kept as
                // null.
                val picture: Picture? = reader.readObject<Picture>(RESPONSE_FIELDS[13]) { reader ->
                    Picture.Companion.invoke(reader)
                }
                val registered: Registered = reader.readObject<Registered>(RESPONSE_FIELDS[14]) { reader ->
                    Registered.Companion.invoke(reader)
                }!!
                val following: Boolean = reader.readBoolean(RESPONSE_FIELDS[15])!!
                val rate: Rate = reader.readObject<Rate>(RESPONSE_FIELDS[16]) { reader ->
                    Rate.Companion.invoke(reader)
                }!!
                val country: Country? = reader.readObject<Country>(RESPONSE_FIELDS[17]) { reader ->
                    Country.Companion.invoke(reader)
                }
                val region: Region? = reader.readObject<Region>(RESPONSE_FIELDS[18]) { reader ->
                    Region.Companion.invoke(reader)
                }
                val city: City? = reader.readObject<City>(RESPONSE_FIELDS[19]) { reader ->
                    City.Companion.invoke(reader)
                }
                // Each list item is read as an object through BestPost.invoke. The first !!
                // rejects a null list, and map { it!! } rejects any null element, so a single null
                // post makes the whole parse fail.
                val bestPosts: List<BestPost> = reader.readList<BestPost>(RESPONSE_FIELDS[20]) { listItemReader ->
                    listItemReader.readObject<BestPost> { reader ->
                        BestPost.Companion.invoke(reader)
                    }
                }!!.map { it!! }
                // Named arguments keep the mapping explicit even though the local names and
                // property names are identical.
                return UserProfile(
                        __typename = __typename,
                        id = id,
                        nick = nick,
                        age = age,
                        firstName = firstName,
                        middleName = middleName,
                        lastName = lastName,
                        about = about,
                        url = url,
                        gender = gender,
                        balls = balls,
                        stars = stars,
                        avatar = avatar,
                        picture = picture,
                        registered = registered,
                        following = following,
                        rate = rate,
                        country = country,
                        region = region,
                        city = city,
                        bestPosts = bestPosts
                )
            }
        }
    }

    /**
     * One entry of bestPosts. Every field is required. published and pageInfo carry their data in
     * fragment wrappers rather than in plain properties.
     */
    class BestPost(
            val __typename: String,
            val id: String,
            val title: String,
            val published: Published,
            val text: String,
            val topImage: String,
            val pageInfo: PageInfo,
            val rating: Rating
    ) {
        /**
         * Writes the fields in table order. published and pageInfo delegate to their wrappers,
         * which write the fragment fields into that same nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeObject(RESPONSE_FIELDS[3], published.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], text)
                writer.writeString(RESPONSE_FIELDS[5], topImage)
                writer.writeObject(RESPONSE_FIELDS[6], pageInfo.marshaller())
                writer.writeObject(RESPONSE_FIELDS[7], rating.marshaller())
            }
        }

        /**
         * Compares all eight properties with equals. Nested objects compare through their own
         * equals, so two posts are equal only when their whole subtrees are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is BestPost) {
                return false
            }
            val that: BestPost = o as BestPost
            return (__typename.equals(that.__typename)
                    && id.equals(that.id)
                    && title.equals(that.title)
                    && published.equals(that.published)
                    && text.equals(that.text)
                    && topImage.equals(that.topImage)
                    && pageInfo.equals(that.pageInfo)
                    && rating.equals(that.rating))
        }

        /**
         * Same 31-multiplier fold as UserProfile, over all eight properties in declaration order.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + id.hashCode()
            h = h * 31 + title.hashCode()
            h = h * 31 + published.hashCode()
            h = h * 31 + text.hashCode()
            h = h * 31 + topImage.hashCode()
            h = h * 31 + pageInfo.hashCode()
            h = h * 31 + rating.hashCode()
            return h
        }

        override fun toString(): String {
            return "BestPost(" +
                    "__typename=" + __typename + ", " +
                    "id=" + id + ", " +
                    "title=" + title + ", " +
                    "published=" + published + ", " +
                    "text=" + text + ", " +
                    "topImage=" + topImage + ", " +
                    "pageInfo=" + pageInfo + ", " +
                    "rating=" + rating +
                    ")"
        }

        companion object {
            /**
             * Eight required entries. The indices here must stay in step with marshaller and
             * invoke, in particular index 1, which both of them cast to a custom-type field.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forObject("published", "published", null, false, null),
                    ResponseField.forString("text", "text", null, false, null),
                    ResponseField.forString("topImage", "topImage", null, false, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                    ResponseField.forObject("rating", "rating", null, false, null)
            )

            /**
             * Reads in table order and builds the post in one call. Any null for one of these
             * required fields throws, and that failure also aborts the enclosing bestPosts list.
             */
            operator fun invoke(reader: ResponseReader): BestPost {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val title: String = reader.readString(RESPONSE_FIELDS[2])!!
                // published is read as a nested object whose reader is handed to Published.invoke,
                // which reads __typename and then the getReceivedTime fragment from that same
                // object.
                val published: Published = reader.readObject<Published>(RESPONSE_FIELDS[3]) { reader ->
                    Published.Companion.invoke(reader)
                }!!
                val text: String = reader.readString(RESPONSE_FIELDS[4])!!
                val topImage: String = reader.readString(RESPONSE_FIELDS[5])!!
                // pageInfo follows the same path as published, with the getPageInfo fragment.
                val pageInfo: PageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[6]) { reader ->
                    PageInfo.Companion.invoke(reader)
                }!!
                val rating: Rating = reader.readObject<Rating>(RESPONSE_FIELDS[7]) { reader ->
                    Rating.Companion.invoke(reader)
                }!!
                return BestPost(
                        __typename = __typename,
                        id = id,
                        title = title,
                        published = published,
                        text = text,
                        topImage = topImage,
                        pageInfo = pageInfo,
                        rating = rating
                )
            }
        }
    }

    /**
     * Per-post counts, all required. The code keeps total, plus and minus exactly as received and
     * never checks any relation between them.
     */
    class Rating(
            val __typename: String,
            val total: Int,
            val plus: Int,
            val minus: Int
    ) {
        /**
         * Writes the four fields in table order, with no conversion.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], total)
                writer.writeInt(RESPONSE_FIELDS[2], plus)
                writer.writeInt(RESPONSE_FIELDS[3], minus)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Rating) {
                return false
            }
            val that: Rating = o as Rating
            // Equal only when __typename and all three counts match.
            return (__typename.equals(that.__typename)
                    && total == that.total
                    && plus == that.plus
                    && minus == that.minus)
        }

        /**
         * For __typename "a" (hash 97) and total 3, plus 2, minus 1: 97 * 31 + 3 = 3010, then 3010
         * * 31 + 2 = 93312, then 93312 * 31 + 1 = 2892673.
         */
        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + total
            h = h * 31 + plus
            h = h * 31 + minus
            return h
        }

        override fun toString(): String {
            return "Rating(" +
                    "__typename=" + __typename + ", " +
                    "total=" + total + ", " +
                    "plus=" + plus + ", " +
                    "minus=" + minus +
                    ")"
        }

        companion object {
            /**
             * Four entries, none optional, matching the four !! in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("total", "total", null, false, null),
                    ResponseField.forInt("plus", "plus", null, false, null),
                    ResponseField.forInt("minus", "minus", null, false, null)
            )

            /**
             * Each count must be present. A null for any of them throws before the Rating is
             * built.
             */
            operator fun invoke(reader: ResponseReader): Rating {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val total: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val plus: Int = reader.readInt(RESPONSE_FIELDS[2])!!
                val minus: Int = reader.readInt(RESPONSE_FIELDS[3])!!
                return Rating(
                        __typename = __typename,
                        total = total,
                        plus = plus,
                        minus = minus
                )
            }
        }
    }

    /**
     * Wraps a pageInfo object whose content apart from __typename comes only through the
     * getPageInfo fragment held in fragments.
     */
    class PageInfo(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then has the fragment wrapper write into this same writer, so the
         * fragment's fields sit beside __typename in one flat object instead of under a nested
         * key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Compares __typename and the wrapper, which in turn compares the fragment.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is PageInfo) {
                return false
            }
            val that: PageInfo = o as PageInfo
            return (__typename.equals(that.__typename)
                    && fragments.equals(that.fragments))
        }

        /**
         * For example, __typename "a" (hash 97) and a fragment hash of 2 give 97 * 31 + 2 = 3009.
         */
        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "PageInfo(" +
                    "__typename=" + __typename + ", " +
                    "fragments=" + fragments +
                    ")"
        }

        /**
         * Holds the one fragment spread that the document places inside pageInfo.
         */
        class Fragments(val getPageInfo: GetPageInfo) {
            /**
             * writeFragment gives the fragment's own marshaller the current writer, so no extra
             * level of nesting is written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(getPageInfo.marshaller())
                }
            }

            /**
             * Delegates entirely to GetPageInfo's equals.
             */
            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                val that: Fragments = o as Fragments
                return getPageInfo.equals(that.getPageInfo)
            }

            override fun hashCode(): Int {
                return getPageInfo.hashCode()
            }

            override fun toString(): String {
                return "Fragments(" +
                        "getPageInfo=" + getPageInfo +
                        ")"
            }

            companion object {
                // The fragment is read from the same object as its parent.
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The single forFragment entry carries no type conditions. The lambda builds
                    // GetPageInfo from the reader it is given, and the !! throws if the reader
                    // yields no fragment.
                    val getPageInfo: GetPageInfo = reader.readFragment<GetPageInfo>(RESPONSE_FIELDS[0]) { reader ->
                        GetPageInfo(reader)
                    }!!
                    return Fragments(getPageInfo = getPageInfo)
                }

                /**
                 * Declared after invoke, but it is initialized together with the companion object,
                 * before any call to invoke can run.
                 */
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * invoke reads only entry 0. The fragment's fields are read through Fragments' own
             * table, not through this one.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first and then hands the same reader to Fragments. Order does not
             * change which values are read here, because both reads target the same pageInfo
             * object.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // The reader passed here is the one for pageInfo itself, not a child reader.
                val fragments: Fragments = Fragments.Companion.invoke(reader)
                return PageInfo(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * Wraps a published object whose contents apart from __typename come only through the
     * getReceivedTime fragment. It mirrors PageInfo step for step.
     */
    class Published(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then lets the fragment wrapper add its fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Equal when __typename matches and the wrapped fragments are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Published) {
                return false
            }
            val that: Published = o as Published
            return (__typename.equals(that.__typename)
                    && fragments.equals(that.fragments))
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Published(" +
                    "__typename=" + __typename + ", " +
                    "fragments=" + fragments +
                    ")"
        }

        /**
         * Holds the one fragment spread that the document places inside published.
         */
        class Fragments(val getReceivedTime: GetReceivedTime) {
            /**
             * Passes the current writer to the fragment's marshaller so its fields land in the
             * published object itself.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(getReceivedTime.marshaller())
                }
            }

            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                val that: Fragments = o as Fragments
                return getReceivedTime.equals(that.getReceivedTime)
            }

            override fun hashCode(): Int {
                return getReceivedTime.hashCode()
            }

            override fun toString(): String {
                return "Fragments(" +
                        "getReceivedTime=" + getReceivedTime +
                        ")"
            }

            companion object {
                // The fragment is read from the same object as its parent.
                operator fun invoke(reader: ResponseReader): Fragments {
                    // Same pattern as the pageInfo wrapper: no type conditions, and the !! makes a
                    // missing fragment result fail the parse.
                    val getReceivedTime: GetReceivedTime = reader.readFragment<GetReceivedTime>(RESPONSE_FIELDS[0]) { reader ->
                        GetReceivedTime(reader)
                    }!!
                    return Fragments(getReceivedTime = getReceivedTime)
                }

                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Only entry 0 is read by invoke below. The fragment uses its own table.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then the fragment from the same published reader, and builds
             * the wrapper pair in one step.
             */
            operator fun invoke(reader: ResponseReader): Published {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments: Fragments = Fragments.Companion.invoke(reader)
                return Published(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }
    }

    /**
     * A name-only location object. Both fields are required once the object is present, even
     * though the profile's city itself may be null.
     */
    class City(val __typename: String, val name: String) {
        /**
         * Writes __typename and name in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is City) {
                return false
            }
            val that: City = o as City
            return (__typename.equals(that.__typename)
                    && name.equals(that.name))
        }

        /**
         * For __typename "a" (97) and name "b" (98): 97 * 31 + 98 = 3105.
         */
        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + name.hashCode()
        }

        override fun toString(): String {
            return "City(" +
                    "__typename=" + __typename + ", " +
                    "name=" + name +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Both reads are unwrapped with !!, so a city object lacking name throws. An absent
             * city never reaches this method.
             */
            operator fun invoke(reader: ResponseReader): City {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                return City(
                        __typename = __typename,
                        name = name
                )
            }
        }
    }

    /**
     * Same shape and rules as City: __typename plus a required name, inside a profile field that
     * may be null.
     */
    class Region(val __typename: String, val name: String) {
        /**
         * Writes the two fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Region) {
                return false
            }
            val that: Region = o as Region
            return (__typename.equals(that.__typename)
                    && name.equals(that.name))
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + name.hashCode()
        }

        override fun toString(): String {
            return "Region(" +
                    "__typename=" + __typename + ", " +
                    "name=" + name +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Unwraps both fields with !!, so a region present in the response must carry a name.
             */
            operator fun invoke(reader: ResponseReader): Region {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Region(
                        __typename = __typename,
                        name = name
                )
            }
        }
    }

    /**
     * Like City and Region, but it also carries a required id of the custom ID type.
     */
    class Country(val __typename: String, val id: String, val name: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Casts entry 1 back to a custom-type field for writeCustom, as in the other types
                // with an id.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Country) {
                return false
            }
            val that: Country = o as Country
            return (__typename.equals(that.__typename)
                    && id.equals(that.id)
                    && name.equals(that.name))
        }

        override fun hashCode(): Int {
            // Two folds by 31. For "a", "b", "c" (hashes 97, 98, 99): (97 * 31 + 98) * 31 + 99 =
            // 3105 * 31 + 99 = 96354.
            return (__typename.hashCode() * 31 + id.hashCode()) * 31 + name.hashCode()
        }

        override fun toString(): String {
            return "Country(" +
                    "__typename=" + __typename + ", " +
                    "id=" + id + ", " +
                    "name=" + name +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                    ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Reads the three required fields in order. The id goes through the custom-type path
             * for CustomType.ID and is then used as a String.
             */
            operator fun invoke(reader: ResponseReader): Country {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: String = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                return Country(
                        __typename = __typename,
                        id = id,
                        name = name
                )
            }
        }
    }

    /**
     * Holds the profile's registered value as a required Int field named epoch. The code applies
     * no unit or conversion to it.
     */
    class Registered(val __typename: String, val epoch: Int) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // epoch is written as an Int, just as it was read.
                writer.writeInt(RESPONSE_FIELDS[1], epoch)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Registered) {
                return false
            }
            val that: Registered = o as Registered
            return (__typename.equals(that.__typename)
                    && epoch == that.epoch)
        }

        override fun hashCode(): Int {
            // For __typename "a" (97) and epoch 5: 97 * 31 + 5 = 3012.
            return __typename.hashCode() * 31 + epoch
        }

        override fun toString(): String {
            return "Registered(" +
                    "__typename=" + __typename + ", " +
                    "epoch=" + epoch +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("epoch", "epoch", null, false, null)
            )

            /**
             * Both fields are required, so a registered object without epoch throws.
             */
            operator fun invoke(reader: ResponseReader): Registered {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val epoch: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                return Registered(
                        __typename = __typename,
                        epoch = epoch
                )
            }
        }
    }

    /**
     * Result of the picture field, which the query requests with $avatarInput as its input
     * argument. Only __typename and url are kept.
     */
    class Picture(val __typename: String, val url: String) {
        /**
         * Writes the two fields in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Picture) {
                return false
            }
            val that: Picture = o as Picture
            return (__typename.equals(that.__typename)
                    && url.equals(that.url))
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + url.hashCode()
        }

        override fun toString(): String {
            return "Picture(" +
                    "__typename=" + __typename + ", " +
                    "url=" + url +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null)
            )

            /**
             * Both values must be present once a picture object exists. A null picture never
             * reaches this method.
             */
            operator fun invoke(reader: ResponseReader): Picture {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val url: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Picture(
                        __typename = __typename,
                        url = url
                )
            }
        }
    }

    /**
     * Same two fields as Picture, but the document requests avatar without arguments, and the
     * profile requires it to be present.
     */
    class Avatar(val __typename: String, val url: String) {
        /**
         * Writes __typename and url in table order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Avatar) {
                return false
            }
            val that: Avatar = o as Avatar
            return (__typename.equals(that.__typename)
                    && url.equals(that.url))
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + url.hashCode()
        }

        override fun toString(): String {
            return "Avatar(" +
                    "__typename=" + __typename + ", " +
                    "url=" + url +
                    ")"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null)
            )

            /**
             * Both values are required, and the caller also requires the avatar object itself.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val url: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Avatar(
                        __typename = __typename,
                        url = url
                )
            }
        }
    }

    /**
     * points is required and place is optional. Only place may be null.
     */
    class Rate(
            val __typename: String,
            val points: Int,
            val place: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], points)
                // A null place is written as a null field rather than omitted.
                writer.writeInt(RESPONSE_FIELDS[2], place)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Rate) {
                return false
            }
            val that: Rate = o as Rate
            // place is equal only when both are null or both hold the same number, so null and 0
            // differ.
            return (__typename.equals(that.__typename)
                    && points == that.points
                    && (if (place == null) that.place == null else place.equals(that.place)))
        }

        override fun hashCode(): Int {
            var h: Int = __typename.hashCode()
            h = h * 31 + points
            // For __typename "a" (97), points 4 and place null: 97 * 31 + 4 = 3011, then 3011 * 31
            // + 0 = 93341. place 0 gives the same hash, but equals still separates the two.
            h = h * 31 + (place?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Rate(" +
                    "__typename=" + __typename + ", " +
                    "points=" + points + ", " +
                    "place=" + place +
                    ")"
        }

        companion object {
            /**
             * The optional flag is true only for place, matching the one read without !! in
             * invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("points", "points", null, false, null),
                    ResponseField.forInt("place", "place", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Rate {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val points: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                // Read without !!, so a missing or null place stays null.
                val place: Int? = reader.readInt(RESPONSE_FIELDS[2])
                return Rate(
                        __typename = __typename,
                        points = points,
                        place = place
                )
            }
        }
    }

    /**
     * Constants shared by every instance of the query.
     */
    companion object {
        /**
         * The document declares both variables, selects every field that the nested
         * RESPONSE_FIELDS tables read, and appends the two fragment definitions that the Fragments
         * wrappers parse. Adding a field here without adding a table entry, reader and writer
         * leaves that value unread, and the reverse makes parsing look for a field the server was
         * never asked for. The text is minified once, when the class loads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query userProfile(\$id: ID!, \$avatarInput: PictureInputUserAvatar) {\n" +
                "  userProfile(ID: \$id) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    nick\n" +
                "    age\n" +
                "    firstName\n" +
                "    middleName\n" +
                "    lastName\n" +
                "    about\n" +
                "    url\n" +
                "    gender\n" +
                "    balls\n" +
                "    stars\n" +
                "    avatar {\n" +
                "      __typename\n" +
                "      url\n" +
                "    }\n" +
                "    picture(input: \$avatarInput) {\n" +
                "      __typename\n" +
                "      url\n" +
                "    }\n" +
                "    registered {\n" +
                "      __typename\n" +
                "      epoch\n" +
                "    }\n" +
                "    following\n" +
                "    rate {\n" +
                "      __typename\n" +
                "      points\n" +
                "      place\n" +
                "    }\n" +
                "    country {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "    }\n" +
                "    region {\n" +
                "      __typename\n" +
                "      name\n" +
                "    }\n" +
                "    city {\n" +
                "      __typename\n" +
                "      name\n" +
                "    }\n" +
                "    bestPosts {\n" +
                "      __typename\n" +
                "      id\n" +
                "      title\n" +
                "      published {\n" +
                "        __typename\n" +
                "        ...getReceivedTime\n" +
                "      }\n" +
                "      text\n" +
                "      topImage\n" +
                "      pageInfo {\n" +
                "        __typename\n" +
                "        ... getPageInfo\n" +
                "      }\n" +
                "      rating {\n" +
                "        __typename\n" +
                "        total\n" +
                "        plus\n" +
                "        minus\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment getReceivedTime on dateTime {\n" +
                "  __typename\n" +
                "  epoch\n" +
                "  date\n" +
                "  time\n" +
                "}\n" +
                "fragment getPageInfo on pageInfo {\n" +
                "  __typename\n" +
                "  appLinks {\n" +
                "    __typename\n" +
                "    property\n" +
                "    content\n" +
                "  }\n" +
                "  mobileURL\n" +
                "}"
        )

        /**
         * A single anonymous OperationName whose name matches the query name written in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "userProfile"
            }
        }
    }

    /**
     * Runs after the constructor properties are set, so the object it builds can read id and
     * avatarInput through its closure.
     */
    init {
        // An anonymous Variables object that serves the variables in two forms: as a plain map,
        // and through a marshaller that writes typed values.
        variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // A LinkedHashMap keeps insertion order, so id always comes before avatarInput in
                // the returned map.
                val builder: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                builder.put("id", id)
                // avatarInput is only sent when it was explicitly set
                if (avatarInput.defined) {
                    // When avatarInput is defined but holds null, the map stores the key with a
                    // null value rather than leaving it out.
                    builder.put("avatarInput", avatarInput.value)
                }
                return builder
            }

            // Writes the same variables as valueMap, but with types. id is written as the ID
            // custom scalar so the scalar adapters convert it, and the picture input is written
            // through its own marshaller.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeCustom("id", CustomType.ID, this@UserProfileQuery.id)
                    // Uses the same defined check as valueMap, so both forms always agree on
                    // whether avatarInput is present.
                    if (this@UserProfileQuery.avatarInput.defined) {
                        // If the input is defined but null, value?.marshaller() yields null, and
                        // writeObject receives null instead of nested fields.
                        writer.writeObject("avatarInput", this@UserProfileQuery.avatarInput.value?.marshaller())
                    }
                }
            }
        }
    }
}
