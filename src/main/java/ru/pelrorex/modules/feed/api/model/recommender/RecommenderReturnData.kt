/*
 * Gson model that reads the JSON field return_data into a ReturnData value.
 */
package ru.pelrorex.modules.feed.api.model.recommender

import com.google.gson.annotations.SerializedName

class RecommenderReturnData(
        @SerializedName("return_data")
        private val returnData: ReturnData
)
