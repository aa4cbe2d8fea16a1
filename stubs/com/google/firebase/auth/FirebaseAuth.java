// Stand-in for Firebase Auth's FirebaseAuth: one instance per app with its tenant id; there is no sign-in server,
// so the backend answers each call with a completed task of what it was sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FirebaseAuth {
    private static final HashMap<a5.FirebaseApp, FirebaseAuth> INSTANCES = new HashMap<>();

    public final a5.FirebaseApp app;
    public final Backend backend = new Backend();
    public String tenantId;

    private FirebaseAuth(a5.FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance(a5.FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    public static final class Backend {
        public Task<List<Object>> zza(a5.FirebaseApp app, app.shared.SignInCredential credential, String token) {
            return Tasks.forResult(Arrays.asList(app, credential, token));
        }

        public Task<List<Object>> zza(a5.FirebaseApp app, auth.RequestSettings settings, String token) {
            return Tasks.forResult(Arrays.asList(app, settings, token));
        }
    }
}
