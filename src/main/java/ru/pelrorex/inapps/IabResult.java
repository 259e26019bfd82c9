/*
 * Holds the response code and readable message of a billing operation, where a response code of 0
 * counts as success.
 */
package ru.pelrorex.inapps;

public class IabResult {
    int mResponse;
    String mMessage;

    /**
     * Информация об успешности или провале операции.
     *
     * @param response результат
     * @param message информация
     */
    public IabResult(int response, String message) {
        mResponse = response;
        // A blank or null message is replaced by IabHelper's description of the code; otherwise
        // that description is appended in parentheses after the given text.
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        } else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }

    public boolean isSuccess() {
        return mResponse == 0;
    }
    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }
}
