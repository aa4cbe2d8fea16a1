/*
 * Wraps an integer code and one payload object in a Runnable, so that many unrelated deferred
 * actions share one class: camera opening and session updates, lifecycle pause and stop, release
 * of surfaces, processors and images, a Bluetooth availability message, a job-polling loop,
 * connectivity updates and task callbacks. run casts payload to the type its code expects and
 * calls into that object. The two fields are the only state, and run returns nothing.
 */
package worker

import activity.ActivityHost
import activity.DrawnReportExecutor

import android.os.Handler
import android.os.Looper

import androidx.camera.core.impl.JobWatcherStep
import androidx.camera.core.impl.OneTimeReleaseAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.c1
import androidx.lifecycle.ProcessLifecycleOwner

import bluetooth.AvailabilityState
import bluetooth.BleCallbackChannel
import bluetooth.BleHost
import bluetooth.BleStates
import bluetooth.ChannelReply

import callbacks.ReplyCallback

import calls.CallSource

import camera.CameraAvailabilityCallback
import camera.CameraController
import camera.CameraState
import camera.CameraStateCallback
import camera.CaptureSessionBase
import camera.ReopenTask
import camera.SessionOpener

import channel.EventEmitter
import channel.PendingReply

import checks.StateChecks

import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageStep

import common.CoreUtils
import common.ImageReleaser

import completer.ResultCompleter

import connectivity.ConnectivityWatcher

import contexts.CallContext

import future.CancellableFuture

import holder.CameraHolder

import jobs.JobWatcher

import messaging.MessageChannel
import messaging.TaskFactory

import network.NetworkTypes

import params.CallPayload

import processing.OutputMap
import processing.ProcessingSurface
import processing.ProcessorNode
import processing.ProcessorOutput

import requests.PendingCall

import session.SessionState

import tasks.TaskEntry
import tasks.TaskRunner

/** Runs one of several small actions on [payload], chosen by [type]. */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run; values 0 to 28 each have their own branch, and any other value,
     * negative ones included, is handled as a pending call.
     */
    @JvmField
    val type: Int

    /**
     * Nothing checks this at construction, so a payload of the wrong type for its code fails with
     * ClassCastException only when run executes.
     */
    @JvmField
    val payload: Any?

    // The third argument is accepted but not kept.
    constructor(type: Int, payload: Any?, extra: Any?) {
        this.type = type
        this.payload = payload
    }

    /**
     * Same as the three-argument form, with payload given before type.
     */
    constructor(payload: Any?, type: Int) {
        this.type = type
        this.payload = payload
    }

    /**
     * The casts to LinkedHashSet<CaptureSessionBase> and Task<Any?> cannot be checked at runtime
     * because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> ((payload as LoaderInitTask).loader as EngineLoader).flutterJni.prefetchDefaultFontManager()
            1 -> {
                val callback = payload as CameraAvailabilityCallback
                // Opens only if the camera is still waiting to open when this runs; in any other
                // state nothing happens.
                if (callback.camera.state == CameraState.PENDING_OPEN) {
                    callback.camera.tryOpenCameraDevice(false)
                }
            }
            2 -> {
                val cameraHolder = payload as CameraHolder
                // The session is refreshed only while the camera is OPENED.
                if ((cameraHolder.camera as CameraController).state == CameraState.OPENED) {
                    (cameraHolder.camera as CameraController).updateSession()
                }
            }
            3 -> (payload as CancellableFuture).cancel(true)
            4 -> {
                val owner = payload as ProcessLifecycleOwner
                val registry = owner.registry
                // ON_PAUSE is dispatched first and recorded in pauseSent, so ON_STOP below never comes
                // before a pause.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both no started activities and an earlier pause, so if both
                // counters are zero in the same run, both events go out with the pause first.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            5 -> {
                val executor = payload as DrawnReportExecutor
                val pending = executor.pendingRunnable
                // The pending runnable is cleared only after run returns, so it stays set if run
                // throws; with nothing pending this branch does nothing.
                if (pending != null) {
                    pending.run()
                    executor.pendingRunnable = null
                }
            }
            6 -> ActivityHost.runDeferred(payload as ActivityHost)
            7 -> {
                val task = payload as StorageStep
                try {
                    task.runWork()
                } finally {
                    // Runs even when runWork() throws.
                    task.completeTask()
                }
            }
            8 -> (payload as ProcessorOutput).close()
            9 -> {
                val surface = payload as ProcessingSurface
                surface.closeRequested = true
                surface.tryClose()
            }
            10 -> (payload as ProcessorNode).release()
            11 -> {
                // A null map leaves nothing to disconnect.
                val outputs = (payload as c1).d as OutputMap?
                if (outputs != null) {
                    for (link in outputs.values) {
                        // The main-thread check runs before each link is disconnected, and the
                        // link is marked closed only after disconnect returns.
                        CoreUtils.checkMainThread()
                        link.disconnect()
                        link.closed = true
                    }
                }
            }
            12 -> (payload as ResultCompleter).complete(null)
            13 -> {
                (payload as Map.Entry<*, *>).key!!
                throw ClassCastException()
            }
            14 -> (payload as io.flutter.plugin.platform.PlatformViewsController).synchronizeToNativeViewHierarchy(false)
            15 -> {
                val watcher = payload as JobWatcher
                try {
                    // Asks the main thread every 200 ms whether the job is still running.
                    val running = booleanArrayOf(true)
                    // Counts polling rounds: the exception is thrown on round 3000, after 2999
                    // sleeps of 200 ms, so about 599.8 s.
                    var remaining = 3000
                    // The loop ends only when running[0] becomes false; the array is handed to
                    // every posted step, and nothing else in this method writes it.
                    while (running[0]) {
                        Handler(Looper.getMainLooper()).post(JobWatcherStep(24, watcher, running))
                        if (--remaining <= 0) {
                            throw Exception("Timeout waiting for the job to finish")
                        }
                        // Skips the sleep when the flag was already cleared during this round.
                        if (running[0]) {
                            Thread.sleep(200L)
                        }
                    }
                } catch (e: Exception) {
                    // Both the timeout and any other exception land here and are passed to a step
                    // posted to the main thread.
                    Handler(Looper.getMainLooper()).post(JobWatcherStep(25, watcher, e))
                }
                // Cleared on both the success path and the failure path.
                watcher.pendingJob = null
            }
            16 -> (payload as PendingReply).flush()
            17 -> (payload as EventEmitter).emit(null)
            18 -> {
                val host = payload as BleHost
                val callbackChannel = host.callbackChannel
                // Without a callback channel nothing is sent.
                if (callbackChannel != null) {
                    val adapter = host.bluetoothManager.adapter
                    // With no Bluetooth adapter, the state reported is the raw value of
                    // AvailabilityState.Unknown.
                    val availability = if (adapter != null) BleStates.toAvailability(adapter.state) else AvailabilityState.Unknown.raw
                    val reply = ReplyCallback(2)
                    val suffix = callbackChannel.messageChannelSuffix
                    // The suffix is added with a dot only when it is non-empty: suffix "a" gives a
                    // name ending in onAvailabilityChanged.a, and an empty suffix leaves the base
                    // name as it is.
                    val channelName = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onAvailabilityChanged" +
                        (if (suffix.length > 0) "." + suffix else "")
                    // The availability value is sent wrapped by CoreUtils.wrapInList, and the
                    // reply goes to a ChannelReply built with the same channel name.
                    MessageChannel(callbackChannel.binaryMessenger, channelName, BleCallbackChannel.codec.value, null, 7)
                        .send(CoreUtils.wrapInList(availability), ChannelReply(channelName, 1, reply))
                }
            }
            19 -> (payload as androidx.camera.core.impl.ReleaseHookHolder).release()
            20 -> (payload as OneTimeReleaseAction).release()
            21 -> {
                val reopen = payload as ReopenTask
                // A cancelled reopen does nothing.
                if (!reopen.cancelled) {
                    // The camera is expected to still be in REOPENING here; shouldForceOpen then
                    // picks between the forced open and the normal open, and both are called with
                    // true.
                    StateChecks.checkState(null, (reopen.callback as CameraStateCallback).camera.state == CameraState.REOPENING)
                    val forceOpen = (reopen.callback as CameraStateCallback).shouldForceOpen()
                    val controller = (reopen.callback as CameraStateCallback).camera
                    if (forceOpen) {
                        controller.tryForceOpenCameraDevice(true)
                    } else {
                        controller.tryOpenCameraDevice(true)
                    }
                }
            }
            22 -> {
                // Each session is passed to its own onSessionReleased, in the set's insertion
                // order.
                for (session in payload as LinkedHashSet<CaptureSessionBase>) {
                    session.onSessionReleased(session)
                }
            }
            23 -> {
                val session = payload as CaptureSessionBase
                session.onSessionClosed(session)
            }
            24 -> SessionOpener.finishClose(payload as SessionOpener)
            25 -> (payload as ImageReleaser).release()
            26 -> {
                val watcher = payload as ConnectivityWatcher
                val manager = watcher.source.manager
                // The capabilities of the currently active network are converted by
                // NetworkTypes.fromCapabilities and emitted to the watcher's events.
                watcher.events.emit(NetworkTypes.fromCapabilities(manager.getNetworkCapabilities(manager.activeNetwork)))
            }
            27 -> TaskRunner.execute((payload as TaskEntry).target)
            28 -> (payload as SessionState).busy = false
            else -> {
                // Builds a CallPayload from the source data, passes it to the operation to get a
                // Task, and attaches a completion listener bound to the call context's host that
                // receives both the call and that payload.
                val call = payload as PendingCall
                val source = call.source as CallSource
                val callPayload = CallPayload(source.data)
                ((call.operation as TaskFactory).apply(callPayload) as Task<Any?>)
                    .addOnCompleteListener(
                        (call.context as CallContext).host,
                        io.flutter.plugins.firebase.auth.PendingCallCompleteListener(3, call, callPayload)
                    )
            }
        }
    }
}
