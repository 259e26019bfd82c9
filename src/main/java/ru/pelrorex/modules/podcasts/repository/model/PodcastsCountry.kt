/*
 * Lists three country constants for podcasts, and their declaration order fixes each ordinal.
 */
package ru.pelrorex.modules.podcasts.repository.model

enum class PodcastsCountry {

    RU, BY, UA

}
