/*
 * Wraps an injected BookmakerConfigApi and declares no members of its own.
 */
package ru.pelrorex.modules.core.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.api.services.BookmakerConfigApi

class BookmakerAgeRepository @Inject constructor(
    private val api: BookmakerConfigApi,
)
