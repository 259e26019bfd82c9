package ru.pelrorex.modules.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * A settings document of the site; [structure] is its content, parsed by the caller.
 */
class DocumentResponse<T>(
    @SerializedName("structure") val structure: T
)
