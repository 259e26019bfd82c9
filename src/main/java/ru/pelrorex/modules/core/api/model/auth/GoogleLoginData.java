/*
 * Login outcome with a status flag read through isSuccessful, plus error and login strings; Lombok
 * adds getters, equality and toString.
 */
package ru.pelrorex.modules.core.api.model.auth;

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
