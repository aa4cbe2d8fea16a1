/*
 * A camera device state callback that works in one of two modes, chosen by which constructor is
 * used. The list constructor sets mode 0: each open, close, disconnect and error event is
 * forwarded to the stored callbacks in list order. The registry constructor sets mode 1: close
 * releases the registry's sessions, while disconnect and error first hand every tracked session to
 * the registry executor for closing and then release them. The target field holds either the
 * callback list or the registry. Every method casts target to the type its mode expects, so the
 * two session methods work only on a mode 1 instance.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import worker.DispatchTask;

/**
 * Mode 0 forwards device state events to a list of callbacks; mode 1 closes the
 * capture sessions tracked by a session registry.
 */
public final class CameraStateDispatcher extends CameraDevice.StateCallback {

    /**
     * Mode 0 comes from the list constructor and 1 from the registry constructor; each event
     * method treats any value other than 0 as registry mode.
     */
    public final int mode;
    /**
     * In mode 0 this is the filtered ArrayList of callbacks, and in mode 1 it is the
     * CaptureSessionRegistry; the casts in each method rely on mode and target matching.
     */
    public final Object target;

    public CameraStateDispatcher(ArrayList delegates) {
        super();
        this.mode = 0;

        // A new list is built here, so later changes to the caller's list are not seen; for
        // example [A, Empty, B] is stored as [A, B], and an element that is not a StateCallback
        // fails the cast.
        ArrayList<CameraDevice.StateCallback> callbacks = new ArrayList<>();
        int size = delegates.size();
        for (int i = 0; i < size; i++) {
            CameraDevice.StateCallback callback = (CameraDevice.StateCallback) delegates.get(i);
            if (!(callback instanceof EmptyStateCallback)) {
                callbacks.add(callback);
            }
        }
        this.target = callbacks;
    }

    private void onDeviceEvent(CameraDevice cameraDevice) {}

    /**
     * A snapshot is taken and the three sets are cleared while the lock is held, then finishClose
     * runs on each session after the lock is released, so session code never runs under the
     * registry lock.
     */
    public void releaseSessions() {
        ArrayList sessionsToRelease;
        sessions.CaptureSessionRegistry registry = (sessions.CaptureSessionRegistry) this.target;
        synchronized (registry.lock) {
            sessionsToRelease = registry.listSessions();
            registry.closing.clear();
            registry.creating.clear();
            registry.created.clear();
        }
        int size = sessionsToRelease.size();
        for (int i = 0; i < size; i++) {
            SessionHandle session = (SessionHandle) sessionsToRelease.get(i);
            session.finishClose();
        }
    }

    /**
     * Created, closing and creating sessions are copied under the lock into an ordered set, which
     * drops duplicates. The close work itself runs on the registry's executor.
     */
    public void closeCaptureSessions() {
        // Insertion order is kept, with created sessions first, then closing, then creating; a
        // session found in more than one set is added once.
        AbstractCollection sessionsToClose = new LinkedHashSet();
        sessions.CaptureSessionRegistry registry = (sessions.CaptureSessionRegistry) this.target;
        synchronized (registry.lock) {
            sessionsToClose.addAll(registry.created);
            sessionsToClose.addAll(registry.closing);
            sessionsToClose.addAll(registry.creating);
        }
        registry.executor.execute(new DispatchTask(sessionsToClose, 22));
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0: {
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    CameraDevice.StateCallback callback = (CameraDevice.StateCallback) callbacks.get(i);
                    callback.onClosed(cameraDevice);
                }
                break;
            }
            default:
                releaseSessions();
                break;
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0: {
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    CameraDevice.StateCallback callback = (CameraDevice.StateCallback) callbacks.get(i);
                    callback.onDisconnected(cameraDevice);
                }
                break;
            }
            default:
                // The sessions must be gathered before releaseSessions clears the three sets; in
                // the reverse order the close task would receive an empty set.
                closeCaptureSessions();
                releaseSessions();
                break;
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int errorCode) {
        switch (this.mode) {
            case 0: {
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    CameraDevice.StateCallback callback = (CameraDevice.StateCallback) callbacks.get(i);
                    callback.onError(cameraDevice, errorCode);
                }
                break;
            }
            default:
                closeCaptureSessions();
                releaseSessions();
                break;
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        switch (this.mode) {
            case 0: {
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    CameraDevice.StateCallback callback = (CameraDevice.StateCallback) callbacks.get(i);
                    callback.onOpened(cameraDevice);
                }
                break;
            }
            // Registry mode ignores the opened event.
            default:
                break;
        }
    }

    public CameraStateDispatcher(sessions.CaptureSessionRegistry target) {
        super();
        this.mode = 1;
        this.target = target;
    }
}
