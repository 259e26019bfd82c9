/*
 * Wraps one SendData payload under the send_data key of the request body.
 */
package ru.pelrorex.modules.core.api.model.recommender

import com.google.gson.annotations.SerializedName

class RecommenderSendData(@field:SerializedName("send_data") private val sendData: SendData)
