// Stand-in for the Audience Network SDK ad error; it does no network work.
package com.facebook.ads;

/**
 * Purpose: Why an ad failed, as reported to AbstractAdListener.onError.
 */
public class AdError {

    private final String errorMessage;

    /**
     * @param errorCode    error code, kept in the real SDK's signature only.
     * @param errorMessage readable reason.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
