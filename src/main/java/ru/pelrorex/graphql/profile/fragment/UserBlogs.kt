/*
 * Holds one page of a user's blogs plus its paging figures, with equals and hashCode over all five
 * properties; each Blog pairs a __typename with its UserBlogData.
 */
package ru.pelrorex.graphql.profile.fragment

class UserBlogs(
  val page: Int,
  val hasMore: Boolean,
  val offset: Int,
  val totalCount: Int,
  val blogs: List<Blog>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserBlogs) return false
    if (page != other.page) return false
    if (hasMore != other.hasMore) return false
    if (offset != other.offset) return false
    if (totalCount != other.totalCount) return false
    // List equality checks the size and then each Blog in order with Blog.equals, so the same
    // blogs in another order count as different.
    if (blogs != other.blogs) return false
    return true
  }

  override fun hashCode(): Int {
    // Int.hashCode() is the value itself, so page 2 and hasMore false give 31 * 2 + 1237 = 1299
    // after the second step.
    var __result = page.hashCode()
    __result = 31 * __result + hasMore.hashCode()
    __result = 31 * __result + offset.hashCode()
    __result = 31 * __result + totalCount.hashCode()
    __result = 31 * __result + blogs.hashCode()
    return __result
  }

  override fun toString(): String =
      "UserBlogs(page=$page, hasMore=$hasMore, offset=$offset, totalCount=$totalCount, blogs=$blogs)"

  class Blog(
    val __typename: String,
    val userBlogData: UserBlogData
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Blog) return false
      if (__typename != other.__typename) return false
      if (userBlogData != other.userBlogData) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + userBlogData.hashCode()
      return __result
    }

    override fun toString(): String = "Blog(__typename=$__typename, userBlogData=$userBlogData)"
  }
}
