package ru.pelrorex.adidas.ui.items

import ru.pelrorex.ui.items.Item

class AdidasPostItem(id: Long,
                     val imageUrl: String,
                     val title: String,
                     val subtitle: String) : Item(id) {

    // Layout resource id of the post view
    override fun getViewType(): Int {
        return 2131558881
    }

    companion object
}
