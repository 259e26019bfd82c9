package ru.pelrorex.modules.core.ui.items

/**
 * Item that implements EmptyItem and adds no members of its own.
 */
class SimpleEmptyItem : Item(), EmptyItem
