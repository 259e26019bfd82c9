/*
 * Keeps two composable lambdas as shared object values for the donation failure sheet.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$DonationFailureBottomSheetKt` {

    /**
     * Passes null as the content description, so accessibility services get no label for this
     * icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Info, null, modifier = Modifier.size(32.dp))
    }

    /**
     * All four callbacks are empty, so any action the content exposes does nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        DonationErrorBottomSheetContent({}, {}, {}, {})
    }
}
