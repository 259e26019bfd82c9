/*
 * Wraps the GetPageInfo fragment's invoke as a singleton function object that turns a
 * ResponseReader into GetPageInfo.
 */
package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import ru.pelrorex.apollo.fragment.GetPageInfo

internal object PageInfoGetPageInfoReader: kotlin.jvm.functions.Function1<ResponseReader,
    GetPageInfo> {
  override operator fun invoke(reader: ResponseReader): GetPageInfo = GetPageInfo.invoke(reader)}
