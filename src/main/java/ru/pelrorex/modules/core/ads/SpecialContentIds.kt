/*
 * Holds a fixed set of numeric ids and answers whether a given id is among them.
 */
package ru.pelrorex.modules.core.ads

object SpecialContentIds {

    private val specialCampaignKeywords = listOf("toyota", "mythunder")

    /**
     * Kept as a List, so every lookup is a linear scan; a duplicate entry would change nothing.
     */
    private val ids = listOf(
        2485849L, 2485850L, 2485851L, 2485853L, 2485854L,
        2485855L, 2485857L, 2485858L, 2485859L, 2485860L,
        2485861L, 2485862L, 2485863L, 2485864L, 2485865L,
        2485866L, 2485867L, 2485868L, 2485869L, 2485870L,
        2485975L, 2485976L, 2485977L, 2485979L, 2485981L,
        2485982L, 2485983L, 2485984L, 2485985L, 2485986L,
        1075773712L, 1075920761L, 1075979115L, 1076009565L, 1076038371L,
        1076069234L, 1076093589L, 1076099866L, 1076099898L, 1076099918L,
        1076099937L, 1076099966L, 1076099985L, 1076100000L, 1076100012L,
        1076100033L, 1076100050L, 1076100061L, 1076100085L, 1076100125L,
        1076100145L, 1076100155L, 1076100175L, 1076100191L, 1076100208L,
        1076100221L, 1076100239L, 1076100248L, 1076100279L, 1075773239L,
        802729L, 804536L, 947917L
    )

    /**
     * As an operator, it lets callers write `id in SpecialContentIds`, which is true only for an
     * exact match in ids.
     */
    operator fun contains(id: Long) = ids.contains(id)
}
