package ru.pelrorex.modules.core.entities

import ru.pelrorex.modules.core.api.params.DocType

/**
 * A document of the site (news, post, status, poll, match...) that says which type it is.
 */
interface DocTypable {
    val docType: DocType
}
