/*
 * Bundles the resize, ext and scale avatar settings, each Optional.Absent by default, and gives
 * them value semantics: matching fields mean equal objects, the same hash and the same text.
 */
package ru.pelrorex.graphql.type

import com.apollographql.apollo3.api.Optional

class PictureInputUserAvatar(
  val resize: Optional<PictureUserAvatarSize?> = Optional.Absent,
  val ext: Optional<PictureExtension?> = Optional.Absent,
  val scale: Optional<Int?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PictureInputUserAvatar) return false
    return resize == other.resize && ext == other.ext && scale == other.scale
  }

  override fun hashCode(): Int {
    // Folds the field hashes with multiplier 31, covering the same fields equals compares, so
    // equal instances always hash alike.
    var result = resize.hashCode()
    result = 31 * result + ext.hashCode()
    result = 31 * result + scale.hashCode()
    return result
  }

  override fun toString(): String =
      "PictureInputUserAvatar(resize=$resize, ext=$ext, scale=$scale)"
}
