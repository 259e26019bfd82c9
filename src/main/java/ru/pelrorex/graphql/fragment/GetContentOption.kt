package ru.pelrorex.graphql.fragment

/**
 * Fragment getContentOption on contentOption: a label with its colour, named in English and Russian.
 */
data class GetContentOption(
  val colorCode: String,
  val name: String,
  val rusName: String
)
