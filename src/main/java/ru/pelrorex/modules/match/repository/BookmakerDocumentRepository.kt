/*
 * Fetches one fixed CoreApi document by its id and uses Gson to parse the document's structure
 * field into BookmakerDocumentData, creating a new Gson instance on each call.
 */
package ru.pelrorex.modules.match.repository

import com.google.gson.Gson
import javax.inject.Inject
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.match.api.model.BookmakerDocumentData

class BookmakerDocumentRepository @Inject constructor(
    private val coreApi: CoreApi,
) {

    suspend fun getBookmakerData(): BookmakerDocumentData = Gson().fromJson(
        coreApi.getDocument(BOOKMAKER_DOCUMENT_ID).structure,
        BookmakerDocumentData::class.java,
    )

    companion object {

        private const val BOOKMAKER_DOCUMENT_ID = 1101609685L
    }
}
