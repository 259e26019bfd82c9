/*
 * Maps a failure to string resources for an error screen. The title is always the same, while
 * IOException, HttpException and NetworkException get a no-connection subtitle with a refresh
 * action.
 */
package ru.pelrorex.modules.utils

import androidx.annotation.StringRes

import java.io.IOException

import retrofit2.HttpException

import ru.pelrorex.modules.utils.exceptions.NetworkException

class DataSourceError(t: Throwable) {

    @StringRes val titleResId = R.string.error_something_went_wrong

    @StringRes var subTitleResId: Int
        private set

    @StringRes var actionButtonResId: Int
        private set

    init {
        if (t is IOException || t is HttpException || t is NetworkException) {
            subTitleResId = R.string.error_no_connection
            actionButtonResId = R.string.action_refresh
        } else {
            subTitleResId = R.string.error_try_later
            actionButtonResId = R.string.action_retry
        }
    }
}
