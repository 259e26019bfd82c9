package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcel

import com.google.gson.annotations.SerializedName

/**
 * An inline element of a paragraph; ElementsDeserializer picks the class from "type" and
 * ElementsSerializer writes it back.
 */
interface Element {
    val type: ElementType
    val value: Value?

    companion object {
        /** Writes the element's type name, then its value when it has one. */
        fun write(element: Element, out: Parcel, flags: Int) {
            out.writeString(element.type.name)
            element.value?.writeToParcel(out, flags)
        }

        /** Reads back what [write] wrote. */
        fun read(parcel: Parcel): Element = when (ElementType.valueOf(parcel.readString() ?: ElementType.UNKNOWN.name)) {
            ElementType.TEXT -> TextElement(TextValue.CREATOR.createFromParcel(parcel))
            ElementType.LINK -> LinkElement(LinkValue.CREATOR.createFromParcel(parcel))
            ElementType.BR -> BrElement
            ElementType.UNKNOWN -> UnknownElement()
        }
    }
}

/** A run of formatted text. */
class TextElement(@SerializedName("value") override val value: TextValue = TextValue()) : Element {
    @SerializedName("type")
    override val type: ElementType = ElementType.TEXT
}

/** A run of formatted text that opens an address. */
class LinkElement(@SerializedName("value") override val value: LinkValue = LinkValue()) : Element {
    @SerializedName("type")
    override val type: ElementType = ElementType.LINK
}

/** A line break; it carries no value, so one object serves every break. */
object BrElement : Element {
    @SerializedName("type")
    override val type: ElementType = ElementType.BR
    override val value: Value?
        get() = null
}

/** An element of a type the app does not know; it shows nothing. */
class UnknownElement : Element {
    @SerializedName("type")
    override val type: ElementType = ElementType.UNKNOWN
    override val value: Value?
        get() = null
}
