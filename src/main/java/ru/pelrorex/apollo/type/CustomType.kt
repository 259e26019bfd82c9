/*
 * Maps the GraphQL ID scalar to a Kotlin String for Apollo.
 */
package ru.pelrorex.apollo.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType: ScalarType {
  ID {
    override fun typeName(): String = "ID"

    override fun className(): String = "kotlin.String"
  }
}
