/*
 * Targeting groups, each with the string value used in logs.
 */
package ru.pelrorex.modules.ads.framework.unite.special

enum class SpecialTargetingUserGroup(val value: String) {
    NONE("none"),
    A("a"),
    B("b"),
    C("c")
}
