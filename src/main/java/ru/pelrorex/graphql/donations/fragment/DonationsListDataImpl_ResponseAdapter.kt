/*
 * Converts the donations fragment between Apollo JSON streams and the DonationsListData classes,
 * with one adapter object per class. Reading goes from the list adapter into Donation and then
 * User through obj(), which wraps each nested fromJson and toJson in that object's begin and end
 * calls. The top-level adapter is not wrapped here, so its caller must already be inside the JSON
 * object. Each fromJson gathers fields into nullable locals in whatever order the response gives
 * them and builds the immutable class only after the loop, while each toJson writes fields in a
 * fixed order.
 */
package ru.pelrorex.graphql.donations.fragment

import com.apollographql.apollo3.adapter.JavaInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import java.time.Instant
import ru.pelrorex.graphql.type.OrderStatus
import ru.pelrorex.graphql.type.adapter.OrderStatus_ResponseAdapter

object DonationsListDataImpl_ResponseAdapter {
    // The nested DonationsListData object shadows the fragment class here, hence the qualified names.
    object DonationsListData : Adapter<ru.pelrorex.graphql.donations.fragment.DonationsListData> {
        /**
         * Each name's position is the number selectName returns for it, so the order of this list
         * must match the when branches below.
         */
        private val RESPONSE_NAMES = listOf<String>(
            "totalOrders",
            "donations"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ru.pelrorex.graphql.donations.fragment.DonationsListData {
            var totalOrders: Int? = null
            var donations: List<ru.pelrorex.graphql.donations.fragment.DonationsListData.Donation>? = null
            // Fields may arrive in any order. The loop ends on the first selectName result other
            // than 0 or 1, and a repeated field overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> totalOrders = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj() handles each element's braces and list() handles the brackets, so
                    // Donation.fromJson only sees the fields inside one element.
                    1 -> donations = Donation.obj().list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // A field absent from the response leaves its local null, and the !! then throws a
            // NullPointerException instead of building a partial object.
            return ru.pelrorex.graphql.donations.fragment.DonationsListData(
                totalOrders = totalOrders!!,
                donations = donations!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ru.pelrorex.graphql.donations.fragment.DonationsListData
        ) {
            // Only the two fields are written here; the enclosing braces are left to whoever calls
            // this adapter.
            writer.name("totalOrders")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalOrders)
            writer.name("donations")
            Donation.obj().list().toJson(writer, customScalarAdapters, value.donations)
        }
    }

    object Donation : Adapter<ru.pelrorex.graphql.donations.fragment.DonationsListData.Donation> {
        /**
         * Index order drives the when below. For example, "status" is index 4, so a status field
         * is decoded by OrderStatus_ResponseAdapter in branch 4.
         */
        private val RESPONSE_NAMES = listOf<String>(
            "id",
            "user",
            "date",
            "amount",
            "status",
            "daysLeft"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ru.pelrorex.graphql.donations.fragment.DonationsListData.Donation {
            var id: String? = null
            var user: ru.pelrorex.graphql.donations.fragment.DonationsListData.User? = null
            var date: Instant? = null
            var amount: Double? = null
            var status: OrderStatus? = null
            var daysLeft: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // User is wrapped with obj() because it is a nested JSON object, unlike the
                    // scalar fields around it.
                    1 -> user = User.obj().fromJson(reader, customScalarAdapters)
                    // JavaInstantAdapter turns the date scalar into an Instant, and toJson below
                    // turns it back into the scalar form.
                    2 -> date = JavaInstantAdapter.fromJson(reader, customScalarAdapters)
                    3 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> status = OrderStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    5 -> daysLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six fields are required, and a missing one makes its !! throw, so a response
            // lacking any of them cannot be decoded.
            return ru.pelrorex.graphql.donations.fragment.DonationsListData.Donation(
                id = id!!,
                user = user!!,
                date = date!!,
                amount = amount!!,
                status = status!!,
                daysLeft = daysLeft!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ru.pelrorex.graphql.donations.fragment.DonationsListData.Donation
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, and the nested user goes
            // through obj() so it gets its own braces.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("user")
            User.obj().toJson(writer, customScalarAdapters, value.user)
            writer.name("date")
            JavaInstantAdapter.toJson(writer, customScalarAdapters, value.date)
            writer.name("amount")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("status")
            OrderStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("daysLeft")
            IntAdapter.toJson(writer, customScalarAdapters, value.daysLeft)
        }
    }

    object User : Adapter<ru.pelrorex.graphql.donations.fragment.DonationsListData.User> {
        private val RESPONSE_NAMES = listOf<String>(
            "id",
            "nick"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ru.pelrorex.graphql.donations.fragment.DonationsListData.User {
            var id: String? = null
            var nick: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> nick = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // As in the other adapters, a missing id or nick makes the !! throw.
            return ru.pelrorex.graphql.donations.fragment.DonationsListData.User(
                id = id!!,
                nick = nick!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ru.pelrorex.graphql.donations.fragment.DonationsListData.User
        ) {
            // This writes the two fields only; obj() in Donation.toJson supplies the surrounding
            // braces.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("nick")
            StringAdapter.toJson(writer, customScalarAdapters, value.nick)
        }
    }
}
