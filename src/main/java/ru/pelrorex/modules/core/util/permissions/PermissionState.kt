package ru.pelrorex.modules.core.util.permissions

/**
 * The answer to a permission request: the permission and whether it was granted.
 */
data class PermissionState(val permission: String, val granted: Boolean)
