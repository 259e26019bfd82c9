/*
 * Sealed root of the toast variants, so a when over it can be exhaustive.
 */
package ru.pelrorex.modules.core.ui.viewmodels

sealed class ToastData
