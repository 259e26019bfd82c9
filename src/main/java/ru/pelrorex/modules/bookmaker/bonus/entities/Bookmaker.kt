package ru.pelrorex.modules.bookmaker.bonus.entities

/**
 * Each constant carries a fixed numeric id that getById matches against.
 */
enum class Bookmaker(val id: Long) {
    WINLINE(3),
    FONBET(44);

    /**
     * getById never returns null, even for ids no constant declares.
     */
    companion object {
        // Unknown ids fall back to the first declared bookmaker
        fun getById(id: Long): Bookmaker = values().firstOrNull { it.id == id } ?: values()[0]

    }
}
