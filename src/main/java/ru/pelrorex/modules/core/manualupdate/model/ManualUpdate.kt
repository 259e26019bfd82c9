/*
 * Describes an available update as a Parcelable value, so it can travel in Intent extras, with
 * version, priority, display content and a link.
 */
package ru.pelrorex.modules.core.manualupdate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualUpdate(
    private val versionCode: Int,
    private val versionName: String,
    val priority: Priority,
    val content: Content,
    val link: String,
    private val useSystemDownloader: Boolean
) : Parcelable {

    @Parcelize
    data class Content(
        val title: String,
        val message: String,
        val notes: List<String>
    ) : Parcelable

    /**
     * The private value runs from 0 to 3 in declaration order.
     */
    enum class Priority(private val value: Int) {
        MIN(0), LOW(1), NORMAL(2), MAX(3);

        /**
         * The empty companion lets extension functions be declared on Priority.Companion.
         */
        companion object
    }
}
