/*
 * Exercises platform-channel handlers under Robolectric against an in-memory ChannelMessenger,
 * with the test standing in for the engine side. Several tests register a handler object on the
 * messenger, push an encoded method call through send, and turn the reply envelope into a Result
 * whose fields show whether success, error or notImplemented fired. Others call a handler's
 * onMessage or invokeMethod directly, with a lambda or Result as the reply sink. Replies routed
 * through the messenger are queued on the main looper, so those tests idle it before asserting.
 * The later tests check renderer listener moves, delegation to the platform-view controllers, and
 * what DispatchTask and TaggedRunnable run for a given numeric tag.
 */
package app.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.window.BackEvent;

import androidx.camera.core.impl.MultiRoleHolder;
import androidx.lifecycle.c1;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import channel.BasicChannel;
import channel.EventEmitter;
import channel.PendingReply;
import channel.TypefaceReceiver;
import codec.JsonCallCodec;
import codec.JsonMessageCoder;
import codec.StandardCallCodec;
import host.HostComponent;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.platform.PlatformViewsController2;
import io.flutter.plugin.platform.PlatformViewsController;
import messaging.ChannelMessenger;
import surface.RenderableView;
import worker.DispatchTask;
import worker.EngineLoader;
import worker.LoaderInitTask;

@RunWith(RobolectricTestRunner.class)
public class FlutterEngineTest {
    /**
     * Codec singletons shared by all tests: STANDARD carries the binary method calls and JSON the
     * scribe calls.
     */
    private static final StandardCallCodec STANDARD = StandardCallCodec.INSTANCE;
    private static final JsonCallCodec JSON = JsonCallCodec.INSTANCE;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test-class instance for each test method, so handlers registered on this
     * messenger in one test do not carry over into another.
     */
    private final ChannelMessenger messenger = new ChannelMessenger();

    /**
     * Captures which reply callback fired. value starts as the string "unset" so an assertion can
     * tell success(null), which overwrites it with null, from no success call at all; code and
     * message stay null and notImplemented false unless their callbacks run.
     */
    static class Result extends f8.MethodCallResult {
        Object value = "unset";
        String code;
        String message;
        boolean notImplemented;

        Result() {
            super(0, null, null);
        }

        @Override
        public void success(final Object result) {
            value = result;
        }

        @Override
        public void error(final String code, final String message, final Object details) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    /** Sends as the engine would; the answer arrives on the main thread. */
    private ByteBuffer send(final String channel, final ByteBuffer message) {
        // A single-slot array lets the lambda write the reply. It starts as a one-byte buffer, so
        // if no reply is delivered the caller gets that placeholder back, while a null reply does
        // replace it.
        final ByteBuffer[] answer = {ByteBuffer.allocate(1)};
        messenger.send(channel, message, reply -> answer[0] = reply);
        // Runs the queued main-looper work so the reply callback has stored its buffer before it
        // is returned.
        ShadowLooper.idleMainLooper();
        return answer[0];
    }

    private static Result decode(final g8.MethodCodec codec, final ByteBuffer envelope) {
        final Result result = new Result();
        // The codec reports the envelope's outcome through the callbacks of the Result passed in,
        // and that same Result is returned for inspection.
        codec.decodeEnvelope(envelope, result);
        return result;
    }

    /**
     * Builds a one-entry mutable HashMap for call arguments; HashMap keeps null values, so a null
     * argument value survives.
     */
    private static Map<String, Object> map(final String key, final Object value) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Test
    public void mouseCursorChannelSetsThePointerIconOfItsView() {
        // While channel.value holds no view, the cursor call is answered as not implemented; once
        // a view is set, the same call succeeds with true and changes that view's pointer icon.
        final MultiRoleHolder channel = new MultiRoleHolder(messenger, 6);
        final ByteBuffer call = STANDARD.encodeMethodCall("activateSystemCursor", map("kind", "click"));
        assertTrue(decode(STANDARD, send("flutter/mousecursor", call)).notImplemented);
        final View view = new View(context);
        channel.value = view;
        // The first send read the buffer, so its position is reset for the second send to see the
        // same encoded call from the start.
        call.rewind();
        assertEquals(true, decode(STANDARD, send("flutter/mousecursor", call)).value);
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND), view.getPointerIcon());
        send("flutter/mousecursor", STANDARD.encodeMethodCall("activateSystemCursor", map("kind", "zoomIn")));
        assertEquals(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ZOOM_IN), view.getPointerIcon());
    }

    @Test
    public void platformViewsChannelDisposesThroughItsController() {
        final PlatformViewsController2 controller = new PlatformViewsController2(messenger, null);
        // Seeds id 4 so the dispose call can be seen removing it; dispose answers success with
        // null.
        controller.viewIdsToShow.add(4);
        assertNull(decode(STANDARD, send("flutter/platform_views_2", STANDARD.encodeMethodCall("dispose", 4))).value);
        assertFalse(controller.viewIdsToShow.contains(4));
        assertEquals(false, decode(STANDARD, send("flutter/platform_views_2", STANDARD.encodeMethodCall("isSurfaceControlEnabled", null))).value);
    }

    @Test
    public void scribeChannelAnswersThroughTheTextInputHandler() {
        final MultiRoleHolder channel = new MultiRoleHolder(messenger, 8);
        final View view = new View(context);
        final InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        // Building this handler installs it as channel.value and keeps the manager in first and
        // the view in second, as the next asserts check.
        final MultiHandler textInput = new MultiHandler(view, manager, channel);
        assertSame(textInput, channel.value);
        assertSame(view, textInput.second);
        assertSame(manager, textInput.first);
        assertFalse(view.isAutoHandwritingEnabled());
        // The scribe channel uses the JSON codec; with automatic handwriting off on the view the
        // availability query answers false, and a method outside the handled set is answered as
        // not implemented.
        final Result result = decode(JSON, send("flutter/scribe", JSON.encodeMethodCall("Scribe.isFeatureAvailable", null)));
        assertEquals(false, result.value);
        assertTrue(decode(JSON, send("flutter/scribe", JSON.encodeMethodCall("Scribe.other", null))).notImplemented);
    }

    @Test
    public void systemChannelSendsJsonAndReceivesTheAnswer() throws Exception {
        final MultiRoleHolder system = new MultiRoleHolder(messenger, 9);
        final Object[] received = new Object[1];
        // Plays the engine's side of "flutter/system": it records the decoded JSON message and
        // replies with an encoded two-element list.
        messenger.setHandler("flutter/system", (message, reply) -> {
            received[0] = JsonMessageCoder.INSTANCE.decodeMessage(message);
            reply.reply(JsonMessageCoder.INSTANCE.encodeMessage(Arrays.asList("ok", 2)));
        });
        final Object[] answer = new Object[1];
        ((BasicChannel) system.value).send(map("type", "memoryPressure"), reply -> answer[0] = reply);
        // The reply reaches the sender only after the main looper runs; answer[0] then holds the
        // reply object, whose toString gives the JSON array text.
        ShadowLooper.idleMainLooper();
        assertEquals("memoryPressure", ((JSONObject) received[0]).getString("type"));
        assertEquals("[\"ok\",2]", answer[0].toString());
    }

    @Test
    public void backGestureChannelCarriesTheEventMapAndIsAnswered() {
        final MultiRoleHolder backGesture = new MultiRoleHolder(messenger, 0);
        // BackEvent(3, 4, 0.5, EDGE_RIGHT) becomes touchOffset [3.0, 4.0], progress 0.5 and
        // swipeEdge EDGE_RIGHT; a NaN touch x makes touchOffset null instead of a pair.
        final Map<String, Object> event = MultiRoleHolder.backEventToJsonMap(new BackEvent(3f, 4f, 0.5f, BackEvent.EDGE_RIGHT));
        assertEquals(Arrays.asList(3f, 4f), event.get("touchOffset"));
        assertEquals(0.5f, event.get("progress"));
        assertEquals(BackEvent.EDGE_RIGHT, event.get("swipeEdge"));
        assertNull(MultiRoleHolder.backEventToJsonMap(new BackEvent(Float.NaN, 4f, 0f, BackEvent.EDGE_LEFT)).get("touchOffset"));
        final Result result = new Result();
        ((c1) backGesture.value).invokeMethod("startBackGesture", event, result);
        ShadowLooper.idleMainLooper();
        // value moved from "unset" to null, so the call was answered through success with null
        // once the looper ran.
        assertNull(result.value);
    }

    @Test
    public void basicMessageHandlerAnswersThroughTheChannelCodec() throws Exception {
        final BasicChannel channel = new BasicChannel(messenger, "basic", STANDARD, null, 7);
        final ByteBuffer[] reply = new ByteBuffer[1];
        // A handler that answers normally has its reply encoded by the channel's codec, so "hi"
        // comes back as "hi!".
        new MultiHandler(3, channel, (g8.BasicMessageHandler) (message, answer) -> answer.reply(message + "!")).onMessage(STANDARD.encodeMessage("hi"), bytes -> reply[0] = bytes);
        assertEquals("hi!", STANDARD.decodeMessage(reply[0]));
        new MultiHandler(3, channel, (g8.BasicMessageHandler) (message, answer) -> {
            throw new IllegalStateException("broken");
        }).onMessage(STANDARD.encodeMessage("hi"), bytes -> reply[0] = bytes);
        // A throwing handler does not let its exception escape onMessage; the reply callback is
        // invoked with null, overwriting the earlier "hi!" buffer.
        assertNull(reply[0]);
    }

    @Test
    public void methodCallHandlerAnswersResultsAndErrorsWithStackTrace() throws Exception {
        final c1 channel = new c1(messenger, "calls", STANDARD, 12);
        // The handler builds its answer from the method name in call.first and the argument "a",
        // so sum with {a: 41} answers "sum:41".
        channel.setMethodCallHandler((call, result) -> result.success(call.first + ":" + call.getExtra("a")));
        assertEquals("sum:41", decode(STANDARD, send("calls", STANDARD.encodeMethodCall("sum", map("a", 41)))).value);
        final ByteBuffer[] reply = new ByteBuffer[1];
        new MultiHandler(4, channel, (g8.MethodCallHandler) (call, result) -> {
            throw new IllegalArgumentException("bad " + call.first);
        }).onMessage(STANDARD.encodeMethodCall("sum", null), bytes -> reply[0] = bytes);
        // An exception from the method handler becomes an error envelope: a leading byte 1, then
        // code "error", the exception message, null details, and a stack trace string starting
        // with the exception class and message. Each readValue advances the buffer, so these reads
        // must stay in this order.
        assertEquals(1, reply[0].get());
        assertEquals("error", STANDARD.readValue(reply[0]));
        assertEquals("bad sum", STANDARD.readValue(reply[0]));
        assertNull(STANDARD.readValue(reply[0]));
        assertTrue(((String) STANDARD.readValue(reply[0])).startsWith("java.lang.IllegalArgumentException: bad sum"));
    }

    @Test
    public void platformViewCallsReachTheControllers() {
        final PlatformViewsController views = new PlatformViewsController();
        final PlatformViewsController2 views2 = new PlatformViewsController2(messenger, null);
        // View 3 is put in the first controller's views map and given a parent, so later steps can
        // check touch delivery, transforms and detachment through the delegate.
        final MultiHandler delegate = new MultiHandler(views, views2, 0, false);
        final FrameLayout parent = new FrameLayout(context);
        final View view = new View(context);
        parent.addView(view);
        views.views.put(3, view);
        final float[] touched = new float[2];
        view.setOnTouchListener((target, event) -> {
            touched[0] = event.getX();
            touched[1] = event.getY();
            return true;
        });
        // The touch for id 3 reaches the view's own touch listener with its coordinates 5 and 6
        // unchanged.
        delegate.onTouch(new f8.PlatformViewTouch(3, MotionEvent.ACTION_DOWN, 5f, 6f));
        assertArrayEquals(new float[] {5f, 6f}, touched, 0);
        // Argument order matters: offset(3, 10, 20) sets translationY to 10 and translationX to
        // 20.
        delegate.offset(3, 10, 20);
        assertEquals(10f, view.getTranslationY(), 0);
        assertEquals(20f, view.getTranslationX(), 0);
        delegate.setDirection(3, View.LAYOUT_DIRECTION_RTL);
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getRawLayoutDirection());
        view.setVisibility(View.GONE);
        // Displaying the platform view turns a GONE view back to VISIBLE.
        delegate.onDisplayPlatformView(3);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Creating texture-layer view 5 through the channel handler answers 5; afterwards id 5
        // reports a virtual display and id 3, added straight to the map, does not.
        assertEquals(5L, views.channelHandler.createForTextureLayer(new f8.PlatformViewCreationRequest(5, "map")));
        assertTrue(delegate.usesVirtualDisplay(5));
        assertFalse(delegate.usesVirtualDisplay(3));
        // Dispose removes view 3 both from its parent and from the controller's map.
        delegate.dispose(3);
        assertNull(view.getParent());
        assertNull(views.views.get(3));
        final io.flutter.view.AccessibilityBridge bridge = new io.flutter.view.AccessibilityBridge();
        // One attach sets the bridge on the accessibility delegates of both controllers, and one
        // detach clears both.
        delegate.attachAccessibilityBridge(bridge);
        assertSame(bridge, views.accessibilityEventsDelegate.accessibilityBridge);
        assertSame(bridge, views2.accessibilityEventsDelegate.accessibilityBridge);
        delegate.detachAccessibilityBridge();
        assertNull(views.accessibilityEventsDelegate.accessibilityBridge);
        assertNull(views2.accessibilityEventsDelegate.accessibilityBridge);
        delegate.synchronizeToNativeViewHierarchy(true);
        assertTrue(views.synchronizeToNativeViewHierarchy);
    }

    @Test
    public void platformViewCreationNeedsARegisteredTypeAndSurfaceControlAJni() {
        final PlatformViewsController2 views2 = new PlatformViewsController2(messenger, null);
        final MultiHandler delegate = new MultiHandler(new PlatformViewsController(), views2, 0, false);
        try {
            // Creating a view of an unregistered type throws IllegalStateException whose message
            // ends with the type name, here "unknown".
            delegate.createPlatformView(new f8.PlatformViewCreationRequest(1, "unknown"));
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().endsWith("unknown"));
        }
        assertFalse(delegate.isSurfaceControlEnabled());
    }

    @Test
    public void rendererAttachDetachAndSwapMoveTheDisplayListener() {
        final View view = new View(context);
        final RenderableView surface = new RenderableView(view);
        final FlutterRenderer first = new FlutterRenderer();
        final FlutterRenderer second = new FlutterRenderer();
        surface.renderer = first;
        // resume registers the surface's display listener with whatever renderer the surface
        // currently holds.
        final MultiRoleHolder attachable = new MultiRoleHolder(surface);
        attachable.resume();
        assertTrue(first.listeners.contains(surface.displayListener));
        // Swapping renderers moves the listener: the old renderer's set empties, and the new
        // renderer holds it and becomes surface.renderer.
        attachable.attachToRenderer(second);
        assertTrue(first.listeners.isEmpty());
        assertSame(second, surface.renderer);
        assertTrue(second.listeners.contains(surface.displayListener));
        // Detaching hides the view by setting alpha to 0, unregisters the listener and clears the
        // renderer reference; running the listener later brings alpha back to 1.
        attachable.detachFromRenderer();
        assertEquals(0f, view.getAlpha(), 0);
        assertTrue(second.listeners.isEmpty());
        assertNull(surface.renderer);
        surface.displayListener.run();
        assertEquals(1f, view.getAlpha(), 0);
    }

    @Test
    public void deferredEngineActionsRun() {
        final FlutterJNI jni = new FlutterJNI();
        // The tag passed to DispatchTask decides what runs on its target: 0 on the loader chain
        // prefetches fonts through the JNI, 14 clears the controller's synchronize flag, 16 hands
        // the stored message to its reply callback, and 17 emits on the "events" channel.
        new DispatchTask(new LoaderInitTask(new EngineLoader(jni)), 0).run();
        assertTrue(jni.fontManagerPrefetched);

        final PlatformViewsController views = new PlatformViewsController();
        views.synchronizeToNativeViewHierarchy = true;
        new DispatchTask(views, 14).run();
        assertFalse(views.synchronizeToNativeViewHierarchy);

        final ByteBuffer message = ByteBuffer.wrap(new byte[] {9});
        final ByteBuffer[] flushed = new ByteBuffer[1];
        new DispatchTask(new PendingReply(reply -> flushed[0] = reply, message), 16).run();
        assertSame(message, flushed[0]);

        final ByteBuffer[] event = new ByteBuffer[1];
        messenger.setHandler("events", (emitted, reply) -> event[0] = emitted);
        new DispatchTask(new EventEmitter(messenger, "events", STANDARD), 17).run();
        // The emitted envelope decodes as success with null, since value changed from "unset".
        assertNull(decode(STANDARD, event[0]).value);

        final Result loaded = new Result();
        final TypefaceReceiver receiver = new TypefaceReceiver(loaded);
        // TaggedRunnable with tag 5 stores the typeface on the receiver and reports true through
        // the receiver's result.
        new app.camera.TaggedRunnable(5, receiver, Typeface.DEFAULT_BOLD).run();
        assertSame(Typeface.DEFAULT_BOLD, receiver.typeface);
        assertEquals(true, loaded.value);

        final View decor = new View(context);
        final HostComponent.Controller controller = new HostComponent.Controller(decor);
        controller.systemUiFlags = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // updateSystemUiOverlays copies the controller's systemUiFlags onto the decor view's
        // system UI visibility.
        new MultiRoleHolder(new HostComponent(controller)).updateSystemUiOverlays();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
    }
}
