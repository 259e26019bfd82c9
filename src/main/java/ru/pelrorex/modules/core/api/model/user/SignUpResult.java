/*
 * Holds a sign-up response: a success flag, a list of errors, and the new account's id, nick,
 * login, avatar URL and verification status. Only verificationStatus can be changed after
 * construction.
 */
package ru.pelrorex.modules.core.api.model.user;

import java.util.List;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class SignUpResult {

    private boolean result;
    private List<Error> errors;
    private long id;
    private String nick;
    private String login;
    private String avatarUrl;
    private VerificationStatus verificationStatus;

    public boolean isSuccess() {
        return result;
    }

    /**
     * Returns only the first error's message and ignores the rest. It returns null when
     * CollectionUtils.notEmpty reports no errors.
     */
    public String getErrorMessage() {
        if (CollectionUtils.notEmpty(errors)) {
            return errors.get(0).getMessage();
        }

        return null;
    }

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    /**
     * Error entries are private and carry only a message, so callers see them solely through
     * getErrorMessage.
     */
    private static class Error {

        String message;

        public String getMessage() {
            return message;
        }
    }
}
