/*
 * Wraps the playoff API and asks for the stages of the given id, with both extra arguments fixed
 * at 0.
 */
package ru.pelrorex.modules.playoff.api.source

import javax.inject.Inject

import ru.pelrorex.modules.playoff.api.PlayoffApi
import ru.pelrorex.modules.playoff.api.model.PlayoffStageDTO

class PlayoffRetrofitSource @Inject constructor(private val api: PlayoffApi) {
    suspend fun getPlayoff(id: Long): List<PlayoffStageDTO> {
        return api.getPlayoff(id, 0L, 0L)
    }
}
