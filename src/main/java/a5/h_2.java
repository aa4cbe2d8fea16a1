package a5;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * A Firebase app: its context, name and application id. Each app is registered under its name when it
 * is made.
 */
public class h_2 {
    private static final HashMap<String, h_2> APPS = new HashMap<>();

    public final Context a;
    public final String b;
    public final String c;
    public volatile boolean d;

    public h_2(Context a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
        synchronized (APPS) {
            APPS.put(b, this);
        }
    }

    public static h_2 f(String name) {
        synchronized (APPS) {
            final h_2 app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void a() {
        if (d) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /**
     * The key that keeps this app's files apart from other apps': name and application id, each in
     * file-name-safe base64.
     */
    public String g() {
        return encode(b) + "+" + encode(c);
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
