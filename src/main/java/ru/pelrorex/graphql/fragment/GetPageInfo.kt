/*
 * Page data: app-link property/content pairs plus a mobile URL.
 */
package ru.pelrorex.graphql.fragment

data class GetPageInfo(
  val appLinks: List<AppLink>,
  val mobileURL: String,
) {
  data class AppLink(
    val property: String,
    val content: String,
  )
}
