package ru.pelrorex.modules.core.entities.search

/** The search / popular tag: the newer code names [TagInfo] so. */
typealias SearchTagInfo = TagInfo
