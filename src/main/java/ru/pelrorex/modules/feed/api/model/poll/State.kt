package ru.pelrorex.modules.feed.api.model.poll

import com.google.gson.annotations.SerializedName

/** A poll's state; "active" while it takes votes, any other code once it is finished. */
data class State(@SerializedName("code") val code: String = "")
