package ru.pelrorex.modules.utils.extensions

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import kotlin.math.min

/**
 * Пытается достать "регион" из переданной строки с номером телефона.
 * Перебирает первые цифры номера как код страны и использует [PhoneNumberUtil.getRegionCodeForNumber],
 * если не получается, использует [PhoneNumberUtil.getRegionCodeForCountryCode].
 * @param phoneString Строка с номером телефона, если это не номер телефона, результат может быть некорректным.
 * @return регион 2-символьный код, например "RU"
 */
fun PhoneNumberUtil.extractRegion(phoneString: String): String? {
    val normalizedPhone = PhoneNumberUtil.normalizeDigitsOnly(phoneString)
    if (normalizedPhone.isNullOrEmpty()) {
        return null
    }
    var usedRegion: String? = null
    val phoneTest = Phonenumber.PhoneNumber()
    // Country calling codes have one to three digits, so at most three prefixes are tried,
    // shortest first.
    for (prefixLength in 1..min(3, normalizedPhone.length)) {
        phoneTest.clear()
        phoneTest.countryCode = normalizedPhone.substring(0, prefixLength).toInt()
        if (prefixLength < normalizedPhone.length) {
            // With no digits left after the prefix, the national number stays cleared.
            phoneTest.nationalNumber = normalizedPhone.substring(prefixLength, normalizedPhone.length).toLongOrNull() ?: 0L
        }
        val region = getRegionCodeForNumber(phoneTest)
        if (region != null) {
            return region
        }
        // Only the shortest prefix that maps to a region is kept as the fallback.
        if (usedRegion == null || usedRegion == "ZZ") {
            usedRegion = getRegionCodeForCountryCode(phoneTest.countryCode)
        }
    }
    return usedRegion
}
