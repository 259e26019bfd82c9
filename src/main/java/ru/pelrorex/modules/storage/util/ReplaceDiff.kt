/*
 * Holds the models removed and added by a replace, and empty() hands out one shared instance that
 * is cast to any model type because both lists are empty.
 */
package ru.pelrorex.modules.storage.util

import com.raizlabs.android.dbflow.structure.BaseModel

class ReplaceDiff<out Model : BaseModel>(
        val removed: List<Model>,
        val added: List<Model>
) {

    companion object {
        private val EMPTY = ReplaceDiff<BaseModel>(emptyList(), emptyList())

        @Suppress("UNCHECKED_CAST")
        fun <Model : BaseModel> empty(): ReplaceDiff<Model> = EMPTY as ReplaceDiff<Model>
    }
}
