/*
 * When the GraphQL stage preference is on, redirects requests for the GraphQL endpoint to its
 * stage path and adds Basic credentials taken from preferences. Every other request passes through
 * untouched.
 */
package ru.pelrorex.modules.core.api.interceptors

import javax.inject.Inject
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.pelrorex.modules.core.user.AppPreferences

class ApolloStageInterceptor @Inject constructor(
    private val appPrefs: AppPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(handle(chain.request()))
    }

    private fun handle(request: Request): Request {
        if (!appPrefs.isGraphQlStageEnabled) {
            return request
        }

        // The path must match exactly. /gql/graphql/ becomes /stage/gql/graphql/, while the host,
        // scheme and query stay the same.
        return if (request.url.encodedPath == "/gql/graphql/") {
            val url = request.url.newBuilder()
                .encodedPath("/stage/gql/graphql/")
                .build()
            val username = appPrefs.graphQlStageUsername
            val password = appPrefs.graphQlStagePassword
            // The password must be set whenever stage mode is on, otherwise this throws and the
            // call fails.
            val credential = Credentials.basic(username, password!!)
            request.newBuilder()
                .url(url)
                .addHeader("Authorization", credential)
                .build()
        } else {
            request
        }
    }
}
