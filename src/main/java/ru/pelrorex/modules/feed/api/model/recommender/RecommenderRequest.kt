/*
 * Gson request body wrapping the ReturnData under "return_data".
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

class RecommenderRequest(@SerializedName("return_data") private val returnData: ReturnData)
