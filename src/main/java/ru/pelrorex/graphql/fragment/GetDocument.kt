/*
 * Holds __typename plus one nullable field per document kind; only the kind matching __typename
 * gets filled.
 */
package ru.pelrorex.graphql.fragment

data class GetDocument(
  val __typename: String,
  val getDocumentNews: GetDocumentNews?,
  val getDocumentUserNews: GetDocumentUserNews?,
  val getDocumentPost: GetDocumentPost?,
  val getDocumentArticle: GetDocumentArticle?,
  val getDocumentStatus: GetDocumentStatus?
)
