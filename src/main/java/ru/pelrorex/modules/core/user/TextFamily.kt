/*
 * Maps each text family and TextScale to a fixed size, and resolves a family from an integer
 * attribute value.
 */
package ru.pelrorex.modules.core.user

enum class TextFamily constructor(
    private val attributeEnumValue: Int,
    private val extraSmall: Int,
    private val small: Int,
    private val normal: Int,
    private val large: Int,
    private val extraLarge: Int
) {
    TITLE(0, 16, 18, 20, 24, 30),
    BODY(1, 12, 14, 16, 20, 26),
    BODY2(2, 10, 12, 14, 16, 20);

    /**
     * For example, BODY at LARGE gives 20 and TITLE at EXTRA_SMALL gives 16.
     */
    fun getSize(scale: TextScale): Int {
        return when (scale) {
            TextScale.EXTRA_SMALL -> extraSmall
            TextScale.SMALL -> small
            TextScale.NORMAL -> normal
            TextScale.LARGE -> large
            TextScale.EXTRA_LARGE -> extraLarge
        }
    }

    companion object {

        private val attrToValue = values().associateBy { it.attributeEnumValue }

        fun byAttributeEnumValue(attributeEnumValue: Int): TextFamily {
            // Unknown attribute values fall back to BODY.
            return attrToValue[attributeEnumValue] ?: BODY
        }
    }

}
