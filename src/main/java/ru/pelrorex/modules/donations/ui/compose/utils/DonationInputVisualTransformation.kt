/*
 * Shows a digits-only donation amount in the form produced by DonationsUtils.formatBalance while
 * the field keeps the raw text. It maps cursor offsets between the two forms by counting the
 * whitespace that formatting inserts.
 */
package ru.pelrorex.modules.donations.ui.compose.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import ru.pelrorex.modules.donations.ui.utils.DonationsUtils

class DonationInputVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Empty, non-numeric or Int-overflowing input falls back to identity, so the field shows
        // exactly what was typed.
        val originalText = text.text.toIntOrNull() ?: return TransformedText(text, OffsetMapping.Identity)

        val formattedString = DonationsUtils.formatBalance(originalText.toFloat(), false)
        // Maps cursor positions while skipping the whitespace inserted by formatting
        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset > formattedString.length) return formattedString.length
                var unitsBeforeOffset = 0
                var spacesCount = 0

                for (char in formattedString) {
                    if (unitsBeforeOffset == offset) break
                    if (!char.isWhitespace()) unitsBeforeOffset++
                    else spacesCount++
                }

                // Adds the spaces passed before reaching offset non-space characters; for "12
                // 345", offset 3 passes '1','2',' ','3' and returns 3 + 1 = 4, which is again
                // before '4'.
                return offset + spacesCount
            }

            override fun transformedToOriginal(offset: Int): Int {
                var spacesCount = 0

                for (i in 0 until offset) {
                    if (formattedString[i].isWhitespace()) spacesCount++
                }

                // Counts whitespace in the first offset characters; for "12 345", offset 4 gives 4
                // - 1 = 3.
                return (offset - spacesCount).coerceAtLeast(minimumValue = 0)
            }
        }

        return TransformedText(AnnotatedString(formattedString), offsetMapping)
    }
}
