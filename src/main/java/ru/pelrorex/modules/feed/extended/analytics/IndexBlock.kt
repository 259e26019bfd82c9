/*
 * Index feed blocks and the string each is reported under in analytics events.
 */
package ru.pelrorex.modules.feed.extended.analytics

enum class IndexBlock(val value: String) {
    TEASER("teaser"),
    SUPERTOP("supertop"),
    NEWS("news"),
    TOP("top"),
    VIDEO("video"),
    BLOGS("blogs"),
    POLLS("polls"),
    ENDLESS_TOP("endless_top")
}
