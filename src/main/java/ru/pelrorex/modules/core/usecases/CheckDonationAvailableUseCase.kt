/*
 * Suspending check of whether donation is available for a document type and id.
 */
package ru.pelrorex.modules.core.usecases

import ru.pelrorex.modules.core.api.params.DocType

interface CheckDonationAvailableUseCase {
    suspend operator fun invoke(params: DocType, docId: Long): Boolean
}
