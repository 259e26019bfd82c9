/*
 * Base for body blocks; the self-bounded T gives the diff methods the concrete subclass.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

abstract class StructuredBodyItem<T : StructuredBodyItem<T>> : Item(), DiffItem<T>
