/*
 * Drives a database client, its sync engine, remote streams and local store through TaggedRunnable
 * tags and direct field access, then checks the resulting state. All clients in one test share a
 * single StorageEngine, and JUnit builds a fresh test instance per method, so batches, documents,
 * indexes and bundles never leak between tests. Batches are queued per account before the client
 * is built, and views are registered on the engine by hand. Log output is read back from
 * Robolectric's ShadowLog under the Firestore tag. Debug logging is switched on inside some tests
 * and reset after each one.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.camera.core.impl.MultiRoleHolder;
import auth.Account;
import batching.*;
import bundles.BundleInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.*;
import com.google.protobuf.ByteString;
import core.*;
import engine.EngineProvider;
import io.grpc.okhttp.internal.StreamObserver;
import keys.DocKeys;
import persistence.StorageEngine;
import receivers.StateReceiver;
import remote.*;
import rpc.*;
import support.ResourceHolder;
import sync.*;
import util.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirestoreClientTest {

    /**
     * Backing store behind every client a test builds, so assertions can read what a client wrote
     * without going through it.
     */
    private final StorageEngine storage = new StorageEngine();
    /**
     * Two distinct users: alice is the user clients start with, and bob is the one switched to.
     */
    private final Account alice = new Account("alice");
    private final Account bob = new Account("bob");

    /**
     * The debug flag is static, so it is reset after every test; otherwise a later test's log
     * assertions could see extra output.
     */
    @After
    public void debugOff() {
        Logging.debugEnabled = false;
    }

    /**
     * Runs one tagged action synchronously on the calling thread, so its effects are visible to
     * the very next assertion with no executor involved.
     */
    private static void run(int kind, Object first, Object second) {
        new TaggedRunnable(kind, first, second).run();
    }

    /**
     * Each call makes a new EngineProvider over the shared storage, bound to the given user.
     */
    private DatabaseClient client(Account user) {
        return new DatabaseClient(new EngineProvider(storage, user));
    }

    /**
     * Appends a batch with the given id to that user's queue. Ids need not be contiguous, as the
     * test using 1 and 4 shows.
     */
    private void addBatch(Account user, int id, WriteOp... writes) {
        storage.queueFor(user).batches.add(new WriteBatchRecord(id, Arrays.asList(writes)));
    }

    /**
     * Builds a view for a path query and fills it with placeholder documents under the given keys.
     * It then registers the view in the engine's query map so engine-wide publishing reaches it.
     * With no keys the view starts empty.
     */
    private static View view(SyncComponent engine, String path, String... keys) {
        View view = new View(new TargetQuery(path));
        Map<String, Object> docs = new HashMap<>();
        for (String key : keys) {
            docs.put(key, "doc");
        }
        view.apply(docs);
        engine.entriesByQuery.put(view.query, new QueryEntry(view));
        return view;
    }

    /**
     * Copies keys in iteration order, so order-sensitive assertions can compare against a plain
     * list.
     */
    private static List<String> list(Iterable<String> keys) {
        List<String> out = new ArrayList<>();
        keys.forEach(out::add);
        return out;
    }

    /**
     * Joins every message logged under the Firestore tag, one per line; an empty result means
     * nothing was logged.
     */
    private static String logs() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Firestore")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }

    /**
     * Header names and values are passed as ASCII bytes, the form HeaderBlock takes.
     */
    private static byte[] b(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * With no queued batches, tag 12 completes the task immediately with a null result instead of
     * registering a waiter.
     */
    @Test
    public void awaitPendingWritesCompletesAtOnceOnEmptyQueue() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(12, client(alice), source);
        assertTrue(source.getTask().isComplete());
        assertNull(source.getTask().getResult());
    }

    /**
     * With batches 1 and 4 queued, both waiters are stored under id 4, the higher id, so they wait
     * on the last batch. With the network disabled, the action also logs the (k0) line.
     */
    @Test
    public void awaitPendingWritesWaitsOnLastBatchAndLogsWhileOffline() {
        addBatch(alice, 1, new WriteOp("rooms/a", "A1"));
        addBatch(alice, 4, new WriteOp("rooms/b", "B1"));
        DatabaseClient client = client(alice);
        ((RemoteSync) client.syncEngine.remoteStore).networkEnabled = false;
        Logging.debugEnabled = true;
        TaskCompletionSource<Object> first = new TaskCompletionSource<>();
        TaskCompletionSource<Object> second = new TaskCompletionSource<>();
        run(12, client, first);
        run(12, client, second);
        assertFalse(first.getTask().isComplete());
        assertEquals(Arrays.asList(first, second), ((Map) client.syncEngine.pendingWriteCallbacks).get(4));
        assertTrue(logs().contains("(k0) The network is disabled."));
    }

    @Test
    public void userChangeCancelsWaitersPublishesBothUsersDocumentsAndRestartsStreams() {
        storage.documents.put("rooms/a", "A0");
        storage.documents.put("rooms/b", "B0");
        storage.documents.put("rooms/c", "C0");
        addBatch(alice, 1, new WriteOp("rooms/a", "A1"));
        addBatch(bob, 2, new WriteOp("rooms/b", null), new WriteOp("rooms/d", "D2"));
        DatabaseClient client = client(alice);
        SyncComponent engine = client.syncEngine;
        View rooms = view(engine, "rooms");
        // Seeds the view from the local store's reading of the three stored keys before the user
        // switch.
        rooms.apply(((ResourceHolder) client.localStore.reader).readKeys(DocKeys.EMPTY_SET.insert("rooms/a").insert("rooms/b").insert("rooms/c")));
        TaskCompletionSource<Object> waiter = new TaskCompletionSource<>();
        run(12, client, waiter);
        RemoteSync remote = (RemoteSync) engine.remoteStore;
        remote.onlineTracker.updateState(ConnectionState.ONLINE);

        // The switch cancels alice's waiter with CANCELLED and clears the callback map. It also
        // points the local store at bob's queue and drops the tracker from ONLINE to UNKNOWN.
        run(13, client, bob);

        assertEquals(FirestoreErrorCode.CANCELLED, ((FirebaseFirestoreException) waiter.getTask().getException()).code);
        assertTrue(((Map) engine.pendingWriteCallbacks).isEmpty());
        assertSame(storage.queueFor(bob), client.localStore.queue);
        // Expected view after the switch: rooms/a shows the stored A0, since alice's batch no
        // longer applies. rooms/b is gone because bob's batch deletes it, rooms/c keeps C0, and
        // rooms/d comes from bob's batch as D2. The keys follow in sorted order.
        Map<String, Object> expected = new TreeMap<>();
        expected.put("rooms/a", "A0");
        expected.put("rooms/c", "C0");
        expected.put("rooms/d", "D2");
        assertEquals(expected, rooms.docs);
        assertEquals(Arrays.asList("rooms/a", "rooms/c", "rooms/d"), list(rooms.keys));
        assertEquals(ConnectionState.UNKNOWN, remote.onlineTracker.state);
        // Index configuration still reaches the shared storage after the user switch.
        run(14, client, new ArrayList<>(Arrays.asList("rooms.name")));
        assertEquals(Collections.singleton("rooms.name"), storage.indexes);
    }

    @Test
    public void sameUserKeepsWaitersAndDisabledNetworkKeepsStreams() {
        addBatch(alice, 1, new WriteOp("rooms/a", "A1"));
        DatabaseClient client = client(alice);
        RemoteSync remote = (RemoteSync) client.syncEngine.remoteStore;
        TaskCompletionSource<Object> waiter = new TaskCompletionSource<>();
        run(12, client, waiter);
        remote.onlineTracker.updateState(ConnectionState.ONLINE);
        // A new Account object with the same name keeps the waiter pending, yet the tracker still
        // resets from ONLINE to UNKNOWN.
        run(13, client, new Account("alice"));
        assertFalse(waiter.getTask().isComplete());
        assertEquals(ConnectionState.UNKNOWN, remote.onlineTracker.state);

        remote.onlineTracker.updateState(ConnectionState.ONLINE);
        // With the network disabled, a real user change still fails the waiter, but the tracker
        // keeps the ONLINE state set just before.
        remote.networkEnabled = false;
        run(13, client, bob);
        assertTrue(waiter.getTask().getException() instanceof FirebaseFirestoreException);
        assertEquals(ConnectionState.ONLINE, remote.onlineTracker.state);

        // Without a sync engine the user-change action throws rather than doing nothing.
        client.syncEngine = null;
        assertThrows(RuntimeException.class, () -> run(13, client, alice));
    }

    @Test
    public void configureIndexesReplacesConfigurationOnlyOnceStarted() {
        DatabaseClient client = client(alice);
        // Indexes are seeded after the client exists, so the next action must replace them:
        // rooms.c is dropped, rooms.b added, and rooms.a kept.
        storage.indexes.addAll(Arrays.asList("rooms.a", "rooms.c"));
        run(14, client, new ArrayList<>(Arrays.asList("rooms.a", "rooms.b")));
        assertEquals(new HashSet<>(Arrays.asList("rooms.a", "rooms.b")), storage.indexes);
        client.localStore.changeUser(bob);
        // After the local store's user is changed directly, the same action throws, even with an
        // empty list.
        assertThrows(RuntimeException.class, () -> run(14, client, new ArrayList<>()));
    }

    @Test
    public void inSyncListenerIsCalledOnAddAndOnViewChangesUntilRemoved() {
        DatabaseClient client = client(alice);
        view(client.syncEngine, "rooms");
        int[] calls = {0};
        // Runnable::run makes the listener's executor call it inline, so the counter is current at
        // each assertion.
        SnapshotsInSyncListener listener = new SnapshotsInSyncListener(Runnable::run, () -> calls[0]++);
        run(16, client, listener);
        assertEquals(1, calls[0]);
        // Count trace: 1 after adding. rooms/a touches the registered rooms view and makes it 2.
        // users/u has no view and leaves it at 2. After removal, rooms/b leaves it at 2.
        client.syncEngine.publishChanges(Collections.singletonMap("rooms/a", "A"), null);
        assertEquals(2, calls[0]);
        client.syncEngine.publishChanges(Collections.singletonMap("users/u", "U"), null);
        assertEquals(2, calls[0]);
        run(15, client, listener);
        client.syncEngine.publishChanges(Collections.singletonMap("rooms/b", "B"), null);
        assertEquals(2, calls[0]);
    }

    @Test
    public void bundleIsSavedAndStreamTokenSet() {
        DatabaseClient client = client(alice);
        BundleInfo bundle = new BundleInfo("b1");
        // The bundle is stored under its name, and the same object is kept rather than a copy.
        run(17, client.localStore, bundle);
        assertSame(bundle, storage.bundles.bundles.get("b1"));
        ByteString token = ByteString.copyFrom(new byte[] {1, 2});
        // The stream token lands on the current user's queue, so it is read back from alice's
        // queue.
        run(18, client.localStore, token);
        assertSame(token, storage.queueFor(alice).streamToken);
    }

    @Test
    public void streamHeadersAreLoggedWhenListedAndDebugIsOn() {
        StreamObserver observer = new StreamObserver(new ManagedStream());
        HeaderBlock block = new HeaderBlock(b("date"), b("Mon, 1 Jan"), b("content-type"), b("application/grpc"), b("x-google-service"), b("firestore"));
        // The first block is sent while debug is off and must log nothing.
        run(23, observer, block);
        Logging.debugEnabled = true;
        // With debug on, a block holding only content-type still logs nothing, so that header
        // alone does not trigger the log line.
        run(23, observer, new HeaderBlock(b("content-type"), b("application/grpc")));
        assertEquals("", logs());
        // The full block logs date and x-google-service with their values but never content-type.
        run(23, observer, block);
        String log = logs();
        assertTrue(log, log.contains("Stream received headers") && log.contains("date=Mon, 1 Jan") && log.contains("x-google-service=firestore"));
        assertFalse(log.contains("content-type"));
    }

    @Test
    public void serverCloseErrorsStartedStreamAndRefusesOneNeverStarted() {
        ManagedStream stream = new ManagedStream();
        stream.start();
        stream.backoffMs = 1500;
        // A non-OK close moves a started stream to Error, keeps the 1500 ms backoff and logs the
        // status.
        run(24, new StreamObserver(stream), new CallStatus("UNAVAILABLE", "reset"));
        assertEquals(StreamState.Error, stream.state);
        assertEquals(1500, stream.backoffMs);
        assertTrue(logs().contains("Stream closed with status: Status{code=UNAVAILABLE, description=reset}."));
        stream.start();
        // An OK close also ends in Error, but resets the backoff to 0.
        run(24, new StreamObserver(stream), CallStatus.OK);
        assertEquals(StreamState.Error, stream.state);
        assertEquals(0, stream.backoffMs);
        ManagedStream idle = new ManagedStream();
        // A stream that was never started throws on close and stays Initial.
        assertThrows(RuntimeException.class, () -> run(24, new StreamObserver(idle), CallStatus.OK));
        assertEquals(StreamState.Initial, idle.state);
    }

    @Test
    public void monitorUnregistersNetworkCallbackAndReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Constructing the holder registers exactly one network callback, and its unregister
        // action removes it.
        ResourceHolder holder = new ResourceHolder(app, new RemoteSync(), Runnable::run);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
        holder.unregister.run();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());

        StateReceiver receiver = new StateReceiver(app, new RemoteSync(), Runnable::run);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered by hand so tag 26 can be seen removing it from the
        // application.
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(shadowOf(app).getReceiversForIntent(change).isEmpty());
        run(26, holder, receiver);
        assertTrue(shadowOf(app).getReceiversForIntent(change).isEmpty());
    }

    @Test
    public void reachabilityRestartsStreamsOnlyWhenTrackerDisagrees() {
        RemoteSync remote = new RemoteSync();
        remote.startStreams();
        remote.onlineTracker.updateState(ConnectionState.ONLINE);
        // REACHABLE while the tracker is ONLINE changes nothing.
        run(27, remote, Reachability.REACHABLE);
        assertEquals(ConnectionState.ONLINE, remote.onlineTracker.state);

        // The errored watch stream gets a 1500 ms backoff. The UNREACHABLE report then resets the
        // tracker to UNKNOWN, reopens the stream and leaves waitedMs at 0 despite that backoff.
        remote.watchStream.close(StreamState.Error, new CallStatus("UNAVAILABLE", null));
        remote.watchStream.backoffMs = 1500;
        run(27, remote, Reachability.UNREACHABLE);
        assertEquals(ConnectionState.UNKNOWN, remote.onlineTracker.state);
        assertEquals(StreamState.Open, remote.watchStream.state);
        assertEquals(0, remote.watchStream.waitedMs);

        remote.onlineTracker.updateState(ConnectionState.ONLINE);
        // With the network disabled, UNREACHABLE leaves the ONLINE state untouched.
        remote.networkEnabled = false;
        run(27, remote, Reachability.UNREACHABLE);
        assertEquals(ConnectionState.ONLINE, remote.onlineTracker.state);
    }

    @Test
    public void throttledTaskRunsInlineWithoutPermitAndReleasesAfterRun() {
        List<Runnable> queued = new ArrayList<>();
        // One permit, and an executor that only stores what it is given.
        ThrottledTask task = new ThrottledTask(1, queued::add);
        List<String> ran = new ArrayList<>();
        task.execute(() -> ran.add("first"));
        task.execute(() -> ran.add("second"));
        // The first task takes the single permit and is handed to the storing executor. The second
        // finds no permit and runs inline at once. Running the stored task afterwards returns the
        // permit, leaving 1 available.
        assertEquals(Arrays.asList("second"), ran);
        queued.get(0).run();
        assertEquals(Arrays.asList("second", "first"), ran);
        assertEquals(1, task.permits.availablePermits());
    }

    @Test
    public void remoteKeysOfTargetAreResolvedKeyOrUnionOfViews() {
        EngineProvider provider = new EngineProvider(storage, alice);
        SyncComponent engine = provider.coordinator();
        View rooms = view(engine, "rooms", "rooms/a", "rooms/b");
        View users = view(engine, "users", "users/u");
        // Target 2 maps to three queries. Its keys are the union of the rooms and users views, in
        // that order, and the query with no registered view adds nothing.
        engine.queriesByTarget.put(2, Arrays.asList(rooms.query, users.query, new TargetQuery("none")));
        TargetResolution limbo = new TargetResolution("rooms/z");
        engine.resolutionsByTarget.put(3, limbo);
        MultiRoleHolder keys = new MultiRoleHolder((Object) provider);
        assertEquals(Arrays.asList("rooms/a", "rooms/b", "users/u"), list(keys.getRemoteKeysForTarget(2)));
        // Target 3 is a resolution whose key is reported only after resolved is set; before that
        // the result is empty.
        assertEquals(Collections.emptyList(), list(keys.getRemoteKeysForTarget(3)));
        limbo.resolved = true;
        assertEquals(Arrays.asList("rooms/z"), list(keys.getRemoteKeysForTarget(3)));
    }
}
