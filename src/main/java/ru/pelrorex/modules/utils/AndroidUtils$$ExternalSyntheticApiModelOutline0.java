/*
 * Declares an empty final class that holds no fields or methods.
 */
package ru.pelrorex.modules.utils;

public final class AndroidUtils$$ExternalSyntheticApiModelOutline0 {
}
