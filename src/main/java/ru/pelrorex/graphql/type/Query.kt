/*
 * Holds the root Query ObjectType, built once in the companion.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
