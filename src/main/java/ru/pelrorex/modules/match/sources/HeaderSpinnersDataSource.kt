/*
 * Contract for loading the data of a header's two spinners for params of type T, and for saving
 * each spinner's chosen item id.
 */
package ru.pelrorex.modules.match.sources

import ru.pelrorex.modules.match.entities.HeaderSpinnersData

abstract class HeaderSpinnersDataSource<T> {

    abstract suspend fun getSpinnersData(params: T): HeaderSpinnersData

    abstract fun saveFirstSpinnerSelectedItemId(params: T, itemId: Long)

    abstract fun saveSecondSpinnerSelectedItemId(params: T, itemId: Long)
}
