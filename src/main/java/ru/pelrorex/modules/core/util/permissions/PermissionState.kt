package ru.pelrorex.modules.core.util.permissions

/**
 * The answer to the last permission request: which permission and whether it was granted.
 */
data class PermissionState(val permission: String, val granted: Boolean)
