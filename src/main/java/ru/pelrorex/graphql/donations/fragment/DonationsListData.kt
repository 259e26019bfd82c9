/*
 * Holds one page of donations decoded from a GraphQL fragment: a total order count plus donation
 * rows, each naming its donating user.
 */
package ru.pelrorex.graphql.donations.fragment

import java.time.Instant
import ru.pelrorex.graphql.type.OrderStatus

data class DonationsListData(
    val totalOrders: Int,
    val donations: List<Donation>,
) {
    data class Donation(
        val id: String,
        val user: User,
        val date: Instant,
        val amount: Double,
        val status: OrderStatus,
        val daysLeft: Int,
    )

    data class User(
        val id: String,
        val nick: String,
    )
}
