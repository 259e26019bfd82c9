/*
 * Gson model wrapping the list of sport names under "sports".
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

class Domain(@SerializedName("sports") private val sports: List<String>)
