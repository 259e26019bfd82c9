/*
 * Builds an analytics value by joining the type and object id with a slash, so post and 42 give
 * post/42.
 */
package ru.pelrorex.modules.profile.analytics

object Events {

    fun createValue(type: String, objectId: String) = "$type/$objectId"
}
