/*
 * Robolectric tests of the camera control code: torch requests, state callback fan-out, capture
 * session cleanup, reopen logic, surface release, future completion and capture result reading.
 * Most tests build objects directly and fire them through run() or tag(), which wrap a payload in
 * a DispatchTask or TaggedRunnable with a numeric kind and run it at once on the test thread. Work
 * posted to the main Handler stays queued until idle() drains the main looper, so assertions
 * before and after idle() separate inline effects from posted ones. The camera field lets torch()
 * calls in one test share a controller, and the RecordingSession shadow keeps the last request and
 * callback so a test can complete a capture by hand.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.camera.core.impl.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

import app.shared.MultiHandler;
import camera.*;
import concurrent.ResultCompleter;
import future.CancellableFuture;
import processing.*;
import sessions.CaptureSessionRegistry;
import worker.DispatchTask;

@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {

    /**
     * Main-looper handler; anything posted here runs only when idle() is called, as
     * sessionCallbacksOnExecutor shows.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Fresh completer over a new CancellableFuture; tests read the future's done, value and
     * exception fields to see how work finished.
     */
    private static ResultCompleter completer() {
        return new ResultCompleter(new CancellableFuture());
    }

    /**
     * Builds a DispatchTask for payload and type and runs it right away on the test thread, so its
     * effects are visible on the next line.
     */
    private static void run(Object payload, int type) {
        new DispatchTask(payload, type).run();
    }

    /**
     * Same as run() for TaggedRunnable, which takes a kind and two operands; the second may be
     * null, as releaseActionsRun shows.
     */
    private static void tag(int kind, Object first, Object second) {
        new TaggedRunnable(kind, first, second).run();
    }

    /**
     * TotalCaptureResult with just one key set, enough for checks that read a single field.
     */
    private static <T> TotalCaptureResult result(CaptureResult.Key<T> key, T value) {
        return TotalCaptureResultBuilder.newBuilder().set(key, value).build();
    }

    /**
     * Runs every task waiting on the main looper, including ones posted from other threads as in
     * torchFails.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Torch control over characteristics whose FLASH_INFO_AVAILABLE is flash; the hub gets
     * Runnable::run, so its work runs inline. Reusing camera means the second torch() call in
     * torchFails shares the first call's controller.
     */
    private TorchControl torch(boolean flash) {
        var chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        camera = camera == null ? controller() : camera;
        return new TorchControl(new CameraControlHub(Runnable::run, camera), new props.CameraProperties(chars), null);
    }

    /**
     * Null at the start of each test, since JUnit builds a new instance per test method; set by
     * the first torch() call.
     */
    private CameraController camera;

    // A camera waiting to open opens once it becomes available.
    private CameraController controller() {
        // The manager comes from the Robolectric application, so shadowOf can add cameras to it
        // below.
        var manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService("camera");
        // Runnable::run makes the controller's executor work run on the calling thread.
        var camera = new CameraController(manager, "0", Runnable::run, main);
        camera.state = CameraState.PENDING_OPEN;
        // Camera 0 is added only after the state is PENDING_OPEN; openAndUpdateSession then finds
        // the controller OPENED with device id 0.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        return camera;
    }

    /**
     * A newer torch request overrides an older one, and a request finishes only when a capture
     * result reports the requested flash mode.
     */
    @Test
    public void torchFollowsResults() {
        var torch = torch(true);
        // Marked active first; torchFails shows an inactive torch is rejected.
        torch.active = true;
        var first = completer();
        var second = completer();
        new TorchEnableTask(torch, first, true).run();
        assertTrue(torch.camera.torchEnabled);
        assertEquals(1, torch.torchState.value);
        // The second request arrives before the first is confirmed: state goes to 0 and the first
        // future fails with the cancel message.
        new TorchEnableTask(torch, second, false).run();
        assertEquals(0, torch.torchState.value);
        assertEquals("There is a new enableTorch being set", ((OperationCanceledException) first.future.exception).getMessage());

        // A result still showing TORCH does not finish the off request; only the OFF result on the
        // next line does.
        torch.camera.dispatcher.onCaptureCompleted(null, null, result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_TORCH));
        assertFalse(second.future.done);
        torch.camera.dispatcher.onCaptureCompleted(null, null, result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_OFF));
        assertTrue(second.future.done);
    }

    /**
     * With the session shadowed, the torch request can be inspected as it reaches the session's
     * repeating request.
     */
    @Test
    @Config(shadows = RecordingSession.class)
    public void torchReachesTheCamera() {
        var torch = torch(true);
        torch.active = true;
        // The session class is the hidden framework impl, so Shadow.newInstanceOf creates it and
        // RecordingSession intercepts its calls.
        torch.camera.controller.session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
        var pending = completer();
        new TorchEnableTask(torch, pending, true).run();
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) RecordingSession.request.get(CaptureRequest.FLASH_MODE));
        // Replays a matching result through the callback the torch code handed to the session,
        // which completes the pending future.
        RecordingSession.callback.onCaptureCompleted(torch.camera.controller.session, RecordingSession.request,
                result(CaptureResult.FLASH_MODE, CaptureResult.FLASH_MODE_TORCH));
        assertTrue(pending.future.done);
    }

    /**
     * Covers two rejections: no flash unit, and a torch that was never marked active.
     */
    @Test
    public void torchFails() throws Exception {
        var noFlash = torch(false);
        noFlash.active = true;
        var failed = completer();
        new TorchEnableTask(noFlash, failed, true).run();
        assertEquals("No flash unit", failed.future.exception.getMessage());

        // Second torch() reuses this test's controller; state starts at 1 so the reset to 0 is
        // visible.
        var inactive = torch(true);
        inactive.torchState.value = 1;
        var rejected = completer();
        // Run on another thread: after join the state is still 1 and only idle() applies the
        // reset, so the state change goes through the main looper.
        var worker = new Thread(new TorchEnableTask(inactive, rejected, true));
        worker.start();
        worker.join();
        assertEquals(1, inactive.torchState.value);
        idle();
        assertEquals(0, inactive.torchState.value);
        assertEquals("Camera is not active.", ((OperationCanceledException) rejected.future.exception).getMessage());
    }

    /**
     * Each state callback is forwarded to the listed callbacks in order; the second cannot touch
     * events, so events holds only the first callback's four entries, in call order, with error
     * code 3 passed through.
     */
    @Test
    public void dispatcherForwards() {
        List<String> events = new ArrayList<>();
        var dispatcher = new CameraStateDispatcher(new ArrayList<>(List.of(new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice device) { events.add("open"); }
            public void onClosed(CameraDevice device) { events.add("closed"); }
            public void onDisconnected(CameraDevice device) { events.add("lost"); }
            public void onError(CameraDevice device, int error) { events.add("error " + error); }
        }, new EmptyStateCallback())));
        dispatcher.onOpened(null);
        dispatcher.onError(null, 3);
        dispatcher.onDisconnected(null);
        dispatcher.onClosed(null);
        assertEquals(List.of("open", "error 3", "lost", "closed"), events);
    }

    /**
     * onClosed finishes every tracked session inline; onError empties the registry at once but
     * defers release to the executor.
     */
    @Test
    public void dispatcherFinishesSessions() {
        List<Runnable> queued = new ArrayList<>();
        // The executor is built on queued::add, so work it receives is stored and runs only when
        // the test removes and runs it.
        var registry = new CaptureSessionRegistry(new executors.OrderedExecutor(queued::add));
        var created = new CaptureSessionBase(registry);
        var closing = new CaptureSessionBase(registry);
        var creating = new CaptureSessionBase(registry);
        registry.created.add(created);
        registry.closing.add(closing);
        registry.creating.add(creating);
        var dispatcher = new CameraStateDispatcher(registry);
        // After this, all three sessions have finished closing, the registry is empty and nothing
        // is queued, so the close happened on the test thread.
        dispatcher.onClosed(null);
        assertTrue(created.closeFinished && closing.closeFinished && creating.closeFinished);
        assertTrue(registry.listSessions().isEmpty() && queued.isEmpty());
        // Re-added because onClosed removed them all.
        registry.created.add(created);
        registry.closing.add(closing);
        registry.creating.add(creating);
        dispatcher.onError(null, 4);
        assertTrue(registry.listSessions().isEmpty());
        assertFalse(closing.released);
        // The single queued task releases all three sessions.
        queued.remove(0).run();
        assertTrue(closing.released && creating.released && created.released);
    }

    /**
     * Creating the controller opens camera 0; dispatch type 2 on a CameraHolder then yields a
     * session, checked after idle() drains posted work.
     */
    @Test
    public void openAndUpdateSession() {
        var camera = controller();
        assertEquals(CameraState.OPENED, camera.state);
        assertEquals("0", camera.device.getId());
        run(new holder.CameraHolder(camera), 2);
        idle();
        assertNotNull(camera.session);
    }

    /**
     * Runs the reopen task against availability, cancellation and a repeat run, then sends error
     * and disconnect callbacks.
     */
    @Test
    public void reopen() {
        var camera = controller();
        // With the camera unavailable, reopening falls back to PENDING_OPEN instead of opening.
        camera.available = false;
        camera.state = CameraState.REOPENING;
        run(new ReopenTask(camera.stateCallback), 21);
        assertEquals(CameraState.PENDING_OPEN, camera.state);

        camera.state = CameraState.REOPENING;
        camera.stateCallback.errorCode = CameraDevice.StateCallback.ERROR_CAMERA_IN_USE;
        var task = new ReopenTask(camera.stateCallback);
        // A cancelled task leaves the state untouched.
        task.cancelled = true;
        run(task, 21);
        assertEquals(CameraState.REOPENING, camera.state);
        task.cancelled = false;
        // Only the error code changed from the first run, and now the camera opens although
        // available is still false.
        run(task, 21);
        assertEquals(CameraState.OPENED, camera.state);
        // Running the same task again once OPENED throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(task, 21));
        // A max-cameras-in-use error while opened leaves the state OPENED; a disconnect drops it
        // back to PENDING_OPEN.
        camera.stateCallback.onError(camera.device, CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE);
        assertEquals(CameraState.OPENED, camera.state);
        camera.stateCallback.onDisconnected(camera.device);
        assertEquals(CameraState.PENDING_OPEN, camera.state);
    }

    /**
     * Closing and opening sessions leave the registry when they finish; dispatch type 28 clears a
     * SessionState's busy flag.
     */
    @Test
    public void sessionsCloseAndFinish() {
        var registry = new CaptureSessionRegistry(null);
        var closing = new CaptureSessionBase(registry);
        var opener = new SessionOpener(registry);
        registry.closing.add(closing);
        registry.creating.add(opener);
        run(closing, 23);
        assertTrue(closing.closed);
        // Type 24 on the opener finishes both its open and its close; together with type 23 this
        // empties the registry.
        run(opener, 24);
        assertTrue(opener.openFinished && opener.closeFinished && opener.closed);
        assertTrue(registry.listSessions().isEmpty());

        var state = new session.SessionState();
        state.busy = true;
        run(state, 28);
        assertFalse(state.busy);
    }

    /**
     * One ProcessingSurface is shared by the node output, a standalone output and a link;
     * releasing the outputs and the node keeps it open, and only the owner's release closes it and
     * invalidates the Surface.
     */
    @Test
    public void processingSurfaceCloses() {
        var surface = new Surface(new SurfaceTexture(0));
        var processing = new ProcessingSurface(surface);
        var node = new ProcessorNode();
        node.outputs.add(new ProcessorOutput(processing));
        var output = new ProcessorOutput(processing);
        var link = new SurfaceLink(processing);
        var links = new OutputMap();
        links.put("preview", link);
        var owner = new androidx.lifecycle.c1((androidx.lifecycle.ViewModelStore) null, null);
        owner.d = links;

        run(processing, 9);
        run(output, 8);
        run(node, 10);
        assertTrue(output.closed && node.released && !processing.closed);
        // Type 11 on the owner closes the mapped link and clears its surface; the shared
        // ProcessingSurface closes too and the Surface becomes invalid.
        run(owner, 11);
        assertTrue(link.closed && link.surface == null && processing.closed && !surface.isValid());
    }

    /**
     * Type 3 cancels a future; type 12 on a completer finishes its future without cancelling it.
     */
    @Test
    public void cancelAndComplete() {
        var cancelled = new CancellableFuture();
        run(cancelled, 3);
        assertTrue(cancelled.cancelled);
        var future = new CancellableFuture();
        run(new completer.ResultCompleter(future), 12);
        assertTrue(future.done && !future.cancelled);
    }

    /**
     * Each release path adds a distinct amount, so the total shows each ran exactly once: hook 1,
     * action 10 and releaser 100 make 111.
     */
    @Test
    public void releaseActionsRun() {
        var runs = new AtomicInteger();
        var target = new ReleaseHookHolder();
        var action = new OneTimeReleaseAction(() -> runs.addAndGet(10));
        var releaser = new common.ImageReleaser(() -> runs.addAndGet(100));
        tag(0, target, (hooks.Hook) runs::incrementAndGet);
        run(target, 19);
        run(action, 20);
        run(releaser, 25);
        assertEquals(111, runs.get());
        // Kind 20 calls each non-null slot: two slots add 2 and one slot with null adds 1, so 111
        // becomes 114.
        tag(20, new capture.ImageSlot(runs::incrementAndGet), new capture.ImageSlot(runs::incrementAndGet));
        tag(20, new capture.ImageSlot(runs::incrementAndGet), null);
        assertEquals(114, runs.get());
    }

    /**
     * Checks that pass are dropped after a result; the one that fails stays registered.
     */
    @Test
    public void matchingChecksDropped() {
        var dispatcher = new CaptureResultDispatcher(Runnable::run);
        // Timestamp 5 matches the result below, so this check passes once and is removed.
        CaptureResultCheck atFive = result -> result.get(CaptureResult.SENSOR_TIMESTAMP) == 5;
        CaptureResultCheck never = result -> false;
        dispatcher.checks.addAll(List.of(atFive, never));
        dispatcher.onCaptureCompleted(null, null, result(CaptureResult.SENSOR_TIMESTAMP, 5L));
        assertEquals(Set.of(never), dispatcher.checks);
    }

    /**
     * Kind 2 reports whether the repeating session's use case is attached; kind 4 marks a use case
     * inactive and removes its entry only when it is not attached.
     */
    @Test
    public void useCaseAttachAndInactive() {
        var host = new CameraHost("0");
        var none = completer();
        // No repeating session yet, so the answer is false.
        tag(2, host, none);
        assertEquals(false, none.future.value);
        host.repeatingSession = new support.RepeatingSession();
        // The repeating session's use-case id comes from sessionName, so the map entry below is
        // found under it.
        String id = CameraHost.sessionName(host.repeatingSession);
        var repeating = new UseCaseAttachInfo();
        var detached = new UseCaseAttachInfo();
        repeating.attached = repeating.active = detached.active = true;
        host.useCaseState.attachInfoByUseCaseId.put(id, repeating);
        host.useCaseState.attachInfoByUseCaseId.put("detached", detached);
        var attached = completer();
        tag(2, host, attached);
        assertEquals(true, attached.future.value);

        // The attached entry stays but turns inactive, and no use cases are left for the session.
        tag(4, host, id);
        assertTrue(!repeating.active && host.useCaseState.attachInfoByUseCaseId.containsKey(id));
        assertTrue(host.sessionUseCases.isEmpty());
        tag(4, host, "detached");
        assertFalse(host.useCaseState.attachInfoByUseCaseId.containsKey("detached"));
    }

    /**
     * Kinds 19 and 21 hand their first operand to the observer and kind 22 hands data to the
     * listener; the list order shows each ran once, inline.
     */
    @Test
    public void observersGetValues() {
        List<Object> seen = new ArrayList<>();
        var event = new capture.FrameEvent();
        var data = new capture.FrameData();
        var resolver = new com.google.firebase.firestore.DynamicRangeResolver(new p.CameraCharacteristicsCompat(ShadowCameraCharacteristics.newCameraCharacteristics()));
        tag(19, resolver, (ValueObserver) seen::add);
        tag(21, event, (ValueObserver) seen::add);
        tag(22, (capture.FrameListener) seen::add, data);
        assertEquals(List.of(resolver, event, data), seen);
    }

    /**
     * Platform states map to reader enums: AE PRECAPTURE reads as SEARCHING, AF ACTIVE_SCAN as
     * SCANNING, and AWB CONVERGED stays CONVERGED.
     */
    @Test
    public void captureResultStates() {
        var full = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, 1234L)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_PRECAPTURE)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN).build();
        var read = new MultiHandler(null, full, 0, false);
        assertEquals(1234L, read.getTimestamp());
        assertEquals(List.of(AeState.SEARCHING, AwbState.CONVERGED, AfState.SCANNING), List.of(read.getAeState(), read.getAwbState(), read.getAfState()));
        // The reader returns the very result it wraps.
        assertSame(full, read.getCaptureResult());
        // Missing keys read as -1 and UNKNOWN, and an AF value outside the platform's AF state
        // constants also reads as UNKNOWN.
        var empty = new MultiHandler(null, result(CaptureResult.CONTROL_AF_STATE, 9), 0, false);
        assertEquals(List.of(-1L, AeState.UNKNOWN, AfState.UNKNOWN), List.of(empty.getTimestamp(), empty.getAeState(), empty.getAfState()));
    }

    /**
     * Shadow for the hidden session impl: it stores the last request and callback in static
     * fields, which persist across tests, so each test sets them before reading.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class RecordingSession {
        static CameraCaptureSession.CaptureCallback callback;
        static CaptureRequest request;

        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            RecordingSession.request = request;
            RecordingSession.callback = callback;
            // A fixed id lets sessionCallbacksOnExecutor check that the wrapper returns the
            // session's value.
            return 7;
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            RecordingSession.callback = callback;
            // Returns the request count, so the empty burst in sessionCallbacksOnExecutor yields
            // 0.
            return requests.size();
        }
    }

    /**
     * Callbacks wrapped with a HandlerExecutor on main wait for idle(), even when an inner wrapper
     * runs inline.
     */
    @Test
    @Config(shadows = RecordingSession.class)
    public void sessionCallbacksOnExecutor() throws Exception {
        var session = (CameraCaptureSession) Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl");
        var wrapper = new MultiHandler(session, new p.SessionHandlerHolder(main));
        List<Object> seen = new ArrayList<>();
        var result = result(CaptureResult.SENSOR_TIMESTAMP, 1L);

        assertEquals(7, wrapper.setSingleRepeatingRequest(null, new y.HandlerExecutor(main), new o.ObserverCaptureCallback(seen::add)));
        RecordingSession.callback.onCaptureCompleted(session, null, result);
        // The callback fired, but delivery waits on main until idle().
        assertTrue(seen.isEmpty());
        idle();
        assertEquals(List.of(result), seen);

        // The inner wrapper uses Runnable::run, yet the outer HandlerExecutor still defers: seen
        // stays at 1 until idle().
        assertEquals(0, wrapper.captureBurstRequests(new ArrayList<>(), new y.HandlerExecutor(main), new o.CaptureCallbackExecutorWrapper(Runnable::run, new o.ObserverCaptureCallback(seen::add))));
        RecordingSession.callback.onCaptureCompleted(session, null, result);
        assertEquals(1, seen.size());
        idle();
        assertEquals(List.of(result, result), seen);
    }

    /**
     * Kind 6 completes with its stored value, not the onSuccess argument, and fails with the given
     * error.
     */
    @Test
    public void futureCallbacks() {
        var sink = completer();
        var failing = completer();
        var value = new v.CameraOperationResult();
        var error = new RuntimeException("x");
        new MultiHandler(6, value, new k0.OperationCompleter(sink)).onSuccess(null);
        new MultiHandler(6, null, new k0.OperationCompleter(failing)).onFailure(error);
        assertSame(value, sink.future.value);
        assertSame(error, failing.future.exception);

        // Kind 25 drops the released session and keeps the device until a device error is
        // recorded, after which success clears it.
        var camera = new o.Camera2CameraImpl();
        var released = new o.CaptureSession();
        var opener = controller();
        // Opening through the shadowed manager supplies a real CameraDevice to assign.
        opener.tryOpenCameraDevice(false);
        camera.cameraDevice = opener.device;
        camera.releasedCaptureSessions.add(released);
        camera.state = CameraState.REOPENING;
        new MultiHandler(25, camera, released).onSuccess(null);
        assertTrue(camera.releasedCaptureSessions.isEmpty() && camera.cameraDevice != null);
        camera.cameraDeviceError = CameraDevice.StateCallback.ERROR_CAMERA_DEVICE;
        new MultiHandler(25, camera, released).onSuccess(null);
        assertNull(camera.cameraDevice);

        var surface = new Surface(new SurfaceTexture(0));
        // Kind 0 success releases the surface.
        new MultiHandler(0, new SurfaceTexture(0), surface).onSuccess(null);
        assertFalse(surface.isValid());
        List<String> freed = new ArrayList<>();
        // Records release so the test sees kind 3 free the texture once and invalidate the
        // Surface.
        var texture = new SurfaceTexture(0) {
            public void release() { freed.add("texture"); }
        };
        var output = new Surface(texture);
        tag(3, output, texture);
        assertTrue(!output.isValid() && freed.equals(List.of("texture")));
    }

    /**
     * The holder's LiveData starts in CLOSED; the value is read after idle() so posted updates
     * land.
     */
    @Test
    public void stateHolderStartsClosed() {
        var state = (androidx.lifecycle.MutableLiveData) new MultiHandler(new CameraInfoInternal()).second;
        idle();
        assertEquals(v.CameraStateType.CLOSED, ((v.PublishedCameraState) state.value).type);
    }

    /**
     * Unlike kind 6, this holder completes with the onSuccess argument itself.
     */
    @Test
    public void resultCallback() {
        var ok = completer();
        var failed = completer();
        var error = new RuntimeException("lost");
        new MultiRoleHolder((Object) ok).onSuccess("frame");
        new MultiRoleHolder((Object) failed).onFailure(error);
        assertEquals("frame", ok.future.value);
        assertSame(error, failed.future.exception);
    }
}
