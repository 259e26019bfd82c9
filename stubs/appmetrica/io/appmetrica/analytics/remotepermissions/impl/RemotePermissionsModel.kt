// Stand-in for AppMetrica's RemotePermissionsModel (not served): the permissions AppMetrica's
// remote config lets it use (RemotePermissionsConverter, in the tree, converts it).
package io.appmetrica.analytics.remotepermissions.impl

data class RemotePermissionsModel(val permissions: Set<String>)
