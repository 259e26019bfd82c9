/*
 * Wraps the GetReceivedTime fragment's invoke as a singleton function object that builds
 * GetReceivedTime from the given ResponseReader.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.GetReceivedTime

internal object PublishedGetReceivedTimeReader: kotlin.jvm.functions.Function1<ResponseReader,
    GetReceivedTime> {
  override operator fun invoke(reader: ResponseReader): GetReceivedTime = GetReceivedTime.invoke(reader)}
