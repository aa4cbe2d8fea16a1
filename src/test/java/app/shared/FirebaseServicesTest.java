/*
 * Tests a set of Firebase-side helpers under Robolectric, most reached through MultiHandler's
 * overloaded constructors. It covers installation entries written to a JSON file and read back,
 * the cross-process lock file, and backend and registrar names read from manifest metadata. It
 * also covers auth and reCAPTCHA steps that turn a Task result into a follow-up call, a binder
 * call that answers through a callback, and runnables that settle a TaskCompletionSource. Manifest
 * entries are faked by adding ServiceInfo records to the shadow package manager, and asynchronous
 * replies are drained by idling the main looper.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.c1;
import androidx.lifecycle.ViewModelStore;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.storage.StorageStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.camera.TaggedRunnable;
import worker.DispatchTask;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The app id embeds the name, so each test gets its own named app, which getInstance can later
     * find again.
     */
    private a5.FirebaseApp app(String name) {
        return new a5.FirebaseApp(context, name, "1:42:android:" + name);
    }

    @Test
    public void installationIsWrittenAndReadBack() {
        final MultiHandler store = new MultiHandler(app("inst"));
        final g3.PersistedInstallationEntryBuilder builder = new g3.PersistedInstallationEntryBuilder();
        builder.firebaseInstallationId = "fid-1";
        builder.setRegistrationStatus(h6.RegistrationStatus.REGISTERED);
        builder.authToken = "auth";
        builder.refreshToken = "refresh";
        builder.expiresInSecs = 3600L;
        builder.tokenCreationEpochInSecs = 1700000000L;
        builder.fisError = "none";
        // Writing uses the app's persistence key in the file name, which the next assertion
        // rebuilds.
        store.writePersistedInstallation(builder.build());

        assertTrue(new File(context.getFilesDir(), "PersistedInstallation." + a5.FirebaseApp.getInstance("inst").getPersistenceKey() + ".json").exists());
        // A second MultiHandler over the looked-up app reads the file, so the round trip does not
        // rely on in-memory state.
        final h6.PersistedInstallationEntry read = new MultiHandler(a5.FirebaseApp.getInstance("inst")).readPersistedInstallation();
        assertEquals(Arrays.asList("fid-1", h6.RegistrationStatus.REGISTERED, "auth", "refresh", 3600L, 1700000000L, "none"),
                Arrays.asList(read.firebaseInstallationId, read.registrationStatus, read.authToken, read.refreshToken, read.expiresInSecs, read.tokenCreationEpochInSecs, read.fisError));
    }

    @Test
    public void missingOrUnreadableInstallationGivesDefaults() throws Exception {
        final MultiHandler store = new MultiHandler(app("empty"));
        // Round 0 reads with no file present; the end of that round writes malformed JSON so round
        // 1 checks that an unreadable file gives the same defaults.
        for (int round = 0; round < 2; round++) {
            final h6.PersistedInstallationEntry read = store.readPersistedInstallation();
            assertEquals(Arrays.asList(null, h6.RegistrationStatus.ATTEMPT_MIGRATION, null, null, 0L, 0L, null),
                    Arrays.asList(read.firebaseInstallationId, read.registrationStatus, read.authToken, read.refreshToken, read.expiresInSecs, read.tokenCreationEpochInSecs, read.fisError));
            try (FileOutputStream out = new FileOutputStream(store.getPersistedInstallationFile())) {
                out.write("{not json".getBytes("UTF-8"));
            }
        }
    }

    @Test
    public void crossProcessLockIsTakenAndReleased() {
        // The returned holder keeps the FileChannel in first and the FileLock in second.
        final MultiHandler lock = MultiHandler.acquireCrossProcessLock(context);
        assertNotNull(lock);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        assertTrue(((FileLock) lock.second).isValid());
        // Releasing both invalidates the lock and closes the channel.
        lock.releaseCrossProcessLock();
        assertFalse(((FileLock) lock.second).isValid());
        assertFalse(((FileChannel) lock.first).isOpen());
    }

    @Test
    public void backendNamesAreSplitTrimmedAndCached() {
        final Bundle metaData = new Bundle();
        // Only string values under a "backend:" key count. " a , ,b" is split on commas and
        // trimmed, and the empty piece is dropped, leaving a and b.
        metaData.putString("backend:x.Missing", " a , ,b");
        metaData.putString("other:y.Factory", "c");
        // An int value under a backend key and a key with another prefix are both ignored.
        metaData.putInt("backend:z.Factory", 1);
        addService(com.google.android.datatransport.runtime.backends.TransportBackendDiscovery.class, metaData);
        final MultiHandler registry = new MultiHandler(context, 0);
        // Lookup of a yields null, yet the name map in second still records both a and b against
        // x.Missing.
        assertNull(registry.discoverBackend("a"));
        assertEquals(Map.of("a", "x.Missing", "b", "x.Missing"), registry.second);
    }

    @Test
    public void registrarsAreListedFromManifestMetaData() {
        // The test manifest lists one registrar under ComponentDiscoveryService, FirebaseAuth.
        final List<?> found = new MultiHandler(context, new z6.ComponentDiscovery(ComponentDiscoveryService.class), 0, false)
                .discoverComponentRegistrars();
        assertEquals(1, found.size());
        assertEquals("com.google.firebase.auth.FirebaseAuth", ((g6.DiscoveredComponent) found.get(0)).registrarClassName);

        final Bundle metaData = new Bundle();
        // Only the key with the components prefix whose value is exactly the ComponentRegistrar
        // class name counts, so a.B is the single result.
        metaData.putString("com.google.firebase.components:a.B", "com.google.firebase.components.ComponentRegistrar");
        metaData.putString("com.google.firebase.components:c.D", "other");
        metaData.putString("x:e.F", "com.google.firebase.components.ComponentRegistrar");
        addService(String.class, metaData);
        final List<?> custom = new MultiHandler(context, new z6.ComponentDiscovery(String.class), 0, false).discoverComponentRegistrars();
        assertEquals(1, custom.size());
        assertEquals("a.B", ((g6.DiscoveredComponent) custom.get(0)).registrarClassName);
        // Integer.class has no service entry at all, which gives an empty list rather than an
        // error.
        assertTrue(new MultiHandler(context, new z6.ComponentDiscovery(Integer.class), 0, false).discoverComponentRegistrars().isEmpty());
    }

    @Test
    public void credentialCallCarriesTokenAndTenant() {
        final a5.FirebaseApp app = app("auth");
        final SignInCredential credential = new SignInCredential();
        credential.tenantId = "own";
        final MultiHandler step = new MultiHandler(0, new h5.FirebaseUserImpl("auth"), credential);
        // The step turns a reCAPTCHA token into a list of the app, the credential and the token.
        final Task<?> plain = (Task<?>) step.then(Tasks.forResult(new RecaptchaResult("tok")));
        assertEquals(Arrays.asList(app, credential, "tok"), plain.getResult());
        // With no tenant set on FirebaseAuth, the credential keeps its own tenant.
        assertEquals("own", credential.tenantId);

        FirebaseAuth.getInstance(app).tenantId = "tenant-1";
        step.then(Tasks.forResult(new RecaptchaResult("tok")));
        // Once FirebaseAuth has a tenant, the step overwrites the credential's tenant with it.
        assertEquals("tenant-1", credential.tenantId);
        // An empty token throws directly instead of giving a failed task.
        assertThrows(IllegalArgumentException.class, () -> step.then(Tasks.forResult(new RecaptchaResult(""))));
    }

    @Test
    public void recaptchaClientIsMadeForSiteKeyAndCached() {
        final s4.RecaptchaHandler cache = new s4.RecaptchaHandler(app("captcha"), new h5.RecaptchaClientFactory());
        // The site key is the part after "keys/", so this config yields "site-7".
        final zzahk config = new zzahk("projects/p/keys/site-7");
        final Task<?> client = (Task<?>) new MultiHandler(11, cache, "tenant-A").then(Tasks.forResult(config));
        assertEquals("site-7", ((RecaptchaTasksClient) client.getResult()).siteKey);
        assertSame(config, cache.config);
        // The config and the client task are both kept, the task under the tenant name passed to
        // the step.
        assertSame(client, ((HashMap<?, ?>) cache.clientTasks).get("tenant-A"));
    }

    @Test
    public void recaptchaFailuresBecomeFailedTasks() {
        final s4.RecaptchaHandler cache = new s4.RecaptchaHandler(app("captcha2"), new h5.RecaptchaClientFactory());
        final MultiHandler step = new MultiHandler(11, cache, "tenant-B");
        // A failed input, an empty key, a key lacking the "projects/" form and one with nothing
        // after "keys/" each give a failed task with the message shown.
        assertFailed(step.then(Tasks.forException(new IllegalStateException("offline"))), h5.RecaptchaConfigException.class, "offline");
        assertFailed(step.then(Tasks.forResult(new zzahk(""))), h5.RecaptchaConfigException.class,
                "No Recaptcha Enterprise siteKey configured for tenant/project tenant-B");
        assertFailed(step.then(Tasks.forResult(new zzahk("p/keys/k"))), Exception.class, "Invalid siteKey format p/keys/k");
        assertFailed(step.then(Tasks.forResult(new zzahk("projects/p/keys/"))), Exception.class,
                "Invalid siteKey format projects/p/keys/");
        // After these failures nothing has been cached.
        assertTrue(((HashMap<?, ?>) cache.clientTasks).isEmpty());
        assertNull(cache.config);
    }

    @Test
    public void tokenTaskBecomesRequestWithScope() {
        final a5.FirebaseApp app = app("scoped");
        final androidx.camera.core.impl.MultiRoleHolder step = new androidx.camera.core.impl.MultiRoleHolder(new authimpl.AuthUserImpl("scoped"));
        final Task<?> bare = (Task<?>) step.then(Tasks.forResult(new auth.TokenResult("t1")));
        // With no tenant the request settings slot is null; the list is app, settings, token.
        assertEquals(Arrays.asList(app, null, "t1"), bare.getResult());

        FirebaseAuth.getInstance(app).tenantId = "scope-9";
        final List<?> sent = (List<?>) ((Task<?>) step.then(Tasks.forResult(new auth.TokenResult("t2")))).getResult();
        // When a tenant is set it becomes the scope of the request settings.
        assertEquals("scope-9", ((auth.RequestSettings) sent.get(1)).scope);
        assertEquals("t2", sent.get(2));
    }

    @Test
    public void remoteCallSendsCallbackThenRequestAndGetsAnswer() {
        // Stands in for the remote service: it checks code 1 and the interface token, reads the
        // callback binder, an int 1 and the request bundle. It then calls the callback with its
        // own token, a 0 and 1 when n is above 2.
        final Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                assertEquals(1, code);
                data.enforceInterface("remote.RemoteService");
                final IBinder callback = data.readStrongBinder();
                assertEquals(1, data.readInt());
                final Bundle request = data.readBundle(getClass().getClassLoader());
                final Parcel answer = Parcel.obtain();
                answer.writeInterfaceToken("remote.RemoteCallback");
                answer.writeInt(0);
                answer.writeInt(request.getInt("n") > 2 ? 1 : 0);
                callback.transact(1, answer, null, 0);
                reply.writeNoException();
                return true;
            }
        };
        final Bundle extras = new Bundle();
        // n is 5, so the fake answers 1 and the task must hold TRUE.
        extras.putInt("n", 5);
        final TaskCompletionSource<Boolean> answer = new TaskCompletionSource<>();
        new androidx.camera.core.impl.MultiRoleHolder(new remote.RemoteRequest(extras))
                .accept(new remote.RemoteClient(new remote.RemoteService(remote)), answer);
        // The fake binder runs in the same process, so the answer is already set when accept
        // returns.
        assertEquals(Boolean.TRUE, answer.getTask().getResult());
    }

    @Test
    public void pendingCallRunsThroughItsTaskFactory() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final requests.PendingCall ok = new requests.PendingCall(new calls.CallSource("in"),
                (messaging.TaskFactory) payload -> Tasks.forResult(payload.data + "-done"), new contexts.CallContext(activity));
        final requests.PendingCall failing = new requests.PendingCall(new calls.CallSource("x"),
                (messaging.TaskFactory) payload -> Tasks.forException(new IllegalStateException("no " + payload.data)),
                new contexts.CallContext(activity));
        // The two DispatchTask constructors are both used, one per pending call.
        new DispatchTask(-1, ok, null).run();
        new DispatchTask(failing, 29).run();
        // Replies are posted to the main looper, so neither is complete until it is idled.
        assertFalse(ok.reply.getTask().isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("in-done", ok.reply.getTask().getResult());
        // The failing factory's exception reaches the reply task unchanged.
        assertEquals("no x", failing.reply.getTask().getException().getMessage());
    }

    @Test
    public void storageStepSettlesItsTaskEvenWhenWorkThrows() {
        final StorageStep done = new StorageStep(() -> 6 * 7);
        new DispatchTask(7, done, null).run();
        // 6 * 7 gives 42, which the step puts into its completion source.
        assertEquals(42, done.completionSource.getTask().getResult());

        final StorageStep broken = new StorageStep(() -> {
            throw new IllegalStateException("disk full");
        });
        // The exception still leaves run(), yet the completion source already holds it.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(7, broken, null).run());
        assertNotNull(broken.completionSource.getTask().getException());
    }

    @Test
    public void callableOutcomeGoesIntoCompletionSource() {
        final TaskCompletionSource<Object> ok = new TaskCompletionSource<>();
        // The callable's return value, "v1", becomes the task result.
        new TaggedRunnable(28, ok, (Callable<Object>) () -> "v" + 1).run();
        assertEquals("v1", ok.getTask().getResult());

        final TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        final Exception boom = new Exception("boom");
        new TaggedRunnable(28, failed, (Callable<Object>) () -> {
            throw boom;
        }).run();
        // On failure the same exception instance is set on the task.
        assertSame(boom, failed.getTask().getException());
        // It is also logged under the "ErrorReporter" tag with that exception attached.
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").stream().anyMatch(item -> item.throwable == boom));
    }

    @Test
    public void providerMakesBackendRegistryThatFindsManifestBackends() {
        // The factory passed to c1 returns null for any class.
        final c1 provided = new c1(new ViewModelStore(), cls -> null);
        final androidx.camera.core.impl.MultiRoleHolder holder = new androidx.camera.core.impl.MultiRoleHolder();
        // Building this MultiHandler fills holder.value, which the next line passes on.
        new MultiHandler(() -> provided, holder);
        // get() builds a MetadataBackendRegistry whose b is the object the supplier returned.
        final n2.MetadataBackendRegistry made = (n2.MetadataBackendRegistry) new MultiHandler(new androidx.camera.core.impl.MultiRoleHolder(context), holder.value, 0, false).get();
        assertSame(provided, made.b);
        // "cct" is found through the test manifest; an unknown name gives null.
        assertTrue(made.backendFactoryProvider.discoverBackend("cct") instanceof CctBackendFactory);
        assertNull(made.backendFactoryProvider.discoverBackend("unknown"));
    }

    /**
     * Registers a fake service entry for the given class with its metadata; String.class serves as
     * a component no real code declares.
     */
    private void addService(Class<?> service, Bundle metaData) {
        final ServiceInfo info = new ServiceInfo();
        info.packageName = context.getPackageName();
        info.name = new ComponentName(context, service).getClassName();
        info.metaData = metaData;
        shadowOf(context.getPackageManager()).addOrUpdateService(info);
    }

    /**
     * Fails unless the task failed with an exception of the given type and exactly this message.
     */
    private static void assertFailed(Object task, Class<?> type, String message) {
        final Exception e = ((Task<?>) task).getException();
        assertTrue(type.isInstance(e));
        assertEquals(message, e.getMessage());
    }
}
