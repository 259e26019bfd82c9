package ru.pelrorex.modules.core.config.app

import ru.pelrorex.modules.core.repositories.model.GeoCountry

/** The user's country is Kazakhstan. */
val ILocaleHolder.isKz: Boolean
    get() = country == GeoCountry.KZ
