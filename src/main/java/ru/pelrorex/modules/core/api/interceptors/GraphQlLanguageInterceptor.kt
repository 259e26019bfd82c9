/*
 * In multi-language builds, adds a Language header with the current language's GraphQL code to
 * GraphQL requests. Other requests go out unchanged.
 */
package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.pelrorex.modules.core.language.AppLanguageManager

class GraphQlLanguageInterceptor @Inject constructor(
    private val appLanguageManager: AppLanguageManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!appLanguageManager.isMultiLangApp()) {
            return chain.proceed(request)
        }

        // This is a substring test, so any path containing /gql/graphql/, even with a prefix
        // before it, gets the header.
        if (!request.url.encodedPath.contains("/gql/graphql/")) {
            return chain.proceed(request)
        }

        val language = appLanguageManager.language
        val newRequest = chain.request().newBuilder()
            .addHeader("Language", language.graphQlLanguage)
            .build()
        return chain.proceed(newRequest)
    }
}
