/*
 * Verification state of a user, keyed by a numeric server id.
 */
package ru.pelrorex.modules.core.api.model.user

enum class VerificationStatus(val id: Int) {

    NEED_TO_VERIFY(0),

    NO_NEED_TO_VERIFY(1),

    NOT_CHECKED(2);

    companion object {

        /**
         * Linear search of the three constants; any id outside 0 to 2 yields null.
         */
        fun byId(id: Int): VerificationStatus? {
            return values().find { it.id == id }
        }
    }
}
