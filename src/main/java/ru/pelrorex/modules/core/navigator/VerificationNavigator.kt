/*
 * Supplies the intent for the verification screen, leaving the launch to the caller.
 */
package ru.pelrorex.modules.core.navigator

import android.content.Context
import android.content.Intent

interface VerificationNavigator {
    fun createVerificationIntent(context: Context): Intent
}
