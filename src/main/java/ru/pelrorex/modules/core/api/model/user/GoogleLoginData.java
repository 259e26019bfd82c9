/*
 * Result of a Google login request: success flag, error text and login, with Lombok-made getters,
 * equality and toString.
 */
package ru.pelrorex.modules.core.api.model.user;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GoogleLoginData {
    private boolean status;
    private String error;
    private String login;

    public boolean isSuccessful() {
        return status;
    }
}
