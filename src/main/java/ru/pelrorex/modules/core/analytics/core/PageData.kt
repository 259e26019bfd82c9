/*
 * Builds a page map where empty id lists become null. For example, main=[1] and other=[] give tags
 * {main=[1], other=null}, and tags is null only when both are empty.
 */
package ru.pelrorex.modules.core.analytics.core

fun PageData(
    id: String,
    type: String,
    sections: List<Long>,
    mainTags: List<Long>,
    otherTags: List<Long>
): Map<String, Any?> {
    return mapOf(
        "id" to id,
        "type" to type,
        "section" to sections.takeIf { it.isNotEmpty() },
        "tags" to mapOf(
            "main" to mainTags.takeIf { it.isNotEmpty() },
            "other" to otherTags.takeIf { it.isNotEmpty() }
        ).takeIf { mapOf("main" to mainTags, "other" to otherTags).any { it.value.isNotEmpty() } }
    )
}
