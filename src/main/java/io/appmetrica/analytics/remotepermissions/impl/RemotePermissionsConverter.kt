/*
 * Converts the permissions model to and from its protobuf form: each permission string is stored
 * as bytes and read back as a UTF-8 string.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class RemotePermissionsConverter : ProtobufConverter<RemotePermissionsModel, RemotePermissionsProto> {

    override fun fromModel(model: RemotePermissionsModel) = RemotePermissionsProto().apply {
        values = model.permissions.map { it.toByteArray() }.toTypedArray()
    }

    override fun toModel(proto: RemotePermissionsProto) = RemotePermissionsModel(
        permissions = proto.values?.map { String(it, Charsets.UTF_8) }?.toSet() ?: setOf()
    )
}
