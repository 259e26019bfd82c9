/*
 * Exposes a read-only bookmaker age check flag backed by a private field that starts as true, and
 * keeps a private behavior subject of the current country that is seeded with GeoCountry.UNDEFINED
 * at construction.
 */
package ru.pelrorex.modules.core.config

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.pelrorex.modules.core.repositories.BookmakerAgeRepository
import ru.pelrorex.modules.core.repositories.GeoRepository
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import rx.subjects.BehaviorSubject

class ServerConfig @Inject constructor(bookmakerAgeRepository: BookmakerAgeRepository, geoRepository: GeoRepository) {

    /**
     * Read-only getter, so only this class can change the backing flag.
     */
    val isBookmakerAgeCheckEnabled: Boolean
        get() = bookmakerAgeCheckEnabled

    private var bookmakerAgeCheckEnabled: Boolean = true
    private val countrySubject: BehaviorSubject<GeoCountry> = BehaviorSubject.create()

    init {
        CompositeDisposable()

        countrySubject.onNext(GeoCountry.UNDEFINED)
    }
}
