// Stand-in for the Snowplow tracker's Structured event: category and action, with optional label,
// property and value (set as properties or through the builder-style functions).
package com.snowplowanalytics.snowplow.event

class Structured(var category: String, var action: String) : AbstractEvent() {

    var label: String? = null
    var property: String? = null
    var value: Double? = null

    fun label(label: String?): Structured = apply { this.label = label }

    fun property(property: String?): Structured = apply { this.property = property }

    fun value(value: Double?): Structured = apply { this.value = value }

    override fun getDataPayload(): MutableMap<String, Any?> =
        mutableMapOf("se_ca" to category, "se_ac" to action, "se_la" to label, "se_pr" to property, "se_va" to value)
}
