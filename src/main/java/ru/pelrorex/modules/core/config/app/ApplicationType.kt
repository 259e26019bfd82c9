/*
 * Build variants on which ApplicationConfig's checks, country mapping and favorites logic branch.
 */
package ru.pelrorex.modules.core.config.app

enum class ApplicationType {
    FLAGMAN,
    ETALON_TEAM,
    ETALON_SPORT,
    ETALON_TOURNAMENT,
    TRIBUNE_UA,
    TRIBUNE_BY,
    SCORES_AND_VIDEO,
    TRANSFERS
}
