/*
 * Describes an analytics event by name, name parameters, general parameters and an optional target
 * processor, with a Builder that fills them step by step.
 */
package ru.pelrorex.modules.core.analytics

import java.util.LinkedHashMap

class Event(
        val name: String,
        val nameParams: Map<String, String>,
        val params: Map<String, Any>,
        val processor: EventProcessor?
) {
    enum class EventProcessor {
        FIREBASE,
        APPMETRICA
    }

    class Builder {
        private var name = ""
        private val params = LinkedHashMap<String, Any>()
        private val nameParams = LinkedHashMap<String, String>()
        private var processor : EventProcessor? = null

        fun setName(name: String): Builder {
            this.name = name
            return this
        }

        fun addNameParam(key: String, value: String): Builder {
            nameParams[key] = value
            return this
        }

        /**
         * The Builder's own maps go into the Event unchanged, so later addNameParam calls on the
         * same Builder still show up in it.
         */
        fun build(): Event = Event(name, nameParams, params, processor)
    }
}
