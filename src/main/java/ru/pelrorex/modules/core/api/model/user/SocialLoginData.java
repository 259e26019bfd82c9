/*
 * Models a social-login response: a status flag, an optional Error with text and code, and a
 * Result with the account's id, nick, login, avatar URL and verification status. The outer class
 * and Result use the canEqual pattern, so two objects are equal only when each side accepts the
 * other's type. Error instead compares exact classes. Hash codes mix each field with the
 * multiplier 59 and use 43 for null, covering the same fields that equals compares.
 */
package ru.pelrorex.modules.core.api.model.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SocialLoginData {
    private boolean status;
    private Error error;
    private Result result;

    /**
     * isSuccessful and getStatus return the same flag. equals, hashCode and toString read it
     * through getStatus.
     */
    public boolean isSuccessful() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SocialLoginData)) {
            return false;
        }
        SocialLoginData other = (SocialLoginData) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain SocialLoginData,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getStatus() != other.getStatus()) {
            return false;
        }
        Error thisError = getError();
        Error otherError = other.getError();
        if (thisError == null ? otherError != null : !thisError.equals(otherError)) {
            return false;
        }
        Result thisResult = getResult();
        Result otherResult = other.getResult();
        return thisResult == null ? otherResult == null : thisResult.equals(otherResult);
    }

    @Override
    public int hashCode() {
        // Seeds the hash from the flag: true gives 79 + 59 = 138 and false gives 97 + 59 = 156,
        // before error and result are mixed in.
        int hash = (getStatus() ? 79 : 97) + 59;
        Error thisError = getError();
        hash = hash * 59 + (thisError == null ? 43 : thisError.hashCode());
        Result thisResult = getResult();
        return hash * 59 + (thisResult == null ? 43 : thisResult.hashCode());
    }

    protected boolean canEqual(Object o) {
        return o instanceof SocialLoginData;
    }

    @Override
    @NonNull
    public String toString() {
        return "SocialLoginData(status=" + getStatus() + ", error=" + getError() + ", result=" + getResult() + ")";
    }

    public static class Error {
        private String text;
        /**
         * Gson fills errorCode from the JSON key code, while text is matched by its own field
         * name.
         */
        @SerializedName("code")
        private String errorCode;

        public String getText() {
            return text;
        }

        public String getErrorCode() {
            return errorCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because of the getClass comparison, an Error subclass never equals a plain Error,
            // even when text and errorCode match.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Error other = (Error) o;
            return Objects.equals(text, other.text) && Objects.equals(errorCode, other.errorCode);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, errorCode);
        }

        @Override
        @NonNull
        public String toString() {
            return "Error{text='" + text + "', errorCode='" + errorCode + "'}";
        }
    }

    public static class Result {
        private long id;
        private String nick;
        private String login;
        private String avatarUrl;
        private VerificationStatus verificationStatus;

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

        // verificationStatus takes no part in equality, hashing or toString
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Result)) {
                return false;
            }
            Result other = (Result) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getId() != other.getId()) {
                return false;
            }
            String thisNick = getNick();
            String otherNick = other.getNick();
            if (thisNick == null ? otherNick != null : !thisNick.equals(otherNick)) {
                return false;
            }
            String thisLogin = getLogin();
            String otherLogin = other.getLogin();
            if (thisLogin == null ? otherLogin != null : !thisLogin.equals(otherLogin)) {
                return false;
            }
            String thisAvatarUrl = getAvatarUrl();
            String otherAvatarUrl = other.getAvatarUrl();
            return thisAvatarUrl == null ? otherAvatarUrl == null : thisAvatarUrl.equals(otherAvatarUrl);
        }

        @Override
        public int hashCode() {
            long thisId = getId();
            String thisNick = getNick();
            // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 1
            // folds to 1, giving (1 + 59) * 59 = 3540, and a null nick then adds 43 for 3583.
            int hash = ((int) (thisId ^ thisId >>> 32) + 59) * 59 + (thisNick == null ? 43 : thisNick.hashCode());
            String thisLogin = getLogin();
            hash = hash * 59 + (thisLogin == null ? 43 : thisLogin.hashCode());
            String thisAvatarUrl = getAvatarUrl();
            return hash * 59 + (thisAvatarUrl == null ? 43 : thisAvatarUrl.hashCode());
        }

        protected boolean canEqual(Object o) {
            return o instanceof Result;
        }

        @Override
        @NonNull
        public String toString() {
            return "SocialLoginData.Result(id=" + getId() + ", nick=" + getNick() + ", login=" + getLogin()
                    + ", avatarUrl=" + getAvatarUrl() + ")";
        }
    }
}
