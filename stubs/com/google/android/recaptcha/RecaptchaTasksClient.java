// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaTasksClient: the client of one site key.
package com.google.android.recaptcha;

public class RecaptchaTasksClient {
    public final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }
}
