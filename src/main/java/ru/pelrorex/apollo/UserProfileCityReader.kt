package ru.pelrorex.apollo

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps UserProfileQuery.City.invoke as a singleton function object that turns a ResponseReader
 * into a City.
 */
internal object UserProfileCityReader: kotlin.jvm.functions.Function1<ResponseReader,
    UserProfileQuery.City> {
  override operator fun invoke(reader: ResponseReader): UserProfileQuery.City = UserProfileQuery.City.invoke(reader)
  }
