/*
 * Response model whose isSuccess is true only when success equals 1.
 */
package ru.pelrorex.modules.comments.api.model

class AbuseResponse {
    val isSuccess get() = success == 1

    var error: String? = null
        private set
    var message: String? = null
        private set

    private var success = 0
}
