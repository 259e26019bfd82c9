/*
 * Joins a type and an object id into one slash-separated value.
 */
package ru.pelrorex.modules.notifications.analytics

object Events {

    fun createValue(type: String, objectId: String): String {
        return "$type/$objectId"
    }
}
