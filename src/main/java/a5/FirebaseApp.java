package a5;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A Firebase app: its context, name and application id. Each app is registered under its name when it
 * is made.
 */
public class FirebaseApp {
    private static final HashMap<String, FirebaseApp> APPS = new HashMap<>();

    public final Context applicationContext;
    public final String name;
    public final String applicationId;
    public volatile boolean deleted;

    public FirebaseApp(Context applicationContext, String name, String applicationId) {
        this.applicationContext = applicationContext;
        this.name = name;
        this.applicationId = applicationId;
        synchronized (APPS) {
            APPS.put(name, this);
        }
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            final FirebaseApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * The key that keeps this app's files apart from other apps': name and application id, each in
     * file-name-safe base64.
     */
    public String getPersistenceKey() {
        return encode(name) + "+" + encode(applicationId);
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
