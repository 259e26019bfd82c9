/*
 * Holds the observable donation amount for a stepped input and keeps the edited text field
 * consistent with it. Typed text goes through updateValue, which filters and clamps it; increase
 * and decrease jump between neighbouring steps; fixEmptyValue refills a field left empty. The
 * derived flags re-evaluate whenever valueRubles changes, so the UI reads them rather than
 * recomputing bounds.
 */
package ru.pelrorex.modules.donations.ui.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

@Stable
class DonationInputState
internal constructor(private val steps: List<Int>, initialValue: Int) {
    var valueRubles: Int by mutableStateOf(initialValue)
        private set

    var textValue: TextFieldValue by mutableStateOf(TextFieldValue(valueRubles.toString()))

    val decreaseAvailable by derivedStateOf { valueRubles > steps.first() }
    val increaseAvailable by derivedStateOf { valueRubles < steps.last() }
    val valueIsValid by derivedStateOf { valueRubles in steps.first()..steps.last() }

    init {
        checkValue(initialValue)
    }

    fun updateValue(value: TextFieldValue) {
        val newValue = value.text.filter { it.isDigit() }
        // Empty text maps to 0; a digit run too long for Int, such as 99999999999, keeps the
        // previous amount.
        val newValueInt = if (newValue.isEmpty()) 0 else newValue.toIntOrNull() ?: valueRubles
        // The lower bound is 0, not the first step, so typing 10 with steps starting at 50 stores
        // 10 and valueIsValid turns false.
        val newValueClamped = newValueInt.coerceIn(0, steps.last())
        valueRubles = newValueClamped
        textValue = value.copy(
            text = if (newValue.isEmpty()) "" else newValueClamped.toString(),
        )
    }

    fun increase() {
        // With ascending steps 50, 100, 200, a value of 120 goes up to 200; at the top step the
        // value stays unchanged.
        valueRubles = steps.firstOrNull { it > valueRubles } ?: valueRubles
        refreshTextValue()
    }

    fun decrease() {
        valueRubles = steps.lastOrNull { it < valueRubles } ?: valueRubles
        refreshTextValue()
    }

    fun fixEmptyValue() {
        if (textValue.text.isEmpty()) {
            refreshTextValue()
        }
    }

    private fun refreshTextValue() {
        val valueText = valueRubles.toString()
        textValue = textValue.copy(
            text = valueText,
            selection = TextRange(valueText.length),
        )
    }

    private fun checkValue(value: Int) {
        val min = steps.first()
        check(value in min..steps.last())
    }
}
