/*
 * Packs many unrelated handlers into one type, and the constructor used decides which one an
 * instance is. The roles are forwarding Flutter platform-view calls to two controllers, a print
 * channel that prints, converts, shares and rasterizes PDFs, camera stream-spec resolution and
 * capture-result state mapping, fragment lifecycle forwarding, Firebase installation persistence,
 * discovery from service metadata, a cross-process file lock, and reCAPTCHA task continuations.
 * All state sits in modifier, first and second, and each method casts them to what its constructor
 * stored. releaseCrossProcessLock needs the channel and lock from acquireCrossProcessLock, and
 * both installation methods share the file from getPersistedInstallationFile.
 */
package app.shared;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.camera.core.impl.ConfigSize;
import androidx.camera.core.impl.ConfigType;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.CaptureType;
import androidx.camera.core.impl.ReadableConfig;
import androidx.lifecycle.c1;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzahk;
import com.google.android.gms.internal.firebase_auth_api.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DynamicRangeResolver;
import com.google.firebase.firestore.SharedCameraHelper;
import com.google.protobuf.z2_2;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.SupportedSurfaceCombination;
import app.camera.DisplayInfoManager;
import app.camera.DynamicRangeConversions;

import org.json.JSONException;
import org.json.JSONObject;

import u6.CameraLog;

/**
 * One class serves many unrelated roles. The modifier set by each constructor selects the behavior
 * of onMessage, onSuccess, onFailure, then and toString. What first and second hold depends on
 * which constructor built the instance, and the casts in each method assume it.
 */
public class MultiHandler implements Continuation, g8.BasicMessageReply, g8.BinaryMessageHandler, z.ValueSupplier, io.flutter.plugin.platform.PlatformViewsAccessibilityDelegate, f8.PlatformViewsHandler,
        g8.MethodCallHandler, o2.CameraFutureCallback, androidx.camera.core.impl.CameraCaptureResult {
    /**
     * Never changes after construction. The switches in this class test these values: 3 picks the
     * basic-message path of onMessage, 6 and 25 pick branches of onSuccess and onFailure, 0 picks
     * the sign-in branch of then, and 16 turns on the loader form of toString. Any other value,
     * for example 1 from acquireCrossProcessLock or 26 from the camera constructor, takes the
     * default branch of each switch.
     */
    public final int modifier;
    /**
     * Untyped slot, always read through a cast. Examples by role: a HashMap from camera id to
     * SupportedSurfaceCombination (modifier 26), a FragmentManager (modifier 8), the FileChannel
     * of the lock, the Context for the print channel, and a File that is created lazily for the
     * FirebaseApp role. A cast that does not match the constructor fails with ClassCastException.
     */
    public Object first;
    /**
     * Companion slot, also read only through casts. It holds the SharedCameraHelper, the
     * CopyOnWriteArrayList of registrations, the LoaderViewModel, the FirebaseApp, the FileLock, a
     * CaptureResult, a session handler holder or a channel object, depending on the role.
     * discoverBackend is the only method here that writes it after construction: it replaces null
     * with the parsed backend map.
     */
    public Object second;
    /**
     * Static, so a single value is shared by every instance whatever its modifier.
     */
    public static e0.p_2 sharedPrintManager;

    /**
     * Creates one SupportedSurfaceCombination per camera id. All of them share the same
     * SharedCameraHelper created here. A cameraManager that is not a CameraManagerCompat is
     * replaced by one obtained from CameraManagerCompat.from.
     */
    public MultiHandler(final Context context, final Object cameraManager, LinkedHashSet cameraIds) throws v.CameraUnavailableException {
        // resolveCameraConfig later looks camera ids up in the map built here. An id that was not
        // in cameraIds makes resolveCameraConfig log a warning and return null.
        this.modifier = 26;
        final SharedCameraHelper sharedCameraHelper = new SharedCameraHelper(7);
        this.first = new HashMap<>();
        this.second = sharedCameraHelper;
        // The fallback compat manager is created with the handler returned by
        // CameraCoreUtils.getMainHandler().
        final p.CameraManagerCompat manager = cameraManager instanceof p.CameraManagerCompat ? (p.CameraManagerCompat) cameraManager : p.CameraManagerCompat.from(context, x.CameraCoreUtils.getMainHandler());
        // Calling getClass() on a null context throws NullPointerException here, before any
        // combination is built.
        context.getClass();
        // Iteration follows the LinkedHashSet insertion order, and a set cannot hold the same id
        // twice. If a SupportedSurfaceCombination constructor throws, the exception leaves this
        // constructor and the map stays partly filled.
        for (final String cameraId : (LinkedHashSet<String>) cameraIds) {
            ((HashMap) this.first).put(cameraId, new SupportedSurfaceCombination(context, cameraId, manager, (SharedCameraHelper) this.second));
        }
    }

    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException.
     * The instance comes from the modifier-16 constructor, so its toString prints the
     * LoaderManager form and dumpLoaders reads the LoaderViewModel that constructor stores in
     * second.
     */
    public static MultiHandler forViewModelOwner(final androidx.lifecycle.LoaderManagerOwner owner) {
        return new MultiHandler(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    private final void handleError(final Throwable t) {
    }

    /**
     * channel.lock() blocks until no other process holds a lock that overlaps the whole file, so
     * callers in different processes run one after another. On success the channel goes into first
     * and the lock into second, which is the layout releaseCrossProcessLock casts to. On failure
     * null is returned after anything already opened has been released.
     */
    public static MultiHandler acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The path is built from the app's files directory, so every process of the app
            // resolves the same lock file.
            final File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock throws OverlappingFileLockException when this JVM already holds an
            // overlapping lock. The catch below turns that case into a null result as well.
            lock = channel.lock();
            // The four-argument constructor stores channel in first and lock in second and ignores
            // the boolean.
            return new MultiHandler(channel, lock, 1, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Error is caught together with the checked and lock exceptions, so any Error thrown
            // while acquiring is logged and returned as null instead of propagating.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before its channel is closed, the same order
            // releaseCrossProcessLock uses. IOExceptions during this cleanup are swallowed, so the
            // logged exception stays the one from acquiring.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            // A null return means no lock is held and no channel is left open.
            return null;
        }
    }

    /**
     * Forwards first to the manager of the parent fragment and passes recursive=true upward, so
     * the call climbs level by level until it reaches a manager whose parent is null. After that
     * only the first element of the registration list in second is examined. A null element throws
     * NullPointerException whether recursive is true or false. A non-null element only reaches
     * NullChecks.doNothing(), and later elements are never visited.
     */
    public void dispatchPopEntry(final h1.Fragment fragment, final boolean recursive) {
        // getClass() on a null fragment throws NullPointerException before anything is forwarded.
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPopEntry(fragment, true);
        }
        // An iterator of a CopyOnWriteArrayList walks a snapshot, so registrations added or
        // removed during this dispatch do not change what this pass sees.
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * Same order as dispatchPopEntry: the parent manager is notified first with recursive=true,
     * then the first registration is checked.
     */
    public void dispatchPushEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchPushEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * Same parent-first forwarding and first-registration check as the sibling dispatch methods,
     * for the replace event.
     */
    public void dispatchReplaceEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchReplaceEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * The boolean from hasPlatformView is not used. The id is disposed through the channel handler
     * of the first controller whatever the answer.
     */
    @Override
    public void dispose(final int id) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.dispose(id);
    }

    /**
     * Follows the shared pattern: the parent manager first with recursive=true, then a null first
     * registration throws NullPointerException.
     */
    public void dispatchDestroyEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * Unlike most siblings, this one also reads manager.host.e. A manager whose host is null
     * therefore throws NullPointerException before the parent is consulted.
     */
    public void dispatchResumeEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.FragmentManager manager = (h1.FragmentManager) this.first;
        final h1.w_2 host = manager.host.e;
        final h1.Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchResumeEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * The touch's viewId goes to hasPlatformView on the second controller, and the touch itself is
     * handled by the first controller's channel handler.
     */
    @Override
    public void onTouch(final f8.PlatformViewTouch touch) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(touch.viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.onTouch(touch);
    }

    /**
     * Same parent-first forwarding and first-registration check as the other dispatch methods, for
     * the stop event.
     */
    public void dispatchStopEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStopEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    @Override
    public void createPlatformView(final f8.PlatformViewCreationRequest request) {
        final io.flutter.plugin.platform.PlatformViewRegistry registry = ((io.flutter.plugin.platform.PlatformViewsController2) ((io.flutter.plugin.platform.PlatformViewsController2) this.second).platformViewsChannel.value).registry;
        // request.viewType is the lookup key in registry.viewFactories. A type with no registered
        // factory ends in the IllegalStateException below, whose message names the type.
        final String key = request.viewType;
        if (registry.viewFactories.get(key) != null) {
            throw new ClassCastException();
        }
        throw new IllegalStateException("Trying to create a platform view of unregistered type: " + key);
    }

    /**
     * Follows the shared dispatch pattern for the start event.
     */
    public void dispatchStartEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchStartEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    @Override
    public boolean isSurfaceControlEnabled() {
        // A controller without a FlutterJNI reports false instead of failing. Otherwise the value
        // comes from the native IsSurfaceControlEnabled call.
        final FlutterJNI jni = ((io.flutter.plugin.platform.PlatformViewsController2) this.second).flutterJNI;
        return jni != null && jni.IsSurfaceControlEnabled();
    }

    /**
     * Serves the print channel. first must be the Context this instance was built with. Every
     * PrintingJob created here receives this instance, whose notifyPrintCompleted and
     * notifyRasterPageEnd send events through the channel held in second. Most branches reply with
     * success right after starting their work, so the reply confirms the work was accepted, not
     * that it finished.
     */
    @Override
    public void onMethodCall(final MultiHandler methodCall, final f8.MethodCallResult result) {
        final Context context = (Context) this.first;
        // Orientation flag stored as an int. It starts at 1 (portrait) and drops to 0 only when
        // the requested height in mils is smaller than the width, so a square page counts as
        // portrait.
        int portrait = 1;
        // The Integer 1 is the reply value every acknowledging branch sends.
        final Integer success = 1;
        // For a decoded method call, first holds the method name and second holds the arguments
        // that getExtra reads.
        final String method = (String) methodCall.first;
        int index = 0;
        PrintAttributes.MediaSize matchedSize = null;
        switch (method) {
            case "printPdf": {
                // getExtra returns null for a missing key. An absent width or height then fails
                // with NullPointerException at doubleValue(), and that RuntimeException goes to
                // whoever invoked onMethodCall; onMessage's default branch turns such exceptions
                // into an error envelope.
                final String name = (String) methodCall.getExtra("name");
                final Double width = (Double) methodCall.getExtra("width");
                final Double height = (Double) methodCall.getExtra("height");
                // The job id comes from the job argument, so later events carry the same id the
                // caller supplied.
                final ka.PrintingJob job = new ka.PrintingJob(context, this, (Integer) methodCall.getExtra("job"));
                job.jobName = name;
                final PrintAttributes.Builder builder = new PrintAttributes.Builder();
                // page size in points converted to mils
                final int widthMils = Double.valueOf(width.doubleValue() * 1000.0 / 72.0).intValue();
                final int heightMils = Double.valueOf(height.doubleValue() * 1000.0 / 72.0).intValue();
                // Example: 11000 wide by 8500 high has a height smaller than the width, so the
                // page is treated as landscape.
                if (heightMils < widthMils) {
                    portrait = 0;
                }
                // List order is search order. Where two known sizes both fall inside the
                // tolerance, the one added earlier wins, for example NA_LETTER over
                // NA_GOVT_LETTER.
                final ArrayList sizes = new ArrayList<>();
                sizes.add(PrintAttributes.MediaSize.ISO_A0);
                sizes.add(PrintAttributes.MediaSize.ISO_A1);
                sizes.add(PrintAttributes.MediaSize.ISO_A2);
                sizes.add(PrintAttributes.MediaSize.ISO_A3);
                sizes.add(PrintAttributes.MediaSize.ISO_A4);
                sizes.add(PrintAttributes.MediaSize.ISO_A5);
                sizes.add(PrintAttributes.MediaSize.ISO_A6);
                sizes.add(PrintAttributes.MediaSize.ISO_A7);
                sizes.add(PrintAttributes.MediaSize.ISO_A8);
                sizes.add(PrintAttributes.MediaSize.ISO_A9);
                sizes.add(PrintAttributes.MediaSize.ISO_A10);
                sizes.add(PrintAttributes.MediaSize.ISO_B0);
                sizes.add(PrintAttributes.MediaSize.ISO_B1);
                sizes.add(PrintAttributes.MediaSize.ISO_B2);
                sizes.add(PrintAttributes.MediaSize.ISO_B3);
                sizes.add(PrintAttributes.MediaSize.ISO_B4);
                sizes.add(PrintAttributes.MediaSize.ISO_B5);
                sizes.add(PrintAttributes.MediaSize.ISO_B6);
                sizes.add(PrintAttributes.MediaSize.ISO_B7);
                sizes.add(PrintAttributes.MediaSize.ISO_B8);
                sizes.add(PrintAttributes.MediaSize.ISO_B9);
                sizes.add(PrintAttributes.MediaSize.ISO_B10);
                sizes.add(PrintAttributes.MediaSize.ISO_C0);
                sizes.add(PrintAttributes.MediaSize.ISO_C1);
                sizes.add(PrintAttributes.MediaSize.ISO_C2);
                sizes.add(PrintAttributes.MediaSize.ISO_C3);
                sizes.add(PrintAttributes.MediaSize.ISO_C4);
                sizes.add(PrintAttributes.MediaSize.ISO_C5);
                sizes.add(PrintAttributes.MediaSize.ISO_C6);
                sizes.add(PrintAttributes.MediaSize.ISO_C7);
                sizes.add(PrintAttributes.MediaSize.ISO_C8);
                sizes.add(PrintAttributes.MediaSize.ISO_C9);
                sizes.add(PrintAttributes.MediaSize.ISO_C10);
                sizes.add(PrintAttributes.MediaSize.NA_LETTER);
                sizes.add(PrintAttributes.MediaSize.NA_GOVT_LETTER);
                sizes.add(PrintAttributes.MediaSize.NA_LEGAL);
                sizes.add(PrintAttributes.MediaSize.NA_JUNIOR_LEGAL);
                sizes.add(PrintAttributes.MediaSize.NA_LEDGER);
                sizes.add(PrintAttributes.MediaSize.NA_TABLOID);
                sizes.add(PrintAttributes.MediaSize.NA_INDEX_3X5);
                sizes.add(PrintAttributes.MediaSize.NA_INDEX_4X6);
                sizes.add(PrintAttributes.MediaSize.NA_INDEX_5X8);
                sizes.add(PrintAttributes.MediaSize.NA_MONARCH);
                sizes.add(PrintAttributes.MediaSize.NA_QUARTO);
                sizes.add(PrintAttributes.MediaSize.NA_FOOLSCAP);
                sizes.add(PrintAttributes.MediaSize.ROC_8K);
                sizes.add(PrintAttributes.MediaSize.ROC_16K);
                sizes.add(PrintAttributes.MediaSize.PRC_1);
                sizes.add(PrintAttributes.MediaSize.PRC_2);
                sizes.add(PrintAttributes.MediaSize.PRC_3);
                sizes.add(PrintAttributes.MediaSize.PRC_4);
                sizes.add(PrintAttributes.MediaSize.PRC_5);
                sizes.add(PrintAttributes.MediaSize.PRC_6);
                sizes.add(PrintAttributes.MediaSize.PRC_7);
                sizes.add(PrintAttributes.MediaSize.PRC_8);
                sizes.add(PrintAttributes.MediaSize.PRC_9);
                sizes.add(PrintAttributes.MediaSize.PRC_10);
                sizes.add(PrintAttributes.MediaSize.PRC_16K);
                sizes.add(PrintAttributes.MediaSize.OM_PA_KAI);
                sizes.add(PrintAttributes.MediaSize.OM_DAI_PA_KAI);
                sizes.add(PrintAttributes.MediaSize.OM_JUURO_KU_KAI);
                sizes.add(PrintAttributes.MediaSize.JIS_B10);
                sizes.add(PrintAttributes.MediaSize.JIS_B9);
                sizes.add(PrintAttributes.MediaSize.JIS_B8);
                sizes.add(PrintAttributes.MediaSize.JIS_B7);
                sizes.add(PrintAttributes.MediaSize.JIS_B6);
                sizes.add(PrintAttributes.MediaSize.JIS_B5);
                sizes.add(PrintAttributes.MediaSize.JIS_B4);
                sizes.add(PrintAttributes.MediaSize.JIS_B3);
                sizes.add(PrintAttributes.MediaSize.JIS_B2);
                sizes.add(PrintAttributes.MediaSize.JIS_B1);
                sizes.add(PrintAttributes.MediaSize.JIS_B0);
                sizes.add(PrintAttributes.MediaSize.JIS_EXEC);
                sizes.add(PrintAttributes.MediaSize.JPN_CHOU4);
                sizes.add(PrintAttributes.MediaSize.JPN_CHOU3);
                sizes.add(PrintAttributes.MediaSize.JPN_CHOU2);
                sizes.add(PrintAttributes.MediaSize.JPN_HAGAKI);
                sizes.add(PrintAttributes.MediaSize.JPN_OUFUKU);
                sizes.add(PrintAttributes.MediaSize.JPN_KAHU);
                sizes.add(PrintAttributes.MediaSize.JPN_KAKU2);
                sizes.add(PrintAttributes.MediaSize.JPN_YOU4);
                // count is the size of the list built above, so adding or removing an entry needs
                // no change to the loop bound.
                final int count = sizes.size();
                // pick the first known size within 20 mils of the requested one
                while (index < count) {
                    final PrintAttributes.MediaSize candidate = (PrintAttributes.MediaSize) sizes.get(index);
                    index++;
                    final PrintAttributes.MediaSize oriented;
                    // Each candidate is turned to the request's orientation before comparing. A
                    // landscape request of 11000 by 8500 mils therefore matches NA_LETTER in its
                    // landscape form.
                    if (portrait != 0) {
                        oriented = candidate.asPortrait();
                    } else {
                        oriented = candidate.asLandscape();
                    }
                    // Both sides must fall within 20 mils, inclusive. With widthMils 8500, a
                    // candidate width from 8480 to 8520 passes, and 8521 does not.
                    if (widthMils + 20 >= oriented.getWidthMils() && widthMils - 20 <= oriented.getWidthMils()
                            && heightMils + 20 >= oriented.getHeightMils() && heightMils - 20 <= oriented.getHeightMils()) {
                        matchedSize = oriented;
                        break;
                    }
                }
                // With no match, the media size falls back to the unknown portrait or unknown
                // landscape size that fits the orientation flag.
                builder.setMediaSize(matchedSize == null
                        ? portrait != 0 ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                        : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : matchedSize);
                final PrintAttributes attributes = builder.build();
                // Printing goes through the static printManager on PrintingJob, and the job keeps
                // the returned print job. The reply below is sent right away, without waiting for
                // the print to finish.
                job.printJob = ka.PrintingJob.printManager.print(name, job, attributes);
                result.success(success);
                return;
            }
            case "convertHtml": {
                final Double width = (Double) methodCall.getExtra("width");
                final Double height = (Double) methodCall.getExtra("height");
                final Double marginLeft = (Double) methodCall.getExtra("marginLeft");
                final Double marginTop = (Double) methodCall.getExtra("marginTop");
                final Double marginRight = (Double) methodCall.getExtra("marginRight");
                final Double marginBottom = (Double) methodCall.getExtra("marginBottom");
                final ka.PrintingJob job = new ka.PrintingJob(context, this, (Integer) methodCall.getExtra("job"));
                // Margins use the same points-to-mils conversion as the page. A 36-point margin
                // becomes 36 * 1000 / 72 = 500 mils.
                final PrintAttributes.Margins margins = new PrintAttributes.Margins(
                        Double.valueOf(marginLeft.doubleValue() * 1000.0 / 72.0).intValue(),
                        Double.valueOf(marginTop.doubleValue() * 1000.0 / 72.0).intValue(),
                        Double.valueOf(marginRight.doubleValue() * 1000.0 / 72.0).intValue(),
                        Double.valueOf(marginBottom.doubleValue() * 1000.0 / 72.0).intValue());
                // The page is described as a custom media size with id flutter_printing and the
                // converted width and height. It is not matched against the list of known sizes
                // the way printPdf does.
                final PrintAttributes.MediaSize mediaSize = new PrintAttributes.MediaSize("flutter_printing", "Provided size",
                        Double.valueOf(width.doubleValue() * 1000.0 / 72.0).intValue(),
                        Double.valueOf(height.doubleValue() * 1000.0 / 72.0).intValue());
                final String html = (String) methodCall.getExtra("html");
                final String baseUrl = (String) methodCall.getExtra("baseUrl");
                final Context jobContext = job.context;
                final Configuration configuration = jobContext.getResources().getConfiguration();
                // The edited configuration gives a context whose font scale is 1.0, so the WebView
                // lays out the HTML without the device's font-size setting.
                configuration.fontScale = 1.0f;
                final Context scaledContext = jobContext.createConfigurationContext(configuration);
                final WebView webView = new WebView(scaledContext);
                // Relative URLs inside the HTML resolve against baseUrl. The content is loaded as
                // UTF-8 with the MIME type text/HTML.
                webView.loadDataWithBaseURL(baseUrl, html, "text/HTML", "UTF-8", null);
                // The client is set right after loading starts. Everything after the load,
                // including producing output for the job, is left to HtmlToPdfClient.
                webView.setWebViewClient(new ka.HtmlToPdfClient(job, mediaSize, margins, webView));
                // Success is replied before the PDF exists. The outcome comes later through the
                // job.
                result.success(success);
                return;
            }
            case "sharePdf": {
                final byte[] document = (byte[]) methodCall.getExtra("doc");
                final String name = (String) methodCall.getExtra("name");
                final String subject = (String) methodCall.getExtra("subject");
                final String body = (String) methodCall.getExtra("body");
                final ArrayList emails = (ArrayList) methodCall.getExtra("emails");
                try {
                    // Files are written under a share subdirectory of the app cache. The directory
                    // is created on demand, and a failed mkdirs becomes an IOException handled by
                    // the catch below.
                    final File shareDir = new File(context.getCacheDir(), "share");
                    if (!shareDir.exists() && !shareDir.mkdirs()) {
                        throw new IOException("Unable to create cache directory");
                    }
                    // The caller's name is used as the file name. FileOutputStream truncates, so
                    // an earlier file with the same name is overwritten.
                    final File file = new File(shareDir, name);
                    // try-with-resources closes the stream even when the write throws, and the
                    // IOException then reaches the catch below.
                    try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(document);
                    }
                    // The URI authority is the application package name followed by
                    // .flutter.printing.
                    final Uri uri = n0.d_2.getUriForFile(context, context.getApplicationContext().getPackageName() + ".flutter.printing",
                            file);
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("application/pdf");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The read grant travels with the intent, which lets the receiving activity
                    // open the content URI without a grant of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", body);
                    // When emails is null, the EMAIL extra is set to null instead of an empty
                    // array.
                    intent.putExtra("android.intent.extra.EMAIL",
                            emails != null ? (String[]) emails.toArray(new String[0]) : null);
                    final Intent chooser = Intent.createChooser(intent, null);
                    // Every activity the chooser could offer is granted read and write access
                    // (mode 3) to the file's URI in advance.
                    for (final ResolveInfo info : context.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
                        context.grantUriPermission(info.activityInfo.packageName, uri, 3);
                    }
                    context.startActivity(chooser);
                    // deleteOnExit only removes the file when the VM terminates normally, so the
                    // shared file stays in the cache while this process lives.
                    file.deleteOnExit();
                } catch (IOException ex) {
                    // Only IOException is caught. A RuntimeException, for example from a missing
                    // argument, leaves the method without any reply from this branch.
                    ex.printStackTrace();
                    result.error("error", ex.getMessage(), null);
                    return;
                }
                result.success(success);
                return;
            }
            // Rasterizes the given pages of the document at the given scale on a new thread.
            // Results come back through the job, not through this reply.
            case "rasterPdf": {
                final byte[] document = (byte[]) methodCall.getExtra("doc");
                final ArrayList pages = (ArrayList) methodCall.getExtra("pages");
                final Double scale = (Double) methodCall.getExtra("scale");
                // A new job is built from the caller's id and handed to both the rasterizer and
                // the uncaught-exception handler, so both report for the same id.
                final ka.PrintingJob job = new ka.PrintingJob(context, this, (Integer) methodCall.getExtra("job"));
                // Rasterizing runs on its own thread, and uncaught errors go to PrintingJobHandler
                // for this job. The reply below only acknowledges that the work started.
                final Thread thread = new Thread(new io.flutter.plugins.firebase.firestore.PdfRasterizer(job, document, pages, scale, 2));
                thread.setUncaughtExceptionHandler(new ka.PrintingJobHandler(job, 0));
                thread.start();
                result.success(success);
                return;
            }
            case "printingInfo": {
                // Fixed capability map: directPrint is false, and dynamicLayout, canPrint,
                // canShare and canRaster are true. None of it depends on the device.
                final HashMap info = new HashMap<>();
                info.put("directPrint", Boolean.FALSE);
                final Boolean enabled = Boolean.TRUE;
                info.put("dynamicLayout", enabled);
                info.put("canPrint", enabled);
                info.put("canShare", enabled);
                info.put("canRaster", enabled);
                result.success(info);
                return;
            }
            // Cancelling builds a fresh PrintingJob with the same id and calls cancelJob(null) on
            // it. No state from the original job object is reused here.
            case "cancelJob":
                new ka.PrintingJob(context, this, (Integer) methodCall.getExtra("job")).cancelJob(null);
                result.success(success);
                return;
            default:
                // Unrecognized method names are answered through result.notImplemented().
                result.notImplemented();
                return;
        }
    }

    public void dispatchCreateEntry(final h1.Fragment fragment, final Bundle bundle, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchCreateEntry(fragment, bundle, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    public void dispatchDetachEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchDetachEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    public void dispatchAttachEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchAttachEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    public void dispatchNewIntentEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchNewIntentEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * Prints a debug dump of every loader in the LoaderViewModel held in second. Nothing is
     * printed when that model holds no loaders. Nesting is shown by growing the prefix: entries
     * get two spaces, their fields four, and loader and callback details six.
     */
    public void dumpLoaders(final String prefix, final PrintWriter printWriter) {
        final k1.LoaderViewModel loaderViewModel = (k1.LoaderViewModel) this.second;
        final String indent = "  ";
        // loaders exposes parallel keys and values arrays plus a size, and only the first size
        // slots are read.
        if (loaderViewModel.loaders.size > 0) {
            printWriter.print(prefix);
            printWriter.println("Loaders:");
            final String innerPrefix = prefix.concat("    ");
            for (int i = 0; i < loaderViewModel.loaders.size; ++i) {
                final k1.LoaderInfo loaderInfo = (k1.LoaderInfo) loaderViewModel.loaders.values[i];
                printWriter.print(prefix);
                // Example with an empty prefix: the key 5 prints as "  #5: " followed by the
                // LoaderInfo's toString.
                printWriter.print(indent + "#" + loaderViewModel.loaders.keys[i] + ": ");
                printWriter.println(loaderInfo.toString());
                printWriter.print(innerPrefix);
                // The id and args fields are printed as the fixed texts 0 and null.
                printWriter.print("mId=0" + " mArgs=");
                printWriter.println((Object) null);
                printWriter.print(innerPrefix);
                printWriter.print("mLoader=");
                printWriter.println(loaderInfo.loader);
                final f3.Loader loader = loaderInfo.loader;
                final String loaderPrefix = innerPrefix.concat(indent);
                loader.getClass();
                printWriter.print(loaderPrefix);
                printWriter.print("mId=" + 0 + " mListener=");
                printWriter.println(loader.listener);
                // The started and content-changed line appears only when one of the two flags is
                // true. mProcessingChange is always printed as false.
                if (loader.started || loader.contentChanged) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mStarted=");
                    printWriter.print(loader.started);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(loader.contentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(false);
                }
                // The abandoned and reset flags are printed together, and only when at least one
                // is set.
                if (loader.abandoned || loader.reset) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mAbandoned=");
                    printWriter.print(loader.abandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(loader.reset);
                }
                // A running task and a cancelling task each get their own line, and only when
                // present. Their waiting field is printed as false.
                if (loader.task != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mTask=");
                    printWriter.print(loader.task);
                    printWriter.print(" waiting=");
                    loader.task.getClass();
                    printWriter.println(false);
                }
                if (loader.cancellingTask != null) {
                    printWriter.print(loaderPrefix);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(loader.cancellingTask);
                    printWriter.print(" waiting=");
                    loader.cancellingTask.getClass();
                    printWriter.println(false);
                }
                // The callbacks block is written only when an observer is attached. Its
                // delivered-data flag is indented one level deeper.
                if (loaderInfo.observer != null) {
                    printWriter.print(innerPrefix);
                    printWriter.print("mCallbacks=");
                    printWriter.println(loaderInfo.observer);
                    final k1.LoaderObserver callbacks = loaderInfo.observer;
                    final String callbacksPrefix = innerPrefix.concat(indent);
                    callbacks.getClass();
                    printWriter.print(callbacksPrefix);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(callbacks.deliveredData);
                }
                printWriter.print(innerPrefix);
                printWriter.print("mData=");
                final f3.Loader dataLoader = loaderInfo.loader;
                // The data value is summarized through buildShortClassTag and closed with a brace.
                // Its own toString is not used.
                final Object data = loaderInfo.getData();
                dataLoader.getClass();
                final StringBuilder sb = new StringBuilder(64);
                v.DebugAndQuirkUtils.buildShortClassTag(sb, data);
                printWriter.println(sb.append("}").toString());
                printWriter.print(innerPrefix);
                boolean started = true;
                printWriter.print("mStarted=");
                // mStarted prints true only when activeCount is positive. A count of zero or below
                // prints false.
                if (loaderInfo.activeCount <= 0) {
                    started = false;
                }
                printWriter.println(started);
            }
        }
    }

    /**
     * On the first call this builds a map from backend name to factory class name out of the
     * metadata of the TransportBackendDiscovery service and caches it in second. Each call then
     * creates the named class through its no-argument constructor. An unknown name, or an
     * instantiation failure that is logged, returns null.
     */
    public CctBackendFactory discoverBackend(final String name) {
        // second is null only before the first lookup. An empty map is cached as well, so missing
        // metadata is not looked up again on later calls.
        if ((Map) this.second == null) {
            final Context context = (Context) this.first;
            BaseBundle metaData;
            try {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                }
                else {
                    // Without PackageManager.GET_META_DATA, metaData would not be filled in.
                    final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                    else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map backends;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            }
            else {
                final HashMap found = new HashMap<>();
                // Only String values under keys starting with backend: count. Example: key
                // backend:pkg.CctFactory with value "cct, ,legacy" maps both cct and legacy to
                // pkg.CctFactory, and the blank piece is skipped.
                for (final String key : metaData.keySet()) {
                    final Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, which trim() and the isEmpty
                        // check then drop. A name listed under two keys ends up with whichever key
                        // the Bundle iterates last.
                        final String[] parts = ((String) value).split(",", -1);
                        for (final String part : parts) {
                            final String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                // substring(8) removes the 8-character prefix backend:, so the
                                // rest of the key is the class name.
                                found.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            this.second = backends;
        }
        final String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass throws ClassCastException when the class is not a CctBackendFactory. That
            // exception is not among the catches below, so it propagates to the caller.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        }
        catch (ClassNotFoundException ex) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", ex);
        }
        catch (IllegalAccessException ex) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", ex);
        }
        catch (InstantiationException ex) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", ex);
        }
        catch (NoSuchMethodException ex) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), ex);
        }
        catch (InvocationTargetException ex) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), ex);
        }
        // Reached only after one of the logged instantiation failures.
        return null;
    }

    /**
     * The double-checked lock creates the File once. Its name embeds the value of
     * getPersistenceKey(), so each app instance uses its own file.
     */
    public File getPersistedInstallationFile() {
        if ((File) this.first == null) {
            synchronized (this) {
                if ((File) this.first == null) {
                    final a5.FirebaseApp app = (a5.FirebaseApp) this.second;
                    // checkNotDeleted runs before the app's files directory and persistence key
                    // are read to build the file name.
                    app.checkNotDeleted();
                    this.first = new File(app.applicationContext.getFilesDir(), "PersistedInstallation." + ((a5.FirebaseApp) this.second).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Chooses stream specs for the new use cases on one camera. It resolves a dynamic range per
     * use case, checks the minimum sizes, builds every size arrangement, and picks the one with
     * the best frame-rate ceiling, optionally with stream use cases. It also picks an AE target
     * fps range. The result pairs the specs of the new use cases with those of attached surfaces.
     * It returns null for an unknown camera id or an unsupported combination, and throws
     * IllegalArgumentException when no dynamic range or arrangement fits.
     */
    public Pair resolveCameraConfig(final int cameraMode, final String cameraId, final ArrayList attachedSurfaces,
            final HashMap useCaseConfigsToSizes) {
        final v.DynamicRange unspecified = v.DynamicRange.UNSPECIFIED;
        final Integer zero = 0;
        // An empty useCaseConfigsToSizes is rejected by this check before the camera lookup.
        x.CameraCoreUtils.checkArgument("No new use cases to be bound.", !useCaseConfigsToSizes.isEmpty());
        final SupportedSurfaceCombination combination = (SupportedSurfaceCombination) ((HashMap) this.first).get(cameraId);
        if (combination == null) {
            io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn(o.StringConcat.concat("No such camera id in supported combination list: ", cameraId));
            return null;
        }
        final DisplayInfoManager displayInfoManager = combination.displayInfoManager;
        // largestDisplaySize is measured again on every call instead of being kept from an earlier
        // one, and the preview size used just below depends on the current display information.
        displayInfoManager.largestDisplaySize = displayInfoManager.measureLargestDisplaySize();
        // When surfaceSizeDefinition already exists, only its third field is replaced with the
        // current displayInfoManager.getPreviewSize() value; the other fields are copied unchanged.
        if (combination.surfaceSizeDefinition == null) {
            combination.generateSurfaceSizeDefinition();
        }
        else {
            final Size previewSize = combination.displayInfoManager.getPreviewSize();
            final androidx.camera.core.impl.SurfaceSizeDefinition surfaceSizes = combination.surfaceSizeDefinition;
            combination.surfaceSizeDefinition = new androidx.camera.core.impl.SurfaceSizeDefinition(surfaceSizes.analysisSize, surfaceSizes.s720pSizeMap, previewSize, surfaceSizes.s1440pSizeMap,
                    surfaceSizes.recordSize, surfaceSizes.maximumSizeMap, surfaceSizes.ultraMaximumSizeMap);
        }
        // newUseCaseConfigs fixes an index for each config. priorityOrder and bestSizes are
        // expressed through these indices, so this list must not be reordered after this point.
        final ArrayList newUseCaseConfigs = new ArrayList<>(useCaseConfigsToSizes.keySet());
        final ArrayList priorityOrder = new ArrayList<>();
        final ArrayList priorities = new ArrayList<>();
        // Collects each distinct surface occupancy priority. A config without the option counts as
        // priority 0.
        for (int i = 0; i < newUseCaseConfigs.size(); ++i) {
            final Integer priority = (Integer) ((UseCaseConfig) newUseCaseConfigs.get(i)).retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, zero);
            priority.getClass();
            if (!priorities.contains(priority)) {
                priorities.add(priority);
            }
        }
        // Sorting and then reversing gives descending order. Example: priorities 1, 3 and 0 become
        // [3, 1, 0].
        Collections.sort(priorities);
        Collections.reverse(priorities);
        // indices of the new use cases, highest priority first
        for (int j = 0; j < priorities.size(); ++j) {
            final int priority = (Integer) priorities.get(j);
            for (int k = 0; k < newUseCaseConfigs.size(); ++k) {
                final ReadableConfig config = (UseCaseConfig) newUseCaseConfigs.get(k);
                if (priority == ((Integer) config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, zero)).intValue()) {
                    // Configs that share a priority keep their order from newUseCaseConfigs. With
                    // configs A(1), B(3) and C(1), priorityOrder is [1, 0, 2].
                    priorityOrder.add(Integer.valueOf(newUseCaseConfigs.indexOf(config)));
                }
            }
        }
        final DynamicRangeResolver dynamicRangeResolver = combination.dynamicRangeResolver;
        final androidx.camera.core.impl.MultiRoleHolder dynamicRanges = (androidx.camera.core.impl.MultiRoleHolder) dynamicRangeResolver.dynamicRanges;
        // The LinkedHashSet drops duplicates, so two attached surfaces with the same range apply
        // that constraint only once.
        final LinkedHashSet attachedDynamicRanges = new LinkedHashSet();
        for (int i = 0; i < attachedSurfaces.size(); ++i) {
            attachedDynamicRanges.add(((androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i)).dynamicRange);
        }
        // The constrained set starts as every range the camera supports. It is then passed through
        // DynamicRangeResolver.updateConstraints once for each range already in use by an attached
        // surface.
        final Set supportedDynamicRanges = ((q.DynamicRangeProfilesCompatImpl) dynamicRanges.value).getSupportedDynamicRanges();
        final HashSet constrainedRanges = new HashSet<>(supportedDynamicRanges);
        final Iterator attachedIterator = attachedDynamicRanges.iterator();
        while (attachedIterator.hasNext()) {
            DynamicRangeResolver.updateConstraints(constrainedRanges, (v.DynamicRange) attachedIterator.next(), dynamicRanges);
        }
        // Use cases go into three groups. UNSPECIFIED is one group. Encoding 0 with bit depth 0,
        // or an encoding other than 0 and 2 with a nonzero bit depth, counts as specified.
        // Everything else is partly specified: encoding 2, encoding 1 with bit depth 0, or
        // encoding 0 with bit depth 10.
        final ArrayList specifiedUseCases = new ArrayList<>();
        final ArrayList partlySpecifiedUseCases = new ArrayList<>();
        final ArrayList unspecifiedUseCases = new ArrayList<>();
        for (int i = 0; i < priorityOrder.size(); ++i) {
            final ReadableConfig config = (UseCaseConfig) newUseCaseConfigs.get((Integer) priorityOrder.get(i));
            final v.DynamicRange requested = (v.DynamicRange) config.retrieveOption(androidx.camera.core.impl.ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, unspecified);
            requested.getClass();
            if (requested.equals(unspecified)) {
                unspecifiedUseCases.add(config);
            }
            else {
                final int encoding = requested.encoding;
                final int bitDepth = requested.bitDepth;
                if (encoding != 2 && (encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                    specifiedUseCases.add(config);
                }
                else {
                    partlySpecifiedUseCases.add(config);
                }
            }
        }
        final HashMap resolvedDynamicRanges = new HashMap<>();
        final LinkedHashSet newDynamicRanges = new LinkedHashSet();
        // Resolution order is specified, then partly specified, then unspecified, each group kept
        // in priority order. Fixed requests therefore narrow the constraints before flexible
        // requests choose.
        final ArrayList orderedUseCases = new ArrayList<>();
        orderedUseCases.addAll(specifiedUseCases);
        orderedUseCases.addAll(partlySpecifiedUseCases);
        orderedUseCases.addAll(unspecifiedUseCases);
        for (int i = 0; i < orderedUseCases.size(); ++i) {
            final ReadableConfig config = (UseCaseConfig) orderedUseCases.get(i);
            final v.DynamicRange requested = (v.DynamicRange) config.retrieveOption(androidx.camera.core.impl.ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE, unspecified);
            requested.getClass();
            // The target name is read only for the log and error messages.
            final String useCaseName = (String) config.retrieveOption(a0.TargetConfig.OPTION_TARGET_NAME);
            final v.DynamicRange sdr = v.DynamicRange.SDR;
            v.DynamicRange resolved;
            resolve: {
                // A request that passes requested.isFullySpecified() is accepted only if it is in
                // the constrained set itself. No substitute is searched for.
                if (!requested.isFullySpecified()) {
                    final int encoding = requested.encoding;
                    final int bitDepth = requested.bitDepth;
                    // Encoding 1 with bit depth 0 resolves straight to SDR when SDR is still
                    // allowed, and to no range otherwise.
                    if (encoding == 1 && bitDepth == 0) {
                        if (!constrainedRanges.contains(sdr)) {
                            resolved = null;
                        }
                        else {
                            resolved = sdr;
                        }
                    }
                    else {
                        // Other partial requests first try to reuse a range that an attached
                        // surface already has.
                        resolved = DynamicRangeResolver.findSupportedHdrMatch(requested, attachedDynamicRanges, constrainedRanges);
                        if (resolved != null) {
                            CameraLog.debug("DynamicRangeResolver", "Resolved dynamic range for use case " + useCaseName
                                    + " from existing attached surface.\n" + requested + "\n->\n" + resolved);
                        }
                        else {
                            // Second choice: a range already picked for an earlier use case in
                            // this same call, taken from newDynamicRanges.
                            resolved = DynamicRangeResolver.findSupportedHdrMatch(requested, newDynamicRanges, constrainedRanges);
                            if (resolved != null) {
                                CameraLog.debug("DynamicRangeResolver", "Resolved dynamic range for use case " + useCaseName
                                        + " from concurrently bound use case.\n" + requested + "\n->\n" + resolved);
                            }
                            else if (!DynamicRangeResolver.canResolveWithinConstraints(requested, sdr, constrainedRanges)) {
                                // For encoding 2 with bit depth 10 or 0, the value from
                                // DynamicRangeConversions.getRecommendedTenBitDynamicRange is
                                // tried first on API 33 and above, then DynamicRange.HLG_10_BIT.
                                // The log says "recommended" only when the result equals the
                                // first.
                                if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                                    final LinkedHashSet tenBitRanges = new LinkedHashSet();
                                    v.DynamicRange recommended;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        recommended = DynamicRangeConversions.getRecommendedTenBitDynamicRange((p.CameraCharacteristicsCompat) dynamicRangeResolver.characteristics);
                                        if (recommended != null) {
                                            tenBitRanges.add(recommended);
                                        }
                                    }
                                    else {
                                        recommended = null;
                                    }
                                    tenBitRanges.add(v.DynamicRange.HLG_10_BIT);
                                    resolved = DynamicRangeResolver.findSupportedHdrMatch(requested, tenBitRanges, constrainedRanges);
                                    if (resolved != null) {
                                        CameraLog.debug("DynamicRangeResolver",
                                                o.StringConcat.concatToBuilder("Resolved dynamic range for use case ", useCaseName, " from ",
                                                resolved.equals(recommended) ? "recommended" : "required",
                                                " 10-bit supported dynamic range.\n").append(requested).append("\n->\n")
                                                .append(resolved).toString());
                                        break resolve;
                                    }
                                }
                                // Last resort: the first constrained range other than sdr that
                                // DynamicRangeResolver.canResolve accepts. HashSet iteration order
                                // decides which one that is when several qualify.
                                final Iterator candidates = constrainedRanges.iterator();
                                while (candidates.hasNext()) {
                                    resolved = (v.DynamicRange) candidates.next();
                                    x.CameraCoreUtils.checkState("Candidate dynamic range must be fully specified.", resolved.isFullySpecified());
                                    if (!resolved.equals(sdr) && DynamicRangeResolver.canResolve(requested, resolved)) {
                                        CameraLog.debug("DynamicRangeResolver", "Resolved dynamic range for use case " + useCaseName
                                                + " from validated dynamic range constraints or supported HDR dynamic ranges.\n"
                                                + requested + "\n->\n" + resolved);
                                        break resolve;
                                    }
                                }
                                resolved = null;
                            }
                            else {
                                // canResolveWithinConstraints accepted SDR for this request, so
                                // SDR is used without searching the HDR ranges.
                                CameraLog.debug("DynamicRangeResolver", "Resolved dynamic range for use case " + useCaseName
                                        + " to no compatible HDR dynamic ranges.\n" + requested + "\n->\n" + sdr);
                                resolved = sdr;
                            }
                        }
                    }
                }
                else if (constrainedRanges.contains(requested)) {
                    // A fully specified request is taken exactly as it is, and only when it is
                    // still in the constrained set.
                    resolved = requested;
                }
                else {
                    resolved = null;
                }
            }
            // Each resolved range is passed through the same DynamicRangeResolver.updateConstraints
            // call used for the attached ranges before the next use case is resolved. Later use
            // cases are therefore checked against a set that already reflects earlier choices,
            // which makes the order matter. Ranges not already attached are also collected so later
            // use cases can match them.
            if (resolved != null) {
                DynamicRangeResolver.updateConstraints(constrainedRanges, resolved, dynamicRanges);
                resolvedDynamicRanges.put(config, resolved);
                if (!attachedDynamicRanges.contains(resolved)) {
                    newDynamicRanges.add(resolved);
                }
                continue;
            }
            // Every unresolved use case ends here with an exception that lists the supported set
            // and the current constrained set, so this method never continues with a use case that
            // has no range.
            final String failedUseCase = (String) config.retrieveOption(a0.TargetConfig.OPTION_TARGET_NAME);
            final String supportedText = TextUtils.join("\n  ", supportedDynamicRanges);
            final String constrainedText = TextUtils.join("\n  ", constrainedRanges);
            throw new IllegalArgumentException("Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  "
                    + failedUseCase + "\nRequested dynamic range:\n  " + requested + "\nSupported dynamic ranges:\n  "
                    + supportedText + "\nConstrained set of concurrent dynamic ranges:\n  " + constrainedText);
        }
        // The required bit depth is 10 as soon as any resolved range has bit depth 10, and 8
        // otherwise, including when no ranges were resolved.
        final Iterator resolvedIterator = resolvedDynamicRanges.values().iterator();
        int requiredBitDepth;
        while (true) {
            if (!resolvedIterator.hasNext()) {
                requiredBitDepth = 8;
                break;
            }
            if (((v.DynamicRange) resolvedIterator.next()).bitDepth == 10) {
                requiredBitDepth = 10;
                break;
            }
        }
        // Ten-bit ranges are allowed only in camera mode 0. Example: mode 1 with a 10-bit range
        // throws with the text CONCURRENT_CAMERA, mode 2 gives ULTRA_HIGH_RESOLUTION_CAMERA, and
        // any other nonzero mode gives DEFAULT.
        if (cameraMode != 0 && requiredBitDepth == 10) {
            throw new IllegalArgumentException(o.StringConcat.concat("Camera device id is ", combination.cameraId,
                    ". 10 bit dynamic range is not currently supported in ",
                    cameraMode != 1 ? cameraMode != 2 ? "DEFAULT" : "ULTRA_HIGH_RESOLUTION_CAMERA" : "CONCURRENT_CAMERA",
                    " camera mode."));
        }
        // featureSettings carries the mode and the bit depth into every later checkSupported and
        // stream-use-case query.
        final o.FeatureSettings featureSettings = new o.FeatureSettings(cameraMode, requiredBitDepth);
        final ArrayList surfaceConfigs = new ArrayList<>();
        for (int i = 0; i < attachedSurfaces.size(); ++i) {
            surfaceConfigs.add(((androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i)).surfaceConfig);
        }
        final x.CompareSizesByArea sizeComparator = new x.CompareSizesByArea(false);
        final Iterator configIterator = useCaseConfigsToSizes.keySet().iterator();
        while (configIterator.hasNext()) {
            final androidx.camera.core.impl.ImageInputConfig config = (UseCaseConfig) configIterator.next();
            final List sizes = (List) useCaseConfigsToSizes.get(config);
            // A missing entry and an empty list are treated alike, and both fail this check.
            final boolean hasSizes = sizes != null && !sizes.isEmpty();
            x.CameraCoreUtils.checkArgument("No available output size is found for " + config + ".", hasSizes);
            // Each use case is first checked with its minimum size under the
            // CompareSizesByArea(false) comparator. If the combination fails even then, null is
            // returned before any arrangement is searched. An empty size list fails the
            // CameraCoreUtils.checkArgument check just before.
            final Size minSize = Collections.min(sizes, sizeComparator);
            final int format = config.getInputFormat();
            surfaceConfigs.add(androidx.camera.core.impl.SurfaceConfig.transformSurfaceConfig(featureSettings.cameraMode, format, minSize, combination.getUpdatedSurfaceSizeDefinitionByFormat(format)));
        }
        // supported reflects only the attached surfaces plus one minimum-size surface per new use
        // case.
        final boolean supported = combination.checkSupported(featureSettings, surfaceConfigs);
        if (!supported) {
            z2_2.logWarning("No supported surface combination is found for camera device - Id : ", combination.cameraId,
                    ".  May be attempting to bind too many use cases. Existing surfaces: ", attachedSurfaces,
                    " New configs: ", newUseCaseConfigs);
            return null;
        }
        // intersect the target frame rates of the attached surfaces and the new use cases
        Range targetFrameRate = null;
        for (int i = 0; i < attachedSurfaces.size(); ++i) {
            final Range attachedRange = ((androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i)).targetFrameRate;
            // The first attached surface seeds the target, even when its range is null. Example:
            // [15, 30] and then [24, 60] give [24, 30]. A later [60, 60] does not overlap, so the
            // IllegalArgumentException is ignored and [24, 30] stays.
            if (targetFrameRate == null) {
                targetFrameRate = attachedRange;
                continue;
            }
            if (attachedRange != null) {
                try {
                    targetFrameRate = targetFrameRate.intersect(attachedRange);
                }
                catch (IllegalArgumentException ex) {
                }
            }
        }
        // New use cases narrow the target in priority order. A null target takes the use case's
        // range. A null or non-overlapping use-case range is skipped. A higher-priority range
        // therefore wins when two of them do not overlap.
        for (int i = 0; i < priorityOrder.size(); ++i) {
            Range useCaseRange = (Range) ((UseCaseConfig) newUseCaseConfigs.get((Integer) priorityOrder.get(i))).retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, null);
            if (targetFrameRate != null) {
                if (useCaseRange == null) {
                    continue;
                }
                try {
                    useCaseRange = targetFrameRate.intersect(useCaseRange);
                }
                catch (IllegalArgumentException ex) {
                    continue;
                }
            }
            targetFrameRate = useCaseRange;
        }
        // Keeps one size per pair of size class and maximum fps. A size whose class already has a
        // size with the same fps is dropped, and the first such size in the caller's order
        // survives.
        final HashMap filteredSizes = new HashMap<>();
        final Iterator keyIterator = useCaseConfigsToSizes.keySet().iterator();
        while (keyIterator.hasNext()) {
            final androidx.camera.core.impl.ImageInputConfig config = (UseCaseConfig) keyIterator.next();
            final ArrayList sizesForConfig = new ArrayList<>();
            final HashMap fpsBySizeClass = new HashMap<>();
            for (final Size candidate : (List<Size>) useCaseConfigsToSizes.get(config)) {
                final int format = config.getInputFormat();
                // The size class comes from transformSurfaceConfig with the same cameraMode and
                // size definition that checkSupported uses.
                final ConfigSize sizeClass = androidx.camera.core.impl.SurfaceConfig.transformSurfaceConfig(featureSettings.cameraMode, format, candidate,
                        combination.getUpdatedSurfaceSizeDefinitionByFormat(format)).configSize;
                int maxFps;
                if (targetFrameRate != null) {
                    final p.CameraCharacteristicsCompat cameraCharacteristics = combination.characteristics;
                    maxFps = 0;
                    try {
                        // The minimum frame duration is in nanoseconds. Example: 33,333,333 ns
                        // gives 1E09 / 33,333,333 = 30 fps. A failed lookup leaves maxFps at 0.
                        maxFps = (int) (1E09
                                / cameraCharacteristics.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                                .getOutputMinFrameDuration(format, candidate));
                    }
                    catch (Exception ex) {
                    }
                }
                else {
                    // Without a target every size gets the same Integer.MAX_VALUE, so only the
                    // first size of each size class is kept.
                    maxFps = Integer.MAX_VALUE;
                }
                Set seenFps = (Set) fpsBySizeClass.get(sizeClass);
                if (seenFps == null) {
                    seenFps = new HashSet<>();
                    fpsBySizeClass.put(sizeClass, seenFps);
                }
                if (!seenFps.contains(maxFps)) {
                    sizesForConfig.add(candidate);
                    seenFps.add(maxFps);
                }
            }
            filteredSizes.put(config, sizesForConfig);
        }
        final ArrayList sizesPerUseCase = new ArrayList<>();
        // Builds the size lists in priority order. Position i of every arrangement then belongs to
        // the use case at priorityOrder[i].
        for (int i = 0; i < priorityOrder.size(); ++i) {
            final androidx.camera.core.impl.ImageInputConfig config = (UseCaseConfig) newUseCaseConfigs.get((Integer) priorityOrder.get(i));
            List sizes = (List) filteredSizes.get(config);
            final int format = config.getInputFormat();
            final SharedCameraHelper sharedCameraHelper = combination.sharedCameraHelper;
            final p.CameraCharacteristicsCompat cameraCharacteristics = combination.characteristics;
            sharedCameraHelper.getClass();
            final r.AspectRatioLegacyApi21Quirk deviceQuirk = (r.AspectRatioLegacyApi21Quirk) r.Quirks.DEVICE_QUIRKS.get(r.AspectRatioLegacyApi21Quirk.class);
            final r.Nexus4AndroidLTargetAspectRatioQuirk cameraQuirk = (r.Nexus4AndroidLTargetAspectRatioQuirk) v.DebugAndQuirkUtils.getCameraQuirks(cameraCharacteristics).get(r.Nexus4AndroidLTargetAspectRatioQuirk.class);
            final n6.ResolutionCorrector resolutionCorrector = combination.resolutionCorrector;
            // Every other format is treated as PRIV.
            final ConfigType configType = format == ImageFormat.YUV_420_888 ? ConfigType.YUV : format == ImageFormat.JPEG ? ConfigType.JPEG : format == ImageFormat.RAW_SENSOR ? ConfigType.RAW : ConfigType.PRIV;
            // With the extra-cropping quirk active and a verified resolution known for this format
            // type, that size moves to the front. The other sizes keep their order and the
            // verified size is not duplicated.
            if (resolutionCorrector.extraCroppingQuirk != null) {
                final Size preferredSize = r.ExtraCroppingQuirk.getVerifiedResolution(configType);
                if (preferredSize != null) {
                    final ArrayList reordered = new ArrayList<>();
                    reordered.add(preferredSize);
                    for (final Size size : (List<Size>) sizes) {
                        if (!size.equals(preferredSize)) {
                            reordered.add(size);
                        }
                    }
                    sizes = reordered;
                }
            }
            sizesPerUseCase.add(sizes);
        }
        // The number of arrangements is the product of the list sizes. Example: 3 sizes and 2
        // sizes give 6. Any empty list makes the product 0, which returns null just below.
        int arrangementCount = 1;
        for (int i = 0; i < sizesPerUseCase.size(); ++i) {
            arrangementCount *= ((List) sizesPerUseCase.get(i)).size();
        }
        if (arrangementCount == 0) {
            io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn("Failed to find supported resolutions.");
            return null;
        }
        // every combination of one size per use case
        final ArrayList arrangements = new ArrayList<>();
        for (int i = 0; i < arrangementCount; ++i) {
            arrangements.add(new ArrayList());
        }
        // Mixed-radix enumeration. Example: lists [A, B, C] and [x, y] give count 6. The first
        // pass uses step 2 and span 6, so k % 6 / 2 yields A A B B C C. The second uses step 1 and
        // span 2, giving x y x y x y. The arrangements are (A,x), (A,y), (B,x), (B,y), (C,x),
        // (C,y).
        int step = arrangementCount / ((List) sizesPerUseCase.get(0)).size();
        int span = arrangementCount;
        for (int i = 0; i < sizesPerUseCase.size(); ++i) {
            final List sizes = (List) sizesPerUseCase.get(i);
            for (int k = 0; k < arrangementCount; ++k) {
                ((List) arrangements.get(k)).add((Size) sizes.get(k % span / step));
            }
            final int previousStep = step;
            if (i < sizesPerUseCase.size() - 1) {
                step = previousStep / ((List) sizesPerUseCase.get(i + 1)).size();
                span = previousStep;
            }
            else {
                step = previousStep;
            }
        }
        // attachedStreamSpecs stays empty unless the stream-use-case path below rewrites attached
        // surfaces.
        final HashMap attachedStreamSpecs = new HashMap<>();
        final HashMap useCaseStreamSpecs = new HashMap<>();
        final HashMap surfaceIndexToAttached = new HashMap<>();
        final HashMap surfaceIndexToUseCase = new HashMap<>();
        final androidx.camera.core.impl.ConfigOption streamUseCaseOption = o.StreamUseCaseUtil.STREAM_USE_CASE_STREAM_SPEC_OPTION;
        int streamUseCaseFound = 0;
        // If any attached surface or new config already passes
        // StreamUseCaseUtil.isZeroShutterLagCapture, the stream-use-case search below is skipped
        // entirely.
        for (int i = 0; i < attachedSurfaces.size(); ++i) {
            final androidx.camera.core.impl.AttachedSurfaceInfo attached = (androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i);
            // Only the first capture type of each attached surface is checked. An attached surface
            // with an empty captureTypes list fails here with IndexOutOfBoundsException.
            final CaptureType captureType = attached.captureTypes.get(0);
            if (o.StreamUseCaseUtil.isZeroShutterLagCapture(attached.implementationOptions, captureType)) {
                streamUseCaseFound = 1;
                break;
            }
        }
        if (streamUseCaseFound == 0) {
            for (int i = 0; i < newUseCaseConfigs.size(); ++i) {
                final UseCaseConfig config = (UseCaseConfig) newUseCaseConfigs.get(i);
                if (o.StreamUseCaseUtil.isZeroShutterLagCapture(config, config.getCaptureType())) {
                    streamUseCaseFound = 1;
                    break;
                }
            }
        }
        // existingMaxFps is the lowest fps ceiling among attached surfaces. It stays
        // Integer.MAX_VALUE with no attached surfaces and becomes 0 when a duration lookup fails.
        int existingMaxFps = Integer.MAX_VALUE;
        for (int i = 0; i < attachedSurfaces.size(); ++i) {
            final androidx.camera.core.impl.AttachedSurfaceInfo attached = (androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i);
            final int format = attached.imageFormat;
            final Size resolution = attached.size;
            final p.CameraCharacteristicsCompat cameraCharacteristics = combination.characteristics;
            int fps = 0;
            try {
                fps = (int) (1E09
                        / cameraCharacteristics.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputMinFrameDuration(format, resolution));
            }
            catch (Exception ex) {
            }
            existingMaxFps = Math.min(existingMaxFps, fps);
        }
        List streamUseCaseSurfaces;
        // The search runs only when combination.isStreamUseCaseSupported is set and no stream use
        // case was found above. It looks for the first arrangement whose surfaces from
        // combination.getOrderedSupportedStreamUseCaseSurfaceConfigList all pass the checks below.
        if (combination.isStreamUseCaseSupported && streamUseCaseFound == 0) {
            streamUseCaseSurfaces = null;
            search:
            for (int i = 0; i < arrangements.size(); ++i) {
                final List arrangement = (List) arrangements.get(i);
                // getSurfaceConfigListAndFpsCeiling also fills surfaceIndexToAttached and
                // surfaceIndexToUseCase for this arrangement, and the eligibility loop below reads
                // them by surface index.
                streamUseCaseSurfaces = combination.getOrderedSupportedStreamUseCaseSurfaceConfigList(featureSettings, (List) combination.getSurfaceConfigListAndFpsCeiling(cameraMode, attachedSurfaces,
                        arrangement, newUseCaseConfigs, priorityOrder, existingMaxFps, surfaceIndexToAttached,
                        surfaceIndexToUseCase).first);
                if (streamUseCaseSurfaces != null) {
                    for (int k = 0; k < streamUseCaseSurfaces.size(); ++k) {
                        final long streamUseCase = ((androidx.camera.core.impl.SurfaceConfig) streamUseCaseSurfaces.get(k)).streamUseCase;
                        // An attached surface with more than one capture type is checked as
                        // STREAM_SHARING together with its full list of types.
                        if (surfaceIndexToAttached.containsKey(k)) {
                            final ArrayList captureTypes = ((androidx.camera.core.impl.AttachedSurfaceInfo) surfaceIndexToAttached.get(k)).captureTypes;
                            if (o.StreamUseCaseUtil.isEligibleCaptureType(captureTypes.size() == 1 ? (CaptureType) captureTypes.get(0) : CaptureType.STREAM_SHARING,
                                    streamUseCase, captureTypes)) {
                                continue;
                            }
                        }
                        else {
                            if (!surfaceIndexToUseCase.containsKey(k)) {
                                io.flutter.plugins.firebase.firestore.MultiHandlerLog.error("SurfaceConfig does not map to any use case");
                                return null;
                            }
                            final UseCaseConfig config = (UseCaseConfig) surfaceIndexToUseCase.get(k);
                            // A new STREAM_SHARING use case passes its own capture-type list. Any
                            // other use case passes an empty list.
                            if (o.StreamUseCaseUtil.isEligibleCaptureType(config.getCaptureType(), streamUseCase,
                                    config.getCaptureType() == CaptureType.STREAM_SHARING ? (List) ((g0.StreamSharingConfig) config).retrieveOption(g0.StreamSharingConfig.OPTION_CAPTURE_TYPES)
                                    : Collections.EMPTY_LIST)) {
                                continue;
                            }
                        }
                        streamUseCaseSurfaces = null;
                        break;
                    }
                }
                if (streamUseCaseSurfaces != null) {
                    final p.CameraCharacteristicsCompat cameraCharacteristics = combination.characteristics;
                    // Below API 33, or when the camera lists no available stream use cases, the
                    // candidate is dropped at the assignment that follows. On API 33 and above it
                    // is kept only when every surface's stream use case is in the available set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final long[] availableUseCases = cameraCharacteristics.getCharacteristic(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (availableUseCases != null && availableUseCases.length != 0) {
                            final HashSet available = new HashSet<>();
                            for (final long useCase : availableUseCases) {
                                available.add(useCase);
                            }
                            final Iterator surfaceIterator = streamUseCaseSurfaces.iterator();
                            do {
                                if (!surfaceIterator.hasNext()) {
                                    break search;
                                }
                            } while (available.contains(((androidx.camera.core.impl.SurfaceConfig) surfaceIterator.next()).streamUseCase));
                        }
                    }
                    streamUseCaseSurfaces = null;
                }
                // The maps are cleared only before the next arrangement is tried. A break out of
                // search leaves them holding the chosen arrangement's mapping, which the specs at
                // the end rely on.
                surfaceIndexToAttached.clear();
                surfaceIndexToUseCase.clear();
            }
            if (streamUseCaseSurfaces == null && !supported) {
                z2_2.logWarning("No supported surface combination is found for camera device - Id : ", combination.cameraId,
                        ".  May be attempting to bind too many use cases. Existing surfaces: ", attachedSurfaces,
                        " New configs: ", newUseCaseConfigs);
                return null;
            }
        }
        else {
            streamUseCaseSurfaces = null;
        }
        // choose the arrangement with the highest frame rate, preferring one that reaches the target
        int foundSupported = 0;
        int foundStreamSupported = 0;
        int bestFps = Integer.MAX_VALUE;
        List bestSizes = null;
        List bestStreamSizes = null;
        int bestStreamFps = Integer.MAX_VALUE;
        // bestFps is reset to the carried-over best at the end of each pass. Inside a pass it
        // briefly holds this arrangement's rate from combination.getSurfaceConfigListAndFpsCeiling.
        // Integer.MAX_VALUE means nothing has been chosen yet.
        for (int i = 0; i < arrangements.size(); ++i) {
            final List arrangement = (List) arrangements.get(i);
            int previousBestFps = bestFps;
            final Pair surfacesAndFps = combination.getSurfaceConfigListAndFpsCeiling(cameraMode, attachedSurfaces, arrangement, newUseCaseConfigs, priorityOrder,
                    existingMaxFps, null, null);
            final List arrangementSurfaces = (List) surfacesAndFps.first;
            bestFps = (Integer) surfacesAndFps.second;
            int meetsTarget;
            // An arrangement fails the target only when a target exists, its ceiling is below the
            // target's lower bound, and the attached surfaces would allow more. Example: a target
            // of [30, 30], existingMaxFps 60 and a ceiling of 24 fail, while an existingMaxFps of
            // 24 would pass.
            if (targetFrameRate != null && existingMaxFps > bestFps && bestFps < ((Integer) targetFrameRate.getLower()).intValue()) {
                meetsTarget = 0;
            }
            else {
                meetsTarget = 1;
            }
            if (foundSupported == 0 && combination.checkSupported(featureSettings, arrangementSurfaces)) {
                // Until some arrangement meets the target, the faster one is kept. The first
                // supported arrangement that meets the target then fixes the choice, and no later
                // arrangement replaces it.
                if (previousBestFps == Integer.MAX_VALUE || previousBestFps < bestFps) {
                    previousBestFps = bestFps;
                    bestSizes = arrangement;
                }
                // When the stream-use-case choice has already met the target, this arrangement
                // completes both choices and the loop stops.
                if (meetsTarget != 0) {
                    if (foundStreamSupported != 0) {
                        bestSizes = arrangement;
                        break;
                    }
                    previousBestFps = bestFps;
                    foundSupported = 1;
                    bestSizes = arrangement;
                }
            }
            // The stream-use-case choice follows the same rules, but only for arrangements that
            // combination.getOrderedSupportedStreamUseCaseSurfaceConfigList accepts. Once both
            // choices meet the target, the loop stops. bestFps is restored to the regular choice's
            // rate so the two rates can be compared afterwards.
            if (streamUseCaseSurfaces != null && foundStreamSupported == 0 && combination.getOrderedSupportedStreamUseCaseSurfaceConfigList(featureSettings, arrangementSurfaces) != null) {
                // The stream-use-case ranking mirrors the regular one: the best ceiling is kept
                // until an arrangement meets the target.
                if (bestStreamFps == Integer.MAX_VALUE || bestStreamFps < bestFps) {
                    bestStreamFps = bestFps;
                    bestStreamSizes = arrangement;
                }
                if (meetsTarget != 0) {
                    if (foundSupported != 0) {
                        bestStreamFps = bestFps;
                        // bestFps is set back to the regular choice's rate before the break, so
                        // the comparison after the loop sees the regular rate in bestFps and the
                        // stream rate in bestStreamFps.
                        bestFps = previousBestFps;
                        bestStreamSizes = arrangement;
                        break;
                    }
                    bestStreamFps = bestFps;
                    foundStreamSupported = 1;
                    bestStreamSizes = arrangement;
                }
            }
            bestFps = previousBestFps;
        }
        // No arrangement passed checkSupported. The exception message includes the camera id and
        // the hardware level.
        if (bestSizes == null) {
            throw new IllegalArgumentException("No supported surface combination is found for camera device - Id : "
                    + combination.cameraId + " and Hardware level: " + combination.hardwareLevel
                    + ". May be the specified resolution is too large and not supported. Existing surfaces: "
                    + attachedSurfaces + " New configs: " + newUseCaseConfigs);
        }
        Range targetFpsRange;
        if (targetFrameRate != null) {
            // The AE range is chosen only when a target frame rate exists. A camera without listed
            // AE ranges gets FRAME_RATE_RANGE_UNSPECIFIED.
            final Range[] availableRanges = (Range[]) combination.characteristics.getCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (availableRanges == null) {
                targetFpsRange = androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            }
            else {
                // The target is capped at the chosen ceiling. Example: a target of [30, 60] with
                // bestFps 30 gives [30, 30].
                final Integer clampedLower = Math.min(((Integer) targetFrameRate.getLower()).intValue(), bestFps);
                final Integer clampedUpper = Math.min(((Integer) targetFrameRate.getUpper()).intValue(), bestFps);
                final Range clamped = new Range<>(clampedLower, clampedUpper);
                targetFpsRange = androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                int bestOverlap = 0;
                for (final Range candidate : availableRanges) {
                    final Integer candidateLower = (Integer) candidate.getLower();
                    // Ranges whose lower bound is above the ceiling are never considered. The
                    // first range that passes becomes the default choice.
                    if (bestFps >= candidateLower.intValue()) {
                        if (targetFpsRange.equals(androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED)) {
                            targetFpsRange = candidate;
                        }
                        // An exact match with the capped target wins at once. Example: ranges [15,
                        // 30], [30, 30] and [7, 60] with a cap of [30, 30] end at [30, 30].
                        if (candidate.equals(clamped)) {
                            targetFpsRange = candidate;
                            break;
                        }
                        overlapCheck: {
                            int overlap;
                            try {
                                overlap = SupportedSurfaceCombination.getRangeLength(candidate.intersect(clamped));
                            }
                            catch (IllegalArgumentException ex) {
                                break overlapCheck;
                            }
                            // The first range that overlaps the capped target replaces the default
                            // and sets bestOverlap, so later ranges are compared against it.
                            if (bestOverlap == 0) {
                                bestOverlap = overlap;
                                targetFpsRange = candidate;
                                continue;
                            }
                            // A candidate that overlaps less than the current best is skipped
                            // without the ratio comparison.
                            if (overlap < bestOverlap) {
                                continue;
                            }
                            try {
                                final double currentOverlap = SupportedSurfaceCombination.getRangeLength(targetFpsRange.intersect(clamped));
                                final int candidateIntersection = SupportedSurfaceCombination.getRangeLength(candidate.intersect(clamped));
                                final int candidateLength = SupportedSurfaceCombination.getRangeLength(candidate);
                                final double candidateOverlap = candidateIntersection;
                                final int currentLength = SupportedSurfaceCombination.getRangeLength(targetFpsRange);
                                final double candidateRatio = candidateOverlap / candidateLength;
                                final double currentRatio = currentOverlap / currentLength;
                                // The ratio is getRangeLength of the intersection over
                                // getRangeLength of the range itself. A larger intersection wins
                                // when at least half of the candidate lies inside, or when its
                                // ratio is no worse. An equal intersection goes to the higher
                                // ratio, then to the higher lower bound.
                                if (candidateOverlap > currentOverlap) {
                                    if (candidateRatio >= 0.5 || candidateRatio >= currentRatio) {
                                        targetFpsRange = candidate;
                                    }
                                }
                                else if (candidateOverlap == currentOverlap) {
                                    if (!(candidateRatio > currentRatio)) {
                                        if (candidateRatio == currentRatio && ((Integer) candidate.getLower()).intValue()
                                                > ((Integer) targetFpsRange.getLower()).intValue()) {
                                            targetFpsRange = candidate;
                                        }
                                    }
                                    else {
                                        targetFpsRange = candidate;
                                    }
                                }
                                else if (currentRatio < 0.5 && candidateRatio > currentRatio) {
                                    targetFpsRange = candidate;
                                }
                            }
                            catch (IllegalArgumentException ex) {
                                break overlapCheck;
                            }
                            try {
                                // After a comparison, bestOverlap is recomputed from whichever
                                // range now holds the choice.
                                bestOverlap = SupportedSurfaceCombination.getRangeLength(clamped.intersect(targetFpsRange));
                                continue;
                            }
                            catch (IllegalArgumentException ex) {
                            }
                        }
                        // Used only while no range has overlapped the capped target. The candidate
                        // is then compared with the current choice through getRangeDistance and
                        // getRangeLength.
                        if (bestOverlap == 0 && (SupportedSurfaceCombination.getRangeDistance(candidate, clamped) < SupportedSurfaceCombination.getRangeDistance(targetFpsRange, clamped)
                                || SupportedSurfaceCombination.getRangeDistance(candidate, clamped) == SupportedSurfaceCombination.getRangeDistance(targetFpsRange, clamped)
                                && (((Integer) candidate.getLower()).intValue() > ((Integer) targetFpsRange.getUpper()).intValue()
                                || SupportedSurfaceCombination.getRangeLength(candidate) < SupportedSurfaceCombination.getRangeLength(targetFpsRange)))) {
                            targetFpsRange = candidate;
                        }
                    }
                }
            }
        }
        else {
            targetFpsRange = null;
        }
        for (int i = 0; i < newUseCaseConfigs.size(); ++i) {
            final ReadableConfig config = (UseCaseConfig) newUseCaseConfigs.get(i);
            // bestSizes is in priority order. Example: with newUseCaseConfigs [P, I] and
            // priorityOrder [1, 0], I's size sits at position 0 and P's at position 1.
            final Size resolution = (Size) bestSizes.get(priorityOrder.indexOf(newUseCaseConfigs.indexOf(config)));
            if (resolution == null) {
                m4.NullChecks.throwNullPointer("Null resolution");
                return null;
            }
            final Range expectedRange = androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
            if (expectedRange == null) {
                m4.NullChecks.throwNullPointer("Null expectedFrameRateRange");
                return null;
            }
            // Every new config has an entry here, because each one was resolved or an exception
            // was thrown above.
            final v.DynamicRange dynamicRange = (v.DynamicRange) resolvedDynamicRanges.get(config);
            dynamicRange.getClass();
            // Only the stream use case, ZSL-disabled, capture mode and input format options are
            // copied into the spec's implementation options. All other config options stay out of
            // the StreamSpec.
            final androidx.camera.core.impl.MutableOptionsBundle options = androidx.camera.core.impl.MutableOptionsBundle.create();
            final androidx.camera.core.impl.ConfigOption streamUseCaseKey = n.Camera2ImplConfig.STREAM_USE_CASE_OPTION;
            if (config.containsOption(streamUseCaseKey)) {
                options.insertOption(streamUseCaseKey, (Long) config.retrieveOption(streamUseCaseKey));
            }
            final androidx.camera.core.impl.ConfigOption zslDisabledKey = UseCaseConfig.OPTION_ZSL_DISABLED;
            if (config.containsOption(zslDisabledKey)) {
                options.insertOption(zslDisabledKey, (Boolean) config.retrieveOption(zslDisabledKey));
            }
            final androidx.camera.core.impl.ConfigOption captureModeKey = androidx.camera.core.impl.ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE;
            if (config.containsOption(captureModeKey)) {
                options.insertOption(captureModeKey, (Integer) config.retrieveOption(captureModeKey));
            }
            final androidx.camera.core.impl.ConfigOption formatKey = androidx.camera.core.impl.ImageInputConfig.OPTION_INPUT_FORMAT;
            if (config.containsOption(formatKey)) {
                options.insertOption(formatKey, (Integer) config.retrieveOption(formatKey));
            }
            final n.Camera2ImplConfig implementationOptions = new n.Camera2ImplConfig(options, 19);
            // Without a target range, each spec uses the StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
            // default.
            final Range frameRateRange = targetFpsRange != null ? targetFpsRange : expectedRange;
            useCaseStreamSpecs.put(config, new androidx.camera.core.impl.StreamSpec(resolution, dynamicRange, frameRateRange,
                    implementationOptions));
        }
        // The stream-use-case rewrite is considered only when both choices have the same rate and
        // the same number of sizes. The loop then compares sizes position by position, and the
        // first difference leaves the regular specs unchanged.
        if (streamUseCaseSurfaces != null && bestFps == bestStreamFps && bestSizes.size() == bestStreamSizes.size()) {
            int index = 0;
            applyStreamUseCases:
            while (true) {
                if (index >= bestSizes.size()) {
                    final p.CameraCharacteristicsCompat cameraCharacteristics = combination.characteristics;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final ArrayList useCaseConfigs = new ArrayList<>(useCaseStreamSpecs.keySet());
                        for (int i = 0; i < attachedSurfaces.size(); ++i) {
                            ((androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i)).implementationOptions.getClass();
                        }
                        for (int i = 0; i < useCaseConfigs.size(); ++i) {
                            final androidx.camera.core.impl.StreamSpec streamSpec = (androidx.camera.core.impl.StreamSpec) useCaseStreamSpecs.get((UseCaseConfig) useCaseConfigs.get(i));
                            streamSpec.getClass();
                            streamSpec.implementationOptions.getClass();
                        }
                        // On API 33 and above, stream use cases already set in the configs are
                        // tried first. They are kept only if the rules below allow it and the
                        // camera lists every requested value.
                        final long[] availableUseCases = cameraCharacteristics.getCharacteristic(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                        if (availableUseCases != null && availableUseCases.length != 0) {
                            final HashSet available = new HashSet<>();
                            for (final long useCase : availableUseCases) {
                                available.add(useCase);
                            }
                            final HashSet requestedUseCases = new HashSet<>();
                            final Iterator surfaceIterator = attachedSurfaces.iterator();
                            int hasDefault;
                            int hasNonDefault;
                            // Only the first attached surface sets the starting flags. It marks a
                            // default when it has no stream use case or has the default value, and
                            // a non-default otherwise.
                            if (surfaceIterator.hasNext()) {
                                final androidx.camera.core.impl.AttachedSurfaceInfo attached = (androidx.camera.core.impl.AttachedSurfaceInfo) surfaceIterator.next();
                                final androidx.camera.core.impl.OptionsBundle attachedConfig = attached.implementationOptions;
                                final androidx.camera.core.impl.ConfigOption streamUseCaseKey = n.Camera2ImplConfig.STREAM_USE_CASE_OPTION;
                                if (!attachedConfig.containsOption(streamUseCaseKey) || ((Long) attached.implementationOptions.retrieveOption(streamUseCaseKey)).longValue() == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_DEFAULT) {
                                    hasNonDefault = 0;
                                    hasDefault = 1;
                                }
                                else {
                                    hasDefault = 0;
                                    hasNonDefault = 1;
                                }
                            }
                            else {
                                hasNonDefault = 0;
                                hasDefault = 0;
                            }
                            // Defaults and non-defaults may not mix. Example: one config without
                            // the option followed by one with a non-default value returns null at
                            // the hasDefault check.
                            for (int i = 0; i < useCaseConfigs.size(); ++i) {
                                final ReadableConfig config = (UseCaseConfig) useCaseConfigs.get(i);
                                final androidx.camera.core.impl.ConfigOption streamUseCaseKey = n.Camera2ImplConfig.STREAM_USE_CASE_OPTION;
                                if (!config.containsOption(streamUseCaseKey)) {
                                    if (hasNonDefault == 0) {
                                        hasDefault = 1;
                                        continue;
                                    }
                                    io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn("Either all use cases must have non-default stream use case assigned or none should have it");
                                    return null;
                                }
                                final Long useCase = (Long) config.retrieveOption(streamUseCaseKey);
                                if (useCase.longValue() == CameraMetadata.SCALER_AVAILABLE_STREAM_USE_CASES_DEFAULT) {
                                    if (hasNonDefault == 0) {
                                        hasDefault = 1;
                                        continue;
                                    }
                                    io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn("Either all use cases must have non-default stream use case assigned or none should have it");
                                    return null;
                                }
                                if (hasDefault != 0) {
                                    io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn("Either all use cases must have non-default stream use case assigned or none should have it");
                                    return null;
                                }
                                requestedUseCases.add(useCase);
                                hasNonDefault = 1;
                            }
                            // When every config has a non-default value and all of them are
                            // available, those values are applied to attached surfaces and specs.
                            // Otherwise execution falls through to the values found by the search.
                            if (hasDefault == 0) {
                                final Iterator requestedIterator = requestedUseCases.iterator();
                                do {
                                    if (!requestedIterator.hasNext()) {
                                        // every requested stream use case is available: keep them
                                        for (int i = 0; i < attachedSurfaces.size(); ++i) {
                                            final androidx.camera.core.impl.AttachedSurfaceInfo attached = (androidx.camera.core.impl.AttachedSurfaceInfo) attachedSurfaces.get(i);
                                            final androidx.camera.core.impl.OptionsBundle attachedConfig = attached.implementationOptions;
                                            // withStreamUseCase may return null, and that surface
                                            // then keeps no new spec.
                                            final n.Camera2ImplConfig streamOptions = o.StreamUseCaseUtil.withStreamUseCase(attachedConfig, (Long) attachedConfig.retrieveOption(n.Camera2ImplConfig.STREAM_USE_CASE_OPTION));
                                            if (streamOptions == null) {
                                                continue;
                                            }
                                            final Size resolution = attached.size;
                                            if (resolution == null) {
                                                m4.NullChecks.throwNullPointer("Null resolution");
                                                return null;
                                            }
                                            Range expectedRange = androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                            if (expectedRange == null) {
                                                m4.NullChecks.throwNullPointer("Null expectedFrameRateRange");
                                                return null;
                                            }
                                            final v.DynamicRange dynamicRange = attached.dynamicRange;
                                            if (dynamicRange == null) {
                                                m4.NullChecks.throwNullPointer("Null dynamicRange");
                                                return null;
                                            }
                                            // An attached surface keeps its own frame rate range
                                            // when it has one, instead of the
                                            // StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED default.
                                            final Range attachedRange = attached.targetFrameRate;
                                            if (attachedRange != null) {
                                                expectedRange = attachedRange;
                                            }
                                            attachedStreamSpecs.put(attached, new androidx.camera.core.impl.StreamSpec(resolution,
                                                    dynamicRange, expectedRange, streamOptions));
                                        }
                                        for (int i = 0; i < useCaseConfigs.size(); ++i) {
                                            final UseCaseConfig config = (UseCaseConfig) useCaseConfigs.get(i);
                                            final androidx.camera.core.impl.StreamSpec streamSpec = (androidx.camera.core.impl.StreamSpec) useCaseStreamSpecs.get(config);
                                            final androidx.camera.core.impl.OptionsBundle specOptions = streamSpec.implementationOptions;
                                            final n.Camera2ImplConfig streamOptions = o.StreamUseCaseUtil.withStreamUseCase(specOptions, (Long) specOptions.retrieveOption(n.Camera2ImplConfig.STREAM_USE_CASE_OPTION));
                                            if (streamOptions != null) {
                                                final a6.d_2 specBuilder = streamSpec.toBuilder();
                                                specBuilder.implementationOptions = streamOptions;
                                                useCaseStreamSpecs.put(config, specBuilder.build());
                                            }
                                        }
                                        break applyStreamUseCases;
                                    }
                                } while (available.contains((Long) requestedIterator.next()));
                            }
                        }
                    }
                    // Applies the stream use cases found by the search, using the index maps that
                    // were left in place when the search stopped on the chosen arrangement.
                    for (int i = 0; i < streamUseCaseSurfaces.size(); ++i) {
                        final long streamUseCase = ((androidx.camera.core.impl.SurfaceConfig) streamUseCaseSurfaces.get(i)).streamUseCase;
                        if (surfaceIndexToAttached.containsKey(i)) {
                            final androidx.camera.core.impl.AttachedSurfaceInfo attached = (androidx.camera.core.impl.AttachedSurfaceInfo) surfaceIndexToAttached.get(i);
                            final n.Camera2ImplConfig streamOptions = o.StreamUseCaseUtil.withStreamUseCase(attached.implementationOptions, streamUseCase);
                            if (streamOptions != null) {
                                final Size resolution = attached.size;
                                if (resolution == null) {
                                    m4.NullChecks.throwNullPointer("Null resolution");
                                    return null;
                                }
                                Range expectedRange = androidx.camera.core.impl.StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
                                if (expectedRange == null) {
                                    m4.NullChecks.throwNullPointer("Null expectedFrameRateRange");
                                    return null;
                                }
                                final v.DynamicRange dynamicRange = attached.dynamicRange;
                                if (dynamicRange == null) {
                                    m4.NullChecks.throwNullPointer("Null dynamicRange");
                                    return null;
                                }
                                final Range attachedRange = attached.targetFrameRate;
                                if (attachedRange != null) {
                                    expectedRange = attachedRange;
                                }
                                attachedStreamSpecs.put(attached, new androidx.camera.core.impl.StreamSpec(resolution, dynamicRange,
                                        expectedRange, streamOptions));
                            }
                        }
                        else {
                            if (!surfaceIndexToUseCase.containsKey(i)) {
                                io.flutter.plugins.firebase.firestore.MultiHandlerLog.error("SurfaceConfig does not map to any use case");
                                return null;
                            }
                            final UseCaseConfig config = (UseCaseConfig) surfaceIndexToUseCase.get(i);
                            final androidx.camera.core.impl.StreamSpec streamSpec = (androidx.camera.core.impl.StreamSpec) useCaseStreamSpecs.get(config);
                            final n.Camera2ImplConfig streamOptions = o.StreamUseCaseUtil.withStreamUseCase(streamSpec.implementationOptions, streamUseCase);
                            if (streamOptions != null) {
                                final a6.d_2 specBuilder = streamSpec.toBuilder();
                                specBuilder.implementationOptions = streamOptions;
                                useCaseStreamSpecs.put(config, specBuilder.build());
                            }
                        }
                    }
                    break;
                }
                // A size difference at any position skips the rewrite and keeps the regular specs.
                if (!((Size) bestSizes.get(index)).equals(bestStreamSizes.get(index))) {
                    break;
                }
                index++;
            }
        }
        // The second map contains only attached surfaces whose options the stream-use-case path
        // rewrote.
        return new Pair<>(useCaseStreamSpecs, attachedStreamSpecs);
    }

    /**
     * Saves the entry as JSON under the same keys readPersistedInstallation reads back.
     */
    public void writePersistedInstallation(final h6.PersistedInstallationEntry installation) {
        try {
            final JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key. Null strings are therefore absent
            // from the file, and reading them back falls to the null defaults.
            json.put("Fid", (Object) installation.firebaseInstallationId);
            // Status is stored as the enum's ordinal. Reordering RegistrationStatus constants
            // changes the meaning of files already on disk.
            json.put("Status", installation.registrationStatus.ordinal());
            json.put("AuthToken", (Object) installation.authToken);
            json.put("RefreshToken", (Object) installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", (Object) installation.fisError);
            final a5.FirebaseApp app = (a5.FirebaseApp) this.second;
            app.checkNotDeleted();
            // The JSON is written to a temporary file in the same directory and then renamed over
            // the real file, so a reader never sees a half-written file. JSON and IO failures are
            // swallowed, and the previous file is kept; a temporary file that failed to write is
            // deleted.
            final File tempFile = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.getFilesDir());
            // The bytes are written as UTF-8. On a write failure the temporary file is deleted
            // before the exception is rethrown to the outer catch.
            try (final FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                fileOutputStream.write(json.toString().getBytes("UTF-8"));
            } catch (IOException ex) {
                tempFile.delete();
                throw ex;
            }
            // renameTo targets the same file that getPersistedInstallationFile returns, so reads
            // and writes always use one path per app.
            if (!tempFile.renameTo(this.getPersistedInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        }
        catch (JSONException | IOException ex) {}
    }

    /**
     * Sends onCompleted with the completed flag, the error and the job id through the channel in
     * second. A null callback is passed, so no answer is awaited.
     */
    public void notifyPrintCompleted(final ka.PrintingJob job, final boolean completed, final String error) {
        final HashMap arguments = new HashMap<>();
        arguments.put("completed", completed);
        arguments.put("error", error);
        arguments.put("job", job.jobId);
        ((c1) this.second).invokeMethod("onCompleted", arguments, null);
    }

    /**
     * The error key is present only when an error is given, so the receiver can tell success from
     * failure by whether the key exists.
     */
    public void notifyRasterPageEnd(final ka.PrintingJob job, final String error) {
        final HashMap arguments = new HashMap<>();
        arguments.put("job", job.jobId);
        if (error != null) {
            arguments.put("error", error);
        }
        ((c1) this.second).invokeMethod("onPageRasterEnd", arguments, null);
    }

    /**
     * Reads the whole file in 16384-byte chunks into memory and parses it as one JSON object. A
     * missing, unreadable or malformed file gives an empty object. The entry then falls back to
     * ATTEMPT_MIGRATION, zero times and null strings.
     */
    public h6.PersistedInstallationEntry readPersistedInstallation() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final byte[] buffer = new byte[16384];
        JSONObject json;
        try (FileInputStream fileInputStream = new FileInputStream(this.getPersistedInstallationFile())) {
            while (true) {
                // read returns -1 at end of file, and only then is the buffered text parsed.
                final int read = fileInputStream.read(buffer, 0, 16384);
                if (read < 0) {
                    // An empty file makes the JSONObject constructor throw JSONException, which
                    // also leads to the defaults.
                    json = new JSONObject(byteArrayOutputStream.toString());
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
        catch (IOException | JSONException ex) {
            json = new JSONObject();
        }
        // optString with a null fallback returns null for an absent key instead of an empty
        // string.
        final String fid = json.optString("Fid", null);
        final h6.RegistrationStatus attemptMigration = h6.RegistrationStatus.ATTEMPT_MIGRATION;
        final int status = json.optInt("Status", attemptMigration.ordinal());
        final String authToken = json.optString("AuthToken", null);
        final String refreshToken = json.optString("RefreshToken", null);
        final long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L);
        final long expiresInSecs = json.optLong("ExpiresInSecs", 0L);
        final String fisError = json.optString("FisError", null);
        final g3.PersistedInstallationEntryBuilder builder = new g3.PersistedInstallationEntryBuilder();
        // The builder first gets the defaults, and each is then overwritten by the value read or
        // its fallback.
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(attemptMigration);
        builder.expiresInSecs = 0L;
        builder.firebaseInstallationId = fid;
        // A stored ordinal outside RegistrationStatus.values() throws
        // ArrayIndexOutOfBoundsException here; it is not replaced by a default.
        builder.setRegistrationStatus(h6.RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Returns the TagBundle stored in first.
     */
    @Override
    public TagBundle getTagBundle() {
        return (TagBundle) this.first;
    }

    /**
     * Expects the layout from acquireCrossProcessLock: the FileLock in second and the FileChannel
     * in first. The lock is released before the channel is closed, and an IOException is logged,
     * not thrown.
     */
    public void releaseCrossProcessLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        }
        catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * A result without SENSOR_TIMESTAMP reports -1.
     */
    @Override
    public long getTimestamp() {
        final Long timestamp = ((CaptureResult) this.second).get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp == null) {
            return -1L;
        }
        return timestamp;
    }

    /**
     * The callback is wrapped so that it runs on the given executor. The session's handler comes
     * from the SessionHandlerHolder.
     */
    public int setSingleRepeatingRequest(final CaptureRequest captureRequest, final y.HandlerExecutor executor, final o.ObserverCaptureCallback callback) throws CameraAccessException {
        // setRepeatingRequest returns the sequence id of the repeating request, and that id is
        // returned unchanged.
        final o.CaptureCallbackExecutorWrapper wrapped = new o.CaptureCallbackExecutorWrapper(executor, callback);
        return ((CameraCaptureSession) this.first).setRepeatingRequest(captureRequest, wrapped, ((p.SessionHandlerHolder) this.second).handler);
    }

    /**
     * Sets the flag on the controller reached through the first controller's channel handler.
     */
    @Override
    public void synchronizeToNativeViewHierarchy(final boolean enabled) {
        ((io.flutter.plugin.platform.PlatformViewsController) ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.controller).synchronizeToNativeViewHierarchy = enabled;
    }

    /**
     * One bridge is given to both controllers. detachAccessibilityBridge clears them in the same
     * order.
     */
    @Override
    public void attachAccessibilityBridge(final io.flutter.view.AccessibilityBridge listener) {
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).accessibilityEventsDelegate.accessibilityBridge = listener;
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).accessibilityEventsDelegate.accessibilityBridge = listener;
    }

    /**
     * Each id-based call first passes the id to the PlatformViewsController2 in second and only
     * then forwards to the PlatformViewsController in first. The sibling delegating methods keep
     * this same order.
     */
    @Override
    public boolean usesVirtualDisplay(final int id) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        return ((io.flutter.plugin.platform.PlatformViewsController) this.first).usesVirtualDisplay(id);
    }

    /**
     * Same two-step delegation as usesVirtualDisplay, for offsets.
     */
    @Override
    public void offset(final int id, final double top, final double left) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.offset(id, top, left);
    }

    /**
     * Same two-step delegation as usesVirtualDisplay, for layout direction.
     */
    @Override
    public void setDirection(final int id, final int direction) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.setDirection(id, direction);
    }

    /**
     * Builds a new MetadataBackendRegistry on every call. The Context comes from the holder in
     * first and the second argument from the provider in second.
     */
    @Override
    public Object get() {
        final Context context = (Context) ((androidx.camera.core.impl.MultiRoleHolder) this.first).value;
        return new n2.MetadataBackendRegistry(context, (c1) ((f3.ForwardingProvider) this.second).get());
    }

    /**
     * The id check uses request.viewId, and the resize and its reply go to the first controller's
     * channel handler.
     */
    @Override
    public void resize(final f8.PlatformViewResizeRequest request, final z2_2 reply) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(request.viewId);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.resize(request, reply);
    }

    @Override
    public void createForPlatformViewLayer(final f8.PlatformViewCreationRequest request) {
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.createForPlatformViewLayer(request);
        throw null;
    }

    /**
     * Maps the CONTROL_AE_STATE of the CaptureResult in second to the library AeState.
     */
    @Override
    public androidx.camera.core.impl.AeState getAeState() {
        final Integer state = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AE_STATE);
        if (state == null) {
            return androidx.camera.core.impl.AeState.UNKNOWN;
        }
        switch (state) {
            case CaptureResult.CONTROL_AE_STATE_INACTIVE: {
                return androidx.camera.core.impl.AeState.INACTIVE;
            }
            // CONTROL_AE_STATE_PRECAPTURE is reported as SEARCHING alongside
            // CONTROL_AE_STATE_SEARCHING. A missing key or an undefined value maps to UNKNOWN, and
            // undefined values are logged.
            case CaptureResult.CONTROL_AE_STATE_SEARCHING:
            case CaptureResult.CONTROL_AE_STATE_PRECAPTURE: {
                return androidx.camera.core.impl.AeState.SEARCHING;
            }
            case CaptureResult.CONTROL_AE_STATE_CONVERGED: {
                return androidx.camera.core.impl.AeState.CONVERGED;
            }
            case CaptureResult.CONTROL_AE_STATE_LOCKED: {
                return androidx.camera.core.impl.AeState.LOCKED;
            }
            case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED: {
                return androidx.camera.core.impl.AeState.FLASH_REQUIRED;
            }
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined ae state: " + state);
                return androidx.camera.core.impl.AeState.UNKNOWN;
            }
        }
    }

    /**
     * Same order as the other id-based calls: the second controller's check first, then the first
     * controller's display call.
     */
    @Override
    public void onDisplayPlatformView(final int id) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).onDisplayPlatformView(id);
    }

    /**
     * Same two-step delegation, for clearing focus.
     */
    @Override
    public void clearFocus(final int id) {
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).hasPlatformView(id);
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.clearFocus(id);
    }

    /**
     * Entry point for binary messages. Modifier 3 decodes a plain message for the
     * BasicMessageHandler in first, and every other modifier decodes a method call for the
     * MethodCallHandler in first. In both paths a RuntimeException from the handler is logged and
     * still produces a reply.
     */
    @Override
    public void onMessage(final ByteBuffer message, final x7.BinaryReply reply) throws IOException {
        switch (this.modifier) {
            case 3: {
                final a6.d_2 channel = (a6.d_2) this.second;
                // The handler gets new MultiHandler(2, this, reply), which stores reply in first
                // and this instance in second. Its reply() later encodes the answer with the codec
                // of this instance's channel.
                try {
                    ((g8.BasicMessageHandler) this.first).onMessage(((g8.MessageCodec) channel.codec).decodeMessage(message), new MultiHandler(2, this, reply));
                }
                catch (RuntimeException ex) {
                    Log.e("BasicMessageChannel#" + (String) channel.c, "Failed to handle message", ex);
                    // The sender still receives a reply, null, when the handler throws.
                    reply.reply(null);
                }
                return;
            }
            default: {
                // For method calls, second is the channel whose d field is the method codec and
                // whose c field names the channel in logs.
                final c1 channel = (c1) this.second;
                final g8.MethodCodec codec = (g8.MethodCodec) channel.d;
                // Decoding happens outside the try, so a malformed call propagates out of
                // onMessage instead of becoming an error envelope.
                final MultiHandler methodCall = codec.decodeMethodCall(message);
                try {
                    ((g8.MethodCallHandler) this.first).onMethodCall(methodCall, new f8.MethodCallResult(1, this, reply));
                }
                catch (RuntimeException ex) {
                    Log.e("MethodChannel#" + (String) channel.c, "Failed to handle method call", ex);
                    // The error envelope carries the exception message and the full stack trace
                    // text.
                    reply.reply(codec.encodeErrorEnvelopeWithStacktrace(ex.getMessage(), Log.getStackTraceString(ex)));
                }
                return;
            }
        }
    }

    /**
     * Maps the CONTROL_AWB_STATE of the CaptureResult in second. A missing key gives UNKNOWN, and
     * an undefined value is logged and gives UNKNOWN.
     */
    @Override
    public androidx.camera.core.impl.AwbState getAwbState() {
        final Integer state = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AWB_STATE);
        if (state == null) {
            return androidx.camera.core.impl.AwbState.UNKNOWN;
        }
        switch (state) {
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined awb state: " + state);
                return androidx.camera.core.impl.AwbState.UNKNOWN;
            }
            case CaptureResult.CONTROL_AWB_STATE_LOCKED: {
                return androidx.camera.core.impl.AwbState.LOCKED;
            }
            case CaptureResult.CONTROL_AWB_STATE_CONVERGED: {
                return androidx.camera.core.impl.AwbState.CONVERGED;
            }
            case CaptureResult.CONTROL_AWB_STATE_SEARCHING: {
                // The camera's SEARCHING state is reported as METERING.
                return androidx.camera.core.impl.AwbState.METERING;
            }
            case CaptureResult.CONTROL_AWB_STATE_INACTIVE: {
                return androidx.camera.core.impl.AwbState.INACTIVE;
            }
        }
    }

    /**
     * Detaches the first controller before the second.
     */
    @Override
    public void detachAccessibilityBridge() {
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).detachAccessibilityBridge();
        ((io.flutter.plugin.platform.PlatformViewsController2) this.second).detachAccessibilityBridge();
    }

    /**
     * The result argument is not read in any branch. Modifier 6 completes with the result stored
     * in second, modifier 25 handles a closed capture session, and every other modifier releases a
     * Surface and its SurfaceTexture.
     */
    @Override
    public void onSuccess(final Object result) {
        switch (this.modifier) {
            case 6: {
                ((k0.OperationCompleter) this.first).setResult((v.CameraOperationResult) this.second);
                return;
            }
            // The session in first is removed from releasedCaptureSessions before the state check
            // below reads isSessionCloseComplete().
            case 25: {
                ((o.Camera2CameraImpl) this.second).releasedCaptureSessions.remove((o.CaptureSession) this.first);
                final o.Camera2CameraImpl camera = (o.Camera2CameraImpl) this.second;
                switch (camera.state) {
                    case REOPENING:
                        // REOPENING with cameraDeviceError equal to 0 stops here. Otherwise it
                        // falls through on purpose and is handled like CLOSING and RELEASING.
                        if (camera.cameraDeviceError == 0) {
                            break;
                        }
                    case CLOSING:
                    case RELEASING:
                        // The device is closed and cleared only when isSessionCloseComplete() is
                        // true. The field is nulled so that it is not closed twice.
                        if (camera.isSessionCloseComplete()) {
                            final CameraDevice device = camera.cameraDevice;
                            if (device != null) {
                                p.CameraDeviceCloser.close(device);
                                camera.cameraDevice = null;
                            }
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            // The Surface is released before the SurfaceTexture that backs it.
            default: {
                ((Surface) this.first).release();
                ((SurfaceTexture) this.second).release();
                return;
            }
        }
    }

    /**
     * Returns the raw CaptureResult that the state getters read.
     */
    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) this.second;
    }

    @Override
    public long createForTextureLayer(final f8.PlatformViewCreationRequest request) {
        ((io.flutter.plugin.platform.PlatformViewsController) this.first).channelHandler.createForTextureLayer(request);
        throw null;
    }

    /**
     * Maps the CONTROL_AF_STATE of the CaptureResult in second. A missing key gives UNKNOWN, and
     * undefined values are logged.
     */
    @Override
    public androidx.camera.core.impl.AfState getAfState() {
        final Integer state = ((CaptureResult) this.second).get(CaptureResult.CONTROL_AF_STATE);
        if (state == null) {
            return androidx.camera.core.impl.AfState.UNKNOWN;
        }
        switch (state) {
            case CaptureResult.CONTROL_AF_STATE_INACTIVE: {
                return androidx.camera.core.impl.AfState.INACTIVE;
            }
            // The passive and active scan states are both reported as SCANNING.
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN: {
                return androidx.camera.core.impl.AfState.SCANNING;
            }
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED: {
                return androidx.camera.core.impl.AfState.PASSIVE_FOCUSED;
            }
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED: {
                return androidx.camera.core.impl.AfState.LOCKED_FOCUSED;
            }
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED: {
                return androidx.camera.core.impl.AfState.LOCKED_NOT_FOCUSED;
            }
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED: {
                return androidx.camera.core.impl.AfState.PASSIVE_NOT_FOCUSED;
            }
            default: {
                CameraLog.warn("C2CameraCaptureResult", "Undefined af state: " + state);
                return androidx.camera.core.impl.AfState.UNKNOWN;
            }
        }
    }

    /**
     * Used by the wrapper built in onMessage: first is the BinaryReply, and second is the
     * modifier-3 instance whose channel codec encodes the message.
     */
    @Override
    public void reply(final Object message) {
        ((x7.BinaryReply) this.first).reply(((g8.MessageCodec) ((a6.d_2) ((MultiHandler) this.second).second).codec).encodeMessage(message));
    }

    /**
     * Modifier 0 signs in with the token of a finished reCAPTCHA task. Every other modifier turns
     * a fetched reCAPTCHA config into a task for a reCAPTCHA client and caches it per tenant.
     * Failures become failed tasks instead of thrown exceptions, except where the precondition
     * checks fail.
     */
    @Override
    public Object then(final Task task) {
        switch (this.modifier) {
            case 0: {
                final RecaptchaResult result = (RecaptchaResult) task.getResult();
                final FirebaseAuth auth = FirebaseAuth.getInstance(a5.FirebaseApp.getInstance(((h5.FirebaseUserImpl) (FirebaseUser) this.second).appName));
                final SignInCredential credential = (SignInCredential) this.first;
                final String token = result.token;
                // The token must be non-null and then non-empty. Both checks run before the
                // backend call.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(token);
                auth.getClass();
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
                final String tenantId = auth.tenantId;
                // A tenant id set on the auth instance overrides the credential's tenantId before
                // the call.
                if (tenantId != null) {
                    credential.tenantId = tenantId;
                }
                // Returns whatever the backend call returns, so the continuation's result is that
                // call's outcome.
                return auth.backend.zza(auth.app, credential, token);
            }
            default: {
                Task<RecaptchaTasksClient> clientTask;
                // A failed config fetch becomes a RecaptchaConfigException carrying the original
                // message. A missing exception or message fails checkNotNull instead.
                if (!task.isSuccessful()) {
                    final Throwable exception = task.getException();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
                    final String message = exception.getMessage();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(message);
                    clientTask = Tasks.forException(new h5.RecaptchaConfigException(message));
                }
                else {
                    final zzahk config = (zzahk) task.getResult();
                    final String siteKeyPath = config.zza();
                    // When zzae.zzc accepts the site-key path, the task fails with a message
                    // naming the tenant or project held in first.
                    if (zzae.zzc(siteKeyPath)) {
                        clientTask = Tasks.forException(new h5.RecaptchaConfigException(o.StringConcat.concat(
                                "No Recaptcha Enterprise siteKey configured for tenant/project ", (String) this.first)));
                    }
                    else {
                        // The parts come from zzv.zza('/'). Only a result with exactly four parts
                        // gives a site key, namely the fourth part. Example: a path of a/b/c/d
                        // gives d, while a/b/c gives no key.
                        final List<String> parts = zzv.zza('/').zza((CharSequence) siteKeyPath);
                        final String siteKey;
                        if (parts.size() != 4) {
                            siteKey = null;
                        }
                        else {
                            siteKey = parts.get(3);
                        }
                        // A missing or empty key ends in an Exception naming the whole path, not
                        // in a RecaptchaConfigException.
                        if (TextUtils.isEmpty(siteKey)) {
                            clientTask = Tasks.forException(new Exception(o.StringConcat.concat("Invalid siteKey format ", siteKeyPath)));
                        }
                        else {
                            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                                Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (String) this.first);
                            }
                            final s4.RecaptchaHandler handler = (s4.RecaptchaHandler) this.second;
                            final h5.RecaptchaClientFactory recaptchaFactory = (h5.RecaptchaClientFactory) handler.clientFactory;
                            final a5.FirebaseApp app = (a5.FirebaseApp) handler.app;
                            app.checkNotDeleted();
                            final Application application = (Application) app.applicationContext;
                            recaptchaFactory.getClass();
                            // The client is fetched for the application context of the app held by
                            // the handler in second.
                            clientTask = Recaptcha.fetchTaskClient(application, siteKey);
                            final s4.RecaptchaHandler cache = (s4.RecaptchaHandler) this.second;
                            final String tenant = (String) this.first;
                            // Both the config and the tenant's client task are stored under
                            // cache.lock. The task is cached before it completes, so later
                            // callers share the same fetch.
                            synchronized (cache.lock) {
                                cache.config = config;
                                ((HashMap) cache.clientTasks).put(tenant, clientTask);
                            }
                        }
                    }
                }
                // Every path returns a Task. Failures are reported through Tasks.forException
                // instead of being thrown.
                return clientTask;
            }
        }
    }

    /**
     * Only modifier 16 has a custom form, "LoaderManager{" plus the identity hash in hex, " in ",
     * the owner's short class tag and "}}". Example: identity hash 0x1a2b gives LoaderManager{1a2b
     * in …}}.
     */
    @Override
    public String toString() {
        if (this.modifier != 16) {
            return super.toString();
        }
        final StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        v.DebugAndQuirkUtils.buildShortClassTag(sb, (androidx.lifecycle.LoaderManagerOwner) this.first);
        sb.append("}}");
        return sb.toString();
    }

    /**
     * For method-call instances, second holds the decoded arguments and first the method name.
     */
    public Object getExtra(final String key) {
        final Object arguments = this.second;
        if (arguments == null) {
            return null;
        }
        // Arguments may be a Map or a JSONObject. Null arguments give null, and any other type
        // runs NullChecks.doNothing() and then also gives null.
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            // opt returns null for a missing key, the same as Map.get, so callers need no
            // JSON-specific handling.
            return ((JSONObject) arguments).opt(key);
        }
        m4.NullChecks.doNothing();
        return null;
    }

    /**
     * Each request's callback runs through the executor wrapper. captureBurst returns the sequence
     * id of the burst.
     */
    public int captureBurstRequests(final ArrayList requests, final y.HandlerExecutor executor, final o.CaptureCallbackExecutorWrapper callback) throws CameraAccessException {
        final o.CaptureCallbackExecutorWrapper wrapped = new o.CaptureCallbackExecutorWrapper(executor, callback);
        return ((CameraCaptureSession) this.first).captureBurst(requests, wrapped, ((p.SessionHandlerHolder) this.second).handler);
    }

    /**
     * Collects registrar class names from the metadata of the discovery service stored on the
     * ComponentDiscovery in second, and wraps each one in a DiscoveredComponent. When the metadata
     * cannot be read, the result is an empty list, not an exception.
     */
    public ArrayList discoverComponentRegistrars() {
        final ArrayList components = new ArrayList<>();
        final z6.ComponentDiscovery discovery = (z6.ComponentDiscovery) this.second;
        final Context context = (Context) this.first;
        final Class serviceClass = (Class) discovery.discoveryService;
        BaseBundle metaData = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            }
            else {
                final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", serviceClass + " has no service info.");
                }
                else {
                    metaData = serviceInfo.metaData;
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        List registrarNames;
        // Missing metadata gives an empty list and a warning.
        if (metaData == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.EMPTY_LIST;
        }
        else {
            final ArrayList found = new ArrayList<>();
            registrarNames = found;
            // An entry counts only when its value equals the ComponentRegistrar marker string and
            // its key has the components prefix. The order follows the Bundle's key iteration.
            for (final String key : metaData.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(key))
                        && key.startsWith("com.google.firebase.components:")) {
                    // substring(31) removes the 31-character prefix
                    // "com.google.firebase.components:". Example: the key
                    // com.google.firebase.components:pkg.Registrar gives pkg.Registrar.
                    found.add(key.substring(31));
                }
            }
        }
        for (final String registrarName : (List<String>) registrarNames) {
            // Each name is wrapped with the second argument 1.
            components.add(new g6.DiscoveredComponent(registrarName, 1));
        }
        return components;
    }

    /**
     * Follows the shared parent-first dispatch and first-registration check, for the recreate
     * event.
     */
    public void dispatchRecreateEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.Fragment parent = ((h1.FragmentManager) this.first).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchRecreateEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * Modifier 6 forwards the failure to the completer in first. Modifier 25 ignores it. Any other
     * modifier wraps the Throwable in an IllegalStateException and throws it.
     */
    @Override
    public void onFailure(final Throwable t) {
        switch (this.modifier) {
            case 6: {
                ((k0.OperationCompleter) this.first).setException(t);
                return;
            }
            case 25:
                return;
            default:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", t);
        }
    }

    /**
     * Like dispatchResumeEntry, this reads manager.host.e first, so a null host throws
     * NullPointerException before the parent is consulted.
     */
    public void dispatchRestoreEntry(final h1.Fragment fragment, final boolean recursive) {
        fragment.getClass();
        final h1.FragmentManager manager = (h1.FragmentManager) this.first;
        final h1.w_2 host = manager.host.e;
        final h1.Fragment parent = manager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleCallbacksDispatcher.dispatchRestoreEntry(fragment, true);
        }
        final Iterator registrations = ((CopyOnWriteArrayList) this.second).iterator();
        if (registrations.hasNext()) {
            if (registrations.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            m4.NullChecks.doNothing();
        }
    }

    /**
     * The parameters come in the order second, then first. Example: new MultiHandler(2, this,
     * reply) stores reply in first and this in second.
     */
    public MultiHandler(final int modifier, final Object second, final Object first) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    /**
     * second starts null, which discoverBackend reads as "map not built yet".
     */
    public MultiHandler(final Object first, final int modifier) {
        this.modifier = modifier;
        this.first = first;
        this.second = null;
    }

    /**
     * The boolean only tells this signature apart from the others and is not stored.
     */
    public MultiHandler(final Object first, final Object second, final int modifier, final boolean unused) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    /**
     * The ForwardingProvider placed in holder.value holds this instance, so the holder refers back
     * to it from construction onward.
     */
    public MultiHandler(final i8.Provider first, final androidx.camera.core.impl.MultiRoleHolder holder) {
        this.modifier = 13;
        this.first = first;
        this.second = holder;
        holder.value = new f3.ForwardingProvider(this, 12);
    }

    /**
     * Modifier 8 with an empty registration list. The dispatch methods read the parent from this
     * manager and check the list in second.
     */
    public MultiHandler(final h1.FragmentManager fragmentManager) {
        this.modifier = 8;
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList<>();
    }

    /**
     * On API 33 and above, auto handwriting is turned off for the view before its fields are
     * stored.
     */
    public MultiHandler(final View view, final InputMethodManager inputMethodManager, final androidx.camera.core.impl.MultiRoleHolder holder) {
        this.modifier = 14;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            b.TextInputApi33.disableAutoHandwriting(view);
        }
        this.second = view;
        this.first = inputMethodManager;
        // The holder is set only after both fields are assigned, so anything that reads it finds a
        // fully initialized instance.
        holder.value = this;
    }

    /**
     * getClass() on a null session throws NullPointerException before any field is set.
     */
    public MultiHandler(final CameraCaptureSession session, final p.SessionHandlerHolder handlerHolder) {
        this.modifier = 29;
        session.getClass();
        this.first = session;
        this.second = handlerHolder;
    }

    public MultiHandler(final androidx.lifecycle.LoaderManagerOwner owner, final ViewModelStore store) {
        this.modifier = 16;
        this.first = owner;
        final c1 provider = new c1(store, k1.LoaderViewModel.FACTORY);
        final String canonicalName = k1.LoaderViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            io.flutter.plugins.firebase.firestore.MultiHandlerLog.warn("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        // The view model is requested under "androidx.lifecycle.ViewModelProvider.DefaultKey:"
        // followed by the canonical name of LoaderViewModel. A class without a canonical name
        // stops the constructor before second is set.
        this.second = (k1.LoaderViewModel) provider.get(k1.LoaderViewModel.class, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    public MultiHandler(final androidx.camera.core.impl.CameraInfoInternal cameraInfo) {
        this.modifier = 27;
        this.first = cameraInfo;
        final androidx.lifecycle.MutableLiveData liveState = new androidx.lifecycle.MutableLiveData();
        this.second = liveState;
        // postValue delivers on the main thread later, so a reader on the calling thread right
        // after construction may not see CLOSED yet.
        liveState.postValue(new v.PublishedCameraState(v.CameraStateType.CLOSED, null));
    }

    /**
     * first and second keep their default null.
     */
    public MultiHandler(final int modifier) {
        this.modifier = modifier;
    }

    /**
     * first stays null until getPersistedInstallationFile creates the file.
     */
    public MultiHandler(final a5.FirebaseApp app) {
        this.modifier = 10;
        this.second = app;
    }

    public MultiHandler(final Animator animator) {
        this.modifier = 7;
        this.first = null;
        final AnimatorSet set = new AnimatorSet();
        this.second = set;
        // The given animator is the only one played by the set stored in second. first stays null.
        set.play(animator);
    }
}
