/*
 * Lists the kinds of content a rating can target, each with its string value.
 */
package ru.pelrorex.modules.core.rate

/**
 * Rate targets
 */
enum class RateTarget(val value: String) {
    NEWS("news"), POST("post"), STATUS("status"), ARTICLE("article"), COMMENT("comment"), UNDEFINED("undefined")
}
