/*
 * Lists the two match center variants that MatchCenterVersionConfig chooses between.
 */
package ru.pelrorex.modules.matchcenter.config

enum class MatchCenterVersion {
    OLD, NEW
}
