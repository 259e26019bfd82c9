/*
 * Holds three composable lambdas for the donations screen: a help icon, the operations-history
 * section title for a lazy list, and a 64 dp donations image. Each is an object field created once
 * and reused wherever it is passed.
 */
package ru.pelrorex.modules.donations.ui.fragments.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.pelrorex.modules.donations.R

internal object ComposableSingletonsDonationsScreenKt {
    /**
     * The auto-mirrored icon flips in right-to-left layouts, and no content description is given.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.HelpOutline,
            contentDescription = null
        )
    }

    /**
     * Its LazyItemScope receiver means it can only serve as the content of a lazy list item.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit = { // this: LazyItemScope
        SectionTitle(text = stringResource(R.string.donations_operations_history))
    }

    /**
     * The image has a fixed 64 dp square size, and a null contentDescription leaves it without an
     * accessibility label.
     */
    val lambda_3: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.emoji_donations),
            contentDescription = null,
            modifier = Modifier.size(size = 64.dp)
        )
    }
}
