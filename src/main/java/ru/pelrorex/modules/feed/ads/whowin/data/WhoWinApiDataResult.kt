/*
 * Outcome of loading who-win betting data: Empty, BadData, a mapped Success, or an Error wrapping
 * the thrown failure.
 */
package ru.pelrorex.modules.feed.ads.whowin.data

sealed class WhoWinApiDataResult {

    object Empty: WhoWinApiDataResult()
    object BadData: WhoWinApiDataResult()

    class Success(
        val data: WhoWinApiData
    ) : WhoWinApiDataResult()

    class Error(
        val throwable: Throwable
    ) : WhoWinApiDataResult()
}
