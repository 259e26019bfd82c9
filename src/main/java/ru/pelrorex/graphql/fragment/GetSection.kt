package ru.pelrorex.graphql.fragment

/**
 * Fragment getSection on section: a category of the site.
 */
data class GetSection(
  val id: String,
  val name: String,
  val webname: String
)
