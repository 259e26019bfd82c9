package ru.pelrorex.modules.core.api.model.user

import com.google.gson.annotations.SerializedName

/**
 * Answer to a password restore request: {"result": {"result": "ok"}} when the mail was sent.
 */
class RestorePasswordResponse(
    @SerializedName("result") val result: Result = Result()
) {
    class Result(
        @SerializedName("result") val result: String = ""
    )
}
