package ru.pelrorex.modules.feed.snippet.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippet

interface MatchSnippetApi {

    /** The snippet of a football match shown inside a document: score, events, line-ups. */
    @GET("/stat/export/iphone/match_snippet.json")
    suspend fun getMatchSnippet(@Query("id") matchId: Long): MatchSnippet
}
