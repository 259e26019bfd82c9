// Stand-in for AppMetrica's RemotePermissionsProto (a protobuf message, not served): the
// permissions as UTF-8 byte strings.
package io.appmetrica.analytics.remotepermissions.impl;

public final class RemotePermissionsProto {

    public byte[][] values = new byte[0][];
}
