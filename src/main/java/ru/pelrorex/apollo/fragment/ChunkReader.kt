/*
 * Exposes Chunk construction from a ResponseReader as a reusable Function1 object for reader
 * callbacks.
 */
package ru.pelrorex.apollo.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.NewNotifications.Chunk

internal object ChunkReader : Function1<ResponseReader, Chunk> {
  override operator fun invoke(reader: ResponseReader): Chunk = Chunk(reader)
}
