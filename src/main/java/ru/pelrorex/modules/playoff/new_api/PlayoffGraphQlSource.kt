/*
 * Declares a suspending lookup that returns playoff stage DTOs for an id.
 */
package ru.pelrorex.modules.playoff.new_api

import ru.pelrorex.modules.playoff.api.model.PlayoffStageDTO

interface PlayoffGraphQlSource {

    suspend fun getPlayoff(
        id: Long,
    ): List<PlayoffStageDTO>

}
