/*
 * A Gson model whose winlineapps object is filled by parsing and can't be reassigned elsewhere.
 */
package ru.pelrorex.modules.match.api.model

import com.google.gson.annotations.SerializedName

class BookmakerDocumentResponse {
    @SerializedName("winlineapps")
    var winlineapps: BookmakerDocumentData? = null
        private set
}
