/*
 * Holds four composable lambdas as single shared values: a clear icon, a centered row that shows a
 * given string followed by a fixed gray suffix, a DonationPanel driven by a remembered state with
 * fixed steps and empty callbacks, and a DonationAttachment for 1500 with an empty callback. Each
 * value is built once when the object loads, so every caller reuses the same lambda instance.
 */
package ru.pelrorex.modules.donations.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.donations.R

@Suppress("PropertyName") // lambda property names
internal object ComposableSingletonsDonationInputKt {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null,
        )
    }

    /**
     * The string arrives as the lambda's argument inside an AnimatedContentScope receiver; both
     * texts share size and weight so value and suffix line up, and maxLines = 1 keeps each on one
     * line.
     */
    internal val lambda_2: @Composable AnimatedContentScope.(String) -> Unit = { value ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = value,
                color = SportsTheme.colors.onPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Text(
                text = " \u20bd",
                color = colorResource(R.color.text_gray),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }

    /**
     * With these steps and initialValue 100, increase moves to 200 and decrease to 50; an initial
     * value outside 50..1000 would fail the state's check.
     */
    internal val lambda_3: @Composable () -> Unit = {
        DonationPanel(
            rememberDonationInputState(
                steps = listOf(50, 100, 200, 500, 1000),
                initialValue = 100
            ),
            {
            },
            {
            },
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        DonationAttachment(
            1500,
            {
            },
        )
    }
}
