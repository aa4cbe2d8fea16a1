// Stand-in for Firebase Auth's FirebaseAuth: one instance per app with its tenant id; there is no sign-in server,
// so the backend answers each call with a completed task of what it was sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FirebaseAuth {
    private static final HashMap<a5.h_2, FirebaseAuth> INSTANCES = new HashMap<>();

    public final a5.h_2 a;
    public final Backend e = new Backend();
    public String i;

    private FirebaseAuth(a5.h_2 app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(a5.h_2 app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    public static final class Backend {
        public Task<List<Object>> zza(a5.h_2 app, app.shared.b_2 credential, String token) {
            return Tasks.forResult(Arrays.asList(app, credential, token));
        }

        public Task<List<Object>> zza(a5.h_2 app, auth.RequestSettings settings, String token) {
            return Tasks.forResult(Arrays.asList(app, settings, token));
        }
    }
}
