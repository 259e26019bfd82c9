/*
 * Maps each search screen to the path string that names it.
 */
package ru.pelrorex.modules.search.util

enum class SearchScreenId(val path: String) {
    SUGGECTIONS("popular"),
    RESULTS("results")
}
