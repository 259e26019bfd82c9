package ru.pelrorex.modules.core.ui.sidebar

/**
 * Marks an int that is the type of a sidebar row, as the sidebar adapters' getItemType gives it.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class ItemType
