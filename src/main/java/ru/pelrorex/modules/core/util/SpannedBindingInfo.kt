/*
 * Declares SpannedBindingInfo, an empty class with no members or behaviour.
 */
package ru.pelrorex.modules.core.util

class SpannedBindingInfo
