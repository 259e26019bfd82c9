package ru.pelrorex.modules.match.di.modules

import dagger.MapKey

/**
 * Map keys of the tag pages that get a TagDetailsModifier (TagDetailsModifierStore looks the
 * modifier up by the page's tag id). Dagger takes one key annotation type a map, so each page is
 * one tag id under [Tag].
 */
object TagDetailsType {

    /** The tag page that NbaDetailsModifier extends with its salaries page (tournament tag 1685179). */
    const val OLYMPICS = 1685179L

    /** The World Cup tournament's tag page, extended by WorldCupDetailsModifier. */
    const val WORLD_CUP = 6479349L

    @MapKey
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Tag(val value: Long)
}
