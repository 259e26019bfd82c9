package ru.pelrorex.modules.match.di.modules

import dagger.MapKey

/**
 * Map keys of the tag pages that get a TagDetailsModifier (TagDetailsModifierStore looks the
 * modifier up by the page's tag id).
 */
object TagDetailsType {

    /** The tag page that NbaDetailsModifier extends with its salaries page (tournament tag 1685179). */
    @MapKey
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Olympics(val value: Long = 1685179L)
}
