/*
 * Fetches one fixed document through CoreApi and parses its structure string with Gson into a
 * WinlineDocumentResponse, returned as an RxJava Single.
 */
package ru.pelrorex.modules.match.repository

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.match.api.model.WinlineDocumentResponse

class WinlineDocumentRepository @Inject constructor(private val coreApi: CoreApi) {

    fun getDocument(): Single<WinlineDocumentResponse> {
        // runBlocking holds the subscribing thread until the suspend call returns, and nothing is
        // requested before subscription.
        return Single.fromCallable { runBlocking { coreApi.getDocument(WINLINE_DOCUMENT_ID) } }
                .flatMap {
                    Single.just(Gson().fromJson(it.structure, WinlineDocumentResponse::class.java))
                }
    }

    companion object {
        // Id of the document holding the Winline block configuration
        private const val WINLINE_DOCUMENT_ID = 1085514056L
    }
}
