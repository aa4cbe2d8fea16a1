package s4;

import java.util.HashMap;

/**
 * reCAPTCHA state of one app and its client factory: the last config and the client task of each
 * tenant, both guarded by lock.
 */
public class RecaptchaHandler {
    public final Object lock = new Object();
    public Object clientTasks = new HashMap<String, Object>();
    public Object config;
    public Object app;
    public Object clientFactory;

    public RecaptchaHandler(a5.FirebaseApp app, h5.RecaptchaClientFactory clientFactory) {
        this.app = app;
        this.clientFactory = clientFactory;
    }
}
