package ru.pelrorex.modules.donations.ui.model

import ru.pelrorex.modules.core.api.model.Author
import ru.pelrorex.modules.donations.model.DonationStatus

/**
 * Класс, который используется для передачи информации о пожертвовании пользователю
 */
data class DonationItem(
    private val id: String,
    val status: DonationStatus,
    val user: Author,
    val value: String,
    val date: String,
    val daysLeft: String
)
