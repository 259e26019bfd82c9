package ru.pelrorex.graphql.fragment

/**
 * Fragment getBlog on blog: the blog a post belongs to.
 */
data class GetBlog(
  val id: String,
  val name: String,
  val webname: String,
  val subtitle: String
)
