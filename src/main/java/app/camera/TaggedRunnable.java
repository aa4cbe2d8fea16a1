/*
 * Runs one of many unrelated deferred actions, chosen by kind, each casting the two stored
 * arguments to the types that its case expects; a kind given the wrong argument types fails with
 * ClassCastException when run. The camera cases release surfaces and image slots, set a release
 * hook, drop matched capture-result checks, update use-case state and pass values to observers.
 * Other cases answer a barcode scanner channel, and a large group drives a sync client: waiting on
 * pending writes, switching users, configuring indexes, managing listeners, logging stream headers
 * and restarting streams. The rest unregister network callbacks and receivers, complete a task
 * from a Callable, or run a command and then release a permit.
 */
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.net.ConnectivityManager;
import android.view.Surface;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DynamicRangeResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Deferred action; {@code kind} selects what is done with the two captured arguments.
 */
public final class TaggedRunnable implements Runnable {

    /**
     * Values 0 to 28 select a case, and every other value takes the default permit-release path.
     */
    public final int kind;
    /**
     * What arg1 and arg2 hold depends entirely on kind; the cast in each case states the expected
     * type.
     */
    public final Object arg1;
    public final Object arg2;

    public TaggedRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.impl.ReleaseHookHolder holder = (androidx.camera.core.impl.ReleaseHookHolder) arg1;
                hooks.Hook hook = (hooks.Hook) arg2;
                holder.setReleaseHook(hook);
                return;
            }
            case 1: {
                CaptureResultDispatcher dispatcher = (CaptureResultDispatcher) arg1;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) arg2;
                // Matches are gathered into a separate set and removed afterwards, because
                // removing from a HashSet inside its own for-each would throw
                // ConcurrentModificationException. For example, with checks {a, b} and only a
                // matching, checks becomes {b}.
                HashSet completed = new HashSet();
                HashSet<CaptureResultCheck> checks = dispatcher.checks;
                for (CaptureResultCheck check : checks) {
                    if (check.matches(totalCaptureResult)) {
                        completed.add(check);
                    }
                }
                if (!completed.isEmpty()) {
                    checks.removeAll(completed);
                }
                return;
            }
            case 2: {
                CameraHost cameraHost = (CameraHost) arg1;
                futures.ResultSink result = (futures.ResultSink) arg2;
                support.RepeatingSession session = cameraHost.repeatingSession;
                // With no repeating session the answer is false, and the use-case state is not
                // consulted.
                if (session == null) {
                    result.set(false);
                } else {
                    String useCaseId = CameraHost.sessionName(session);
                    result.set(cameraHost.useCaseState.isUseCaseAttached(useCaseId));
                }
                return;
            }
            case 3: {
                Surface surface = (Surface) arg1;
                SurfaceTexture surfaceTexture = (SurfaceTexture) arg2;
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 4: {
                CameraHost cameraHost = (CameraHost) arg1;
                String useCaseId = (String) arg2;
                cameraHost.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap<String, androidx.camera.core.impl.UseCaseAttachInfo> attachInfoByUseCaseId = cameraHost.useCaseState.attachInfoByUseCaseId;
                // An id that is not in the map only produces the log line, but
                // updateCaptureSession below still runs on every path.
                if (attachInfoByUseCaseId.containsKey(useCaseId)) {
                    androidx.camera.core.impl.UseCaseAttachInfo attachInfo = attachInfoByUseCaseId.get(useCaseId);
                    // Only active is cleared here. The entry stays in the map while attached is
                    // still true and is dropped only once both are false.
                    attachInfo.active = false;
                    if (!attachInfo.attached) {
                        attachInfoByUseCaseId.remove(useCaseId);
                    }
                }
                cameraHost.updateCaptureSession();
                return;
            }
            case 5: {
                channel.TypefaceReceiver receiver = (channel.TypefaceReceiver) arg1;
                Typeface typeface = (Typeface) arg2;
                receiver.onTypeface(typeface);
                return;
            }
            case 6: {
                connectivity.ConnectivityReceiver receiver = (connectivity.ConnectivityReceiver) arg1;
                ArrayList results = (ArrayList) arg2;
                receiver.sink.success(results);
                return;
            }
            case 7: {
                scanner.BarcodeStreamHandler handler = (scanner.BarcodeStreamHandler) arg1;
                events.EventSender sender = handler.eventSink;
                // When no sender is set, the value is dropped.
                if (sender != null) {
                    sender.send(arg2);
                    return;
                }
                return;
            }
            case 8: {
                channel.ReplyHandler reply = (channel.ReplyHandler) arg1;
                preview.PreviewInfo values = (preview.PreviewInfo) arg2;
                // The reply is a nested map of textureId, size (with width and height),
                // currentTorchState and numberOfCameras.
                reply.success(maps.MapFactory.mapOf(new tuples.KeyValue("textureId", values.textureId), new tuples.KeyValue("size", maps.MapFactory.mapOf(new tuples.KeyValue("width", values.width), new tuples.KeyValue("height", values.height))), new tuples.KeyValue("currentTorchState", values.torchState), new tuples.KeyValue("numberOfCameras", values.cameraCount)));
                return;
            }
            case 9: {
                Exception exception = (Exception) arg1;
                channel.ReplyHandler reply = (channel.ReplyHandler) arg2;
                // Each known exception type maps to its own message under the same error code; any
                // other exception gets the generic message.
                if (exception instanceof scanner.AlreadyStartedException) {
                    reply.error(null, "MobileScanner", "Called start() while already started");
                    return;
                }
                if (exception instanceof scanner.CameraSetupException) {
                    reply.error(null, "MobileScanner", "Error occurred when setting up camera!");
                    return;
                } else if (exception instanceof scanner.NoCameraException) {
                    reply.error(null, "MobileScanner", "No camera found or failed to open camera!");
                    return;
                } else {
                    reply.error(null, "MobileScanner", "Unknown error occurred.");
                    return;
                }
            }
            case 10: {
                scanner.ScanController controller = (scanner.ScanController) arg1;
                List barcodes = (List) arg2;
                channel.ReplyHandler reply = controller.pendingReply;
                if (reply != null) {
                    reply.success(maps.MapFactory.mapOf(new tuples.KeyValue("name", "barcode"), new tuples.KeyValue("data", barcodes)));
                }
                // The pending reply is cleared even when it was already null, so each request is
                // answered at most once and a later result finds nothing to reply to.
                controller.pendingReply = null;
                return;
            }
            case 11: {
                scanner.ScanController controller = (scanner.ScanController) arg1;
                String error = (String) arg2;
                channel.ReplyHandler reply = controller.pendingReply;
                if (reply != null) {
                    reply.error(null, "MobileScanner", error);
                }
                // The error path clears the pending reply in the same way as the success path.
                controller.pendingReply = null;
                return;
            }
            case 12: {
                core.DatabaseClient client = (core.DatabaseClient) arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg2;
                core.SyncComponent syncEngine = client.syncEngine;
                HashMap pendingWriteCallbacks = (HashMap) syncEngine.pendingWriteCallbacks;
                // This only logs a warning; the task is still queued and waits for the network.
                if (!((remote.RemoteSync) syncEngine.remoteStore).networkEnabled) {
                    util.Logging.debug("k0", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                int batchId = ((local.WriteQueue) ((core.SyncComponent) syncEngine.delegate).queue).lastBatchId();
                // A result of -1 means there is no batch to wait for, so the task completes at
                // once with null. Otherwise the task joins the list for the last batch id, which
                // several waiters can share.
                if (batchId == -1) {
                    taskCompletionSource.setResult(null);
                    return;
                } else {
                    if (!pendingWriteCallbacks.containsKey(batchId)) {
                        pendingWriteCallbacks.put(batchId, new ArrayList());
                    }
                    ((List) pendingWriteCallbacks.get(batchId)).add(taskCompletionSource);
                    return;
                }
            }
            case 13: {
                core.DatabaseClient client = (core.DatabaseClient) arg1;
                auth.Account account = (auth.Account) arg2;
                check.Checks.require("SyncEngine not yet initialized", client.syncEngine != null);
                util.Logging.debug("FirestoreClient", "Credential changed. Current user: %s", account.id);
                core.SyncComponent syncEngine = client.syncEngine;
                // The comparison is made before current is overwritten, because afterwards it
                // would always match.
                boolean sameUser = ((auth.Account) syncEngine.current).equals(account);
                syncEngine.current = account;
                // On a real user change, every waiter on pending writes fails with CANCELLED and
                // the map is emptied, so none of the old user's waiters survive.
                if (!sameUser) {
                    HashMap pendingWrites = (HashMap) syncEngine.pendingWriteCallbacks;
                    Iterator entryIterator = pendingWrites.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        List taskCompletionSourcesForBatch = (List) ((Map.Entry) entryIterator.next()).getValue();
                        Iterator sourceIterator = taskCompletionSourcesForBatch.iterator();
                        while (sourceIterator.hasNext()) {
                            TaskCompletionSource pendingSource = (TaskCompletionSource) sourceIterator.next();
                            com.google.firebase.firestore.FirebaseFirestoreException cancelledError = new com.google.firebase.firestore.FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.", com.google.firebase.firestore.FirestoreErrorCode.CANCELLED);
                            pendingSource.setException(cancelledError);
                        }
                    }
                    pendingWrites.clear();
                    core.SyncComponent localStore = (core.SyncComponent) syncEngine.delegate;
                    persistence.StorageEngine storage = (persistence.StorageEngine) localStore.delegate;
                    local.WriteQueue queue = (local.WriteQueue) localStore.queue;
                    // The old user's batches are read before changeUser, while the queue still
                    // belongs to that user. Keys from the old and new batches are then joined, so
                    // documents touched by either user's pending writes are read again and
                    // published.
                    List awaitingUserMutations = queue.allBatches();
                    localStore.changeUser(account);
                    // The index manager is started before the mutation queue, and each one runs in
                    // its own transaction.
                    storage.runInTransaction("Start IndexManager", new local.StartTask(localStore, 0));
                    storage.runInTransaction("Start MutationQueue", new local.StartTask(localStore, 1));
                    // the queue is re-read because changing the user swaps it
                    List batches = ((local.WriteQueue) localStore.queue).allBatches();
                    // insert returns a set that is assigned back, so the loop builds the union
                    // starting from the empty set.
                    immutable.KeyTreeSet changedKeys = keys.DocKeys.EMPTY_SET;
                    for (Iterator batchLists = Arrays.asList(awaitingUserMutations, batches).iterator(); batchLists.hasNext();) {
                        for (Object mutationBatch : (List) batchLists.next()) {
                            for (batching.WriteOp mutation : ((batching.WriteBatchRecord) mutationBatch).writes) {
                                changedKeys = changedKeys.insert(mutation.key);
                            }
                        }
                    }
                    syncEngine.publishChanges(((support.ResourceHolder) localStore.reader).readKeys(changedKeys), null);
                }
                remote.RemoteSync remoteStore = (remote.RemoteSync) syncEngine.remoteStore;
                // The streams restart for any credential event while the network is enabled,
                // including one for the same user; the tracker is reset to UNKNOWN and both
                // backoffs are reset before startStreams.
                if (remoteStore.networkEnabled) {
                    util.Logging.debug("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.networkEnabled = false;
                    remoteStore.stopStreams();
                    remoteStore.onlineTracker.updateState(core.ConnectionState.UNKNOWN);
                    remoteStore.writeStream.resetBackoff();
                    remoteStore.watchStream.resetBackoff();
                    remoteStore.startStreams();
                }
                return;
            }
            case 14: {
                core.DatabaseClient client = (core.DatabaseClient) arg1;
                ArrayList indexes = (ArrayList) arg2;
                core.SyncComponent localStore = client.localStore;
                ((persistence.StorageEngine) localStore.delegate).runInTransaction("Configure indexes", new local.IndexConfigTask(localStore, indexes, 1));
                return;
            }
            case 15: {
                core.DatabaseClient client = (core.DatabaseClient) arg1;
                com.google.firebase.firestore.SnapshotsInSyncListener listener = (com.google.firebase.firestore.SnapshotsInSyncListener) arg2;
                ((HashSet) client.eventManager.listeners).remove(listener);
                return;
            }
            case 16: {
                core.DatabaseClient client = (core.DatabaseClient) arg1;
                core.SyncListener listener = (core.SyncListener) arg2;
                ((HashSet) client.eventManager.listeners).add(listener);
                // A newly added listener is invoked once straight away with null arguments.
                listener.onEvent(null, null);
                return;
            }
            case 17: {
                core.SyncComponent component = (core.SyncComponent) arg1;
                bundles.BundleInfo bundle = (bundles.BundleInfo) arg2;
                ((local.BundleStore) component.current).save(bundle);
                return;
            }
            case 18: {
                core.SyncComponent component = (core.SyncComponent) arg1;
                com.google.protobuf.ByteString streamToken = (com.google.protobuf.ByteString) arg2;
                ((local.WriteQueue) component.queue).setStreamToken(streamToken);
                return;
            }
            case 19: {
                DynamicRangeResolver value = (DynamicRangeResolver) arg1;
                ((androidx.camera.core.impl.ValueObserver) arg2).onNewData(value);
                return;
            }
            case 20: {
                capture.ImageSlot first = (capture.ImageSlot) arg1;
                capture.ImageSlot second = (capture.ImageSlot) arg2;
                first.release();
                // Only the second slot may be null.
                if (second != null) {
                    second.release();
                    return;
                }
                return;
            }
            case 21: {
                capture.FrameEvent event = (capture.FrameEvent) arg1;
                ((androidx.camera.core.impl.ValueObserver) arg2).onNewData(event);
                return;
            }
            case 22: {
                capture.FrameListener listener = (capture.FrameListener) arg1;
                capture.FrameData data = (capture.FrameData) arg2;
                listener.onFrame(data);
                return;
            }
            case 23: {
                io.grpc.okhttp.internal.StreamObserver observer = (io.grpc.okhttp.internal.StreamObserver) arg1;
                rpc.HeaderBlock headerBlock = (rpc.HeaderBlock) arg2;
                remote.ManagedStream managedStream = (remote.ManagedStream) observer.stream;
                if (util.Logging.isDebugEnabled()) {
                    Set<String> headerNames;
                    HashMap headers = new HashMap();
                    int count = headerBlock.count;
                    // Zero headers gives the empty set without building a HashSet.
                    if (count == 0) {
                        headerNames = Collections.emptySet();
                    } else {
                        HashSet names = new HashSet(count);
                        for (int i = 0; i < headerBlock.count; i++) {
                            names.add(new String(headerBlock.nameAt(i), 0));
                        }
                        headerNames = Collections.unmodifiableSet(names);
                    }
                    for (String headerName : headerNames) {
                        // Names are lowercased with Locale.ENGLISH so the lookup does not depend
                        // on the device locale; names that are not in LOGGED_HEADERS are skipped.
                        if (remote.StreamHeaders.LOGGED_HEADERS.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                            headers.put(headerName, (String) headerBlock.get(new rpc.AsciiKey(headerName, rpc.HeaderBlock.ASCII_CODEC)));
                        }
                    }
                    // Nothing is logged unless at least one listed header was found.
                    if (!headers.isEmpty()) {
                        // The identity hash, printed in hex, tells stream instances apart in the
                        // log.
                        util.Logging.debug(managedStream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(managedStream), headers);
                        return;
                    }
                    return;
                }
                return;
            }
            case 24: {
                io.grpc.okhttp.internal.StreamObserver observer = (io.grpc.okhttp.internal.StreamObserver) arg1;
                rpc.CallStatus status = (rpc.CallStatus) arg2;
                // A clean status logs at debug level and any other status at warn level, but both
                // paths then close the stream with the Error state.
                boolean ok = status.isOk();
                remote.ManagedStream managedStream = (remote.ManagedStream) observer.stream;
                if (ok) {
                    util.Logging.debug(managedStream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(managedStream));
                } else {
                    util.Logging.warn(managedStream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(managedStream), status);
                }
                // The stream must already be started before a server close is handled.
                check.Checks.require("Can't handle server close on non-started stream!", managedStream.isStarted());
                managedStream.close(remote.StreamState.Error, status);
                return;
            }
            case 25: {
                support.ResourceHolder holder = (support.ResourceHolder) arg1;
                connectivity.NetworkWatcher networkCallback = (connectivity.NetworkWatcher) arg2;
                ConnectivityManager connectivityManager = (ConnectivityManager) holder.service;
                connectivityManager.unregisterNetworkCallback(networkCallback);
                return;
            }
            case 26: {
                support.ResourceHolder holder = (support.ResourceHolder) arg1;
                receivers.StateReceiver receiver = (receivers.StateReceiver) arg2;
                ((Context) holder.context).unregisterReceiver(receiver);
                return;
            }
            case 27: {
                remote.RemoteSync remoteSync = (remote.RemoteSync) arg1;
                remote.Reachability reachability = (remote.Reachability) arg2;
                io.flutter.plugin.platform.OnlineStateTracker tracker = remoteSync.onlineTracker;
                // A restart is skipped when the new reachability already agrees with the tracker,
                // meaning REACHABLE with ONLINE or UNREACHABLE with OFFLINE, and also whenever the
                // network is disabled. For example, UNREACHABLE while ONLINE restarts the streams,
                // but REACHABLE while ONLINE does nothing.
                if ((!reachability.equals(remote.Reachability.REACHABLE) || !((core.ConnectionState) tracker.state).equals(core.ConnectionState.ONLINE)) && (!reachability.equals(remote.Reachability.UNREACHABLE) || !((core.ConnectionState) tracker.state).equals(core.ConnectionState.OFFLINE)) && remoteSync.networkEnabled) {
                    util.Logging.debug("RemoteStore", "Restarting streams for network reachability change.");
                    remoteSync.networkEnabled = false;
                    remoteSync.stopStreams();
                    tracker.updateState(core.ConnectionState.UNKNOWN);
                    remoteSync.writeStream.resetBackoff();
                    remoteSync.watchStream.resetBackoff();
                    remoteSync.startStreams();
                }
                return;
            }
            case 28: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg1;
                Callable<?> callable = (Callable<?>) arg2;
                try {
                    // The callable's result completes the task. Any Exception fails the task and
                    // is also reported, while an Error is not caught and propagates out of run.
                    Object result = callable.call();
                    taskCompletionSource.setResult(result);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    errors.ErrorReporter.report(e);
                    return;
                }
            }
            default: {
                util.ThrottledTask task = (util.ThrottledTask) arg1;
                Runnable command = (Runnable) arg2;
                // The permit is released after command.run(), also when it throws.
                try {
                    command.run();
                } finally {
                    task.permits.release();
                }
                return;
            }
        }
    }
}
