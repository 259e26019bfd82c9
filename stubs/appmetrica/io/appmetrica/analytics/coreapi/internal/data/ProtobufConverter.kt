// Stand-in for AppMetrica's ProtobufConverter (io.appmetrica.analytics, not served): converts a
// model to its protobuf message and back.
package io.appmetrica.analytics.coreapi.internal.data

interface ProtobufConverter<M, P> {
    fun fromModel(model: M): P

    fun toModel(proto: P): M
}
