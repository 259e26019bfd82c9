/*
 * Holds one blog's fields with value equality. equals and hashCode both cover all nine constructor
 * properties in the same order, so two instances built from equal data compare equal and hash
 * alike. Avatar follows the same pattern for its single url.
 */
package ru.pelrorex.graphql.profile.fragment

class UserBlogData(
  val id: String,
  val name: String,
  val webname: String,
  val avatar: Avatar,
  val subscribed: Boolean,
  val isCreator: Boolean,
  val isAuthor: Boolean,
  val isModerator: Boolean,
  val subscribersCount: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserBlogData) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (webname != other.webname) return false
    // Compares avatars through Avatar.equals, that is by url alone.
    if (avatar != other.avatar) return false
    if (subscribed != other.subscribed) return false
    if (isCreator != other.isCreator) return false
    if (isAuthor != other.isAuthor) return false
    if (isModerator != other.isModerator) return false
    if (subscribersCount != other.subscribersCount) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds each property hash into a running result as 31 * result + hash, and Int overflow
    // simply wraps. With id "a" (hash 97), the next step gives 31 * 97 = 3007 plus
    // name.hashCode().
    var __result = id.hashCode()
    __result = 31 * __result + name.hashCode()
    __result = 31 * __result + webname.hashCode()
    __result = 31 * __result + avatar.hashCode()
    __result = 31 * __result + subscribed.hashCode()
    __result = 31 * __result + isCreator.hashCode()
    __result = 31 * __result + isAuthor.hashCode()
    __result = 31 * __result + isModerator.hashCode()
    __result = 31 * __result + subscribersCount.hashCode()
    return __result
  }

  override fun toString(): String =
      "UserBlogData(id=$id, name=$name, webname=$webname, avatar=$avatar, subscribed=$subscribed, isCreator=$isCreator, isAuthor=$isAuthor, isModerator=$isModerator, subscribersCount=$subscribersCount)"

  class Avatar(
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var __result = url.hashCode()
      return __result
    }

    override fun toString(): String = "Avatar(url=$url)"
  }
}
