package s4;

import java.util.HashMap;

/**
 * reCAPTCHA state of one app (d) and its client factory (f): the last config (c) and the client task of
 * each tenant (b), both guarded by a.
 */
public class RecaptchaHandler {
    public final Object lock = new Object();
    public Object clientTasks = new HashMap<String, Object>();
    public Object config;
    public Object app;
    public Object clientFactory;

    public RecaptchaHandler(a5.FirebaseApp app, h5.RecaptchaClientFactory factory) {
        this.app = app;
        this.clientFactory = factory;
    }
}
