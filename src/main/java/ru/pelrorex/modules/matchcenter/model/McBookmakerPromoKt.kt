/*
 * Treats a promo as special only for an exact "FONBET", and not in scores-and-video mode.
 */
package ru.pelrorex.modules.matchcenter.model

import ru.pelrorex.modules.core.config.app.ApplicationConfig


fun McBookmakerPromo.shouldUseFonbetSpecial(
    appConfig: ApplicationConfig
) = bookmaker == "FONBET" && !ApplicationConfig.isScoresAndVideo(appConfig)
