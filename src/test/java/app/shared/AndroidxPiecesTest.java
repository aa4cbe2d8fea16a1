/*
 * Exercises several library pieces reached through a few shared entry types. MultiHandler and
 * MultiRoleHolder pick a behaviour from the argument they are built with, and DispatchTask picks
 * one from an integer tag plus a target object. Most tests set fields directly to build a state,
 * run one entry point, then check fields, logs or returned values. One test installs a
 * BitmapFactory shadow that records sample sizes. Helper continuations supply chosen coroutine
 * contexts for the flow and suspend-lambda tests.
 */
package app.shared;

import static org.junit.Assert.*;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import androidx.camera.core.impl.MultiRoleHolder;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;

import activity.ActivityHost;
import activity.DrawnReportExecutor;
import duration.Duration;
import flow.FlowSink;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import navigation.InProgress;
import navigation.NavigationEvent;
import navigation.NavigationEventHistory;
import worker.DispatchTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.*;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.atomic.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidxPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Dump output uses the platform line separator, so expected text is built with the same one.
     */
    private static final String NL = System.lineSeparator();

    @Test
    public void fragmentCallbacksReachTheParentManagerFirst() {
        List<String> calls = new ArrayList<>();
        h1.Fragment fragment = new h1.Fragment();
        h1.FragmentManager parentManager = new h1.FragmentManager();
        // The parent's dispatcher is replaced so the test can record what reaches it and with
        // which flag.
        parentManager.lifecycleCallbacksDispatcher = new MultiHandler(parentManager) {
            @Override
            public void dispatchStartEntry(h1.Fragment dispatched, boolean recursive) {
                calls.add("start " + (dispatched == fragment && recursive));
            }

            @Override
            public void dispatchResumeEntry(h1.Fragment dispatched, boolean recursive) {
                calls.add("resume " + (dispatched == fragment && recursive));
            }
        };
        h1.Fragment parent = new h1.Fragment();
        parent.fragmentManager = parentManager;
        h1.FragmentManager manager = new h1.FragmentManager();
        manager.parent = parent;
        manager.host = new h1.FragmentHostCallback(new h1.w_2());
        fragment.fragmentManager = manager;

        // The child is called with recursive false, yet the parent records true for both start and
        // resume. So the child's manager forwards to its parent fragment's manager and marks the
        // call as recursive.
        manager.lifecycleCallbacksDispatcher.dispatchStartEntry(fragment, false);
        manager.lifecycleCallbacksDispatcher.dispatchResumeEntry(fragment, false);
        assertEquals(Arrays.asList("start true", "resume true"), calls);
    }

    /**
     * Minimal owner that exposes a ViewModelStore, so the loader manager can keep its model there.
     */
    static class Owner implements androidx.lifecycle.LoaderManagerOwner, androidx.lifecycle.ViewModelStoreOwner {
        androidx.lifecycle.ViewModelStore store = new androidx.lifecycle.ViewModelStore();

        @Override
        public androidx.lifecycle.ViewModelStore getViewModelStore() {
            return store;
        }
    }

    @Test
    public void loaderManagerKeepsItsModelInTheStoreAndDumpsIt() {
        Owner owner = new Owner();
        MultiHandler manager = MultiHandler.forViewModelOwner(owner);
        // Two lookups for the same owner return the same model object, stored in the owner's store
        // under the default-key name.
        assertSame(manager.second, MultiHandler.forViewModelOwner(owner).second);
        assertSame(manager.second, owner.store.map.get("androidx.lifecycle.ViewModelProvider.DefaultKey:k1.LoaderViewModel"));
        String name = manager.toString();
        // toString begins with the manager's identity hash in hex.
        assertTrue(name, name.startsWith("LoaderManager{" + Integer.toHexString(System.identityHashCode(manager)) + " in "));

        f3.Loader loader = new f3.Loader();
        loader.listener = "listener";
        loader.started = true;
        k1.LoaderInfo info = new k1.LoaderInfo();
        info.loader = loader;
        info.observer = new k1.LoaderObserver();
        info.observer.deliveredData = true;
        info.activeCount = 1;
        k1.LoaderViewModel model = (k1.LoaderViewModel) manager.second;
        // The loader map is filled through its raw arrays: one loader under id 7, with size set to
        // match.
        model.loaders.keys = new int[] {7};
        model.loaders.values = new Object[] {info};
        model.loaders.size = 1;
        StringWriter out = new StringWriter();
        // The expected text nests under the given prefix. The #7 entry line is indented two spaces
        // past it, and the loader's fields are indented further.
        manager.dumpLoaders("> ", new PrintWriter(out));
        String text = out.toString();
        assertTrue(text, text.startsWith("> Loaders:" + NL + ">   #7: LoaderInfo{"));
        assertTrue(text, text.contains("mListener=listener" + NL + ">       mStarted=true mContentChanged=false"));
        assertTrue(text, text.contains("mDeliveredData=true"));
        assertTrue(text, text.endsWith("mStarted=true" + NL));
    }

    @Test
    public void animatorIsWrappedInASet() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 10);
        // A single animator becomes the only child of the AnimatorSet held in the handler's second
        // field.
        assertEquals(Arrays.asList(animator), ((AnimatorSet) new MultiHandler(animator).second).getChildAnimations());
    }

    @Test
    public void processOwnerPausesThenStops() {
        androidx.lifecycle.ProcessLifecycleOwner owner = new androidx.lifecycle.ProcessLifecycleOwner();
        List<Event> events = new ArrayList<>();
        owner.registry.addObserver((LifecycleEventObserver) (source, event) -> events.add(event));
        // Starts with one started activity and neither pause nor stop sent.
        owner.startedCounter = 1;
        owner.pauseSent = false;
        owner.stopSent = false;

        // An activity is still started: only the pause goes out.
        new DispatchTask(4, owner, null).run();
        assertEquals(Arrays.asList(Event.ON_PAUSE), events);
        assertFalse(owner.stopSent);
        // Second pass, with no started activity: ON_STOP is sent, ON_PAUSE does not appear again,
        // and both flags end true.
        owner.startedCounter = 0;
        owner.resumedCounter = 1;
        new DispatchTask(4, owner, null).run();
        assertEquals(Arrays.asList(Event.ON_PAUSE, Event.ON_STOP), events);
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void drawnReportRunsOnceAndIsClearedOnlyOnSuccess() {
        DrawnReportExecutor executor = new DrawnReportExecutor();
        int[] runs = new int[1];
        executor.pendingRunnable = () -> runs[0]++;
        // The second dispatch finds nothing pending, so the runnable runs once.
        new DispatchTask(5, executor, null).run();
        new DispatchTask(5, executor, null).run();
        assertEquals(1, runs[0]);
        assertNull(executor.pendingRunnable);

        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        // A runnable that throws propagates its exception and stays pending, because clearing only
        // follows a successful run.
        executor.pendingRunnable = failing;
        assertThrows(IllegalStateException.class, () -> new DispatchTask(5, executor, null).run());
        assertSame(failing, executor.pendingRunnable);
    }

    @Test
    public void deferredWorkRunsInOrder() {
        ActivityHost host = new ActivityHost();
        StringBuilder order = new StringBuilder();
        host.deferred.add(() -> order.append("menu "));
        host.deferred.add(() -> order.append("insets"));
        // Deferred tasks run in insertion order, and the list is emptied afterwards.
        new DispatchTask(6, host, null).run();
        assertEquals("menu insets", order.toString());
        assertTrue(host.deferred.isEmpty());
    }

    @Test
    public void stringsAreLookedUpByNameInTheAskedLocale() {
        // Strings are looked up by resource name in the requested locale.
        MultiRoleHolder strings = new MultiRoleHolder(new localization.LocalizedResources(context));
        // A null locale gives the default string, fr and fr_CA give French values, and an unknown
        // name gives null rather than throwing.
        assertEquals("Cancel", strings.getStringResource("cancel", null));
        assertEquals("Annuler", strings.getStringResource("cancel", "fr"));
        assertEquals("Réessayer", strings.getStringResource("retry", "fr_CA"));
        assertEquals("Main", strings.getStringResource("app_name", "fr"));
        assertNull(strings.getStringResource("no_such_string", "fr"));
    }

    /**
     * Writes a blank bitmap of the given size and config to the app files dir at quality 90 and
     * returns its path.
     */
    private String image(String name, int width, int height, Bitmap.Config config, Bitmap.CompressFormat format)
            throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, config).compress(format, 90, out);
        }
        return file.getPath();
    }

    /**
     * Returns the width and height from a bounds-only decode, plus the first two file bytes as
     * unsigned values. JPEG files begin 0xFF 0xD8.
     */
    private static List<Integer> shape(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return Arrays.asList(options.outWidth, options.outHeight, bytes[0] & 0xff, bytes[1] & 0xff);
    }

    // Records the sample size of each full decode, then decodes as Robolectric does.
    @Implements(BitmapFactory.class)
    public static class SampledDecode extends ShadowBitmapFactory {
        /**
         * Static, so it is shared by every test that installs this shadow, and one test does here.
         */
        static final List<Integer> sampleSizes = new ArrayList<>();

        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            // Bounds-only decodes are skipped, so only the full decode's sample size is recorded.
            if (!options.inJustDecodeBounds) sampleSizes.add(options.inSampleSize);
            return ShadowBitmapFactory.decodeFile(path, options);
        }
    }

    @Test
    @Config(shadows = SampledDecode.class)
    public void jpegIsScaledToFitAndKeepsItsExif() throws Exception {
        String source = image("photo.jpg", 400, 300, Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(source);
        exif.setAttribute(ExifInterface.TAG_MAKE, "Acme");
        exif.saveAttributes();

        // Fitting 400x300 into a 100x100 box keeps the 4:3 ratio, so width is the limit and the
        // result is 100x75.
        String scaled = new MultiRoleHolder(context).resizeImageIfNeeded(source, 100.0, 100.0, 80);
        // Output goes to the cache dir with a scaled_ prefix on the original file name.
        assertEquals(new File(context.getCacheDir(), "scaled_photo.jpg").getPath(), scaled);
        // The result stays JPEG, since its first bytes are 0xFF 0xD8.
        assertEquals(Arrays.asList(100, 75, 0xff, 0xd8), shape(scaled));
        // The Make tag written to the source survives into the scaled file.
        assertEquals("Acme", new ExifInterface(scaled).getAttribute(ExifInterface.TAG_MAKE));
        // 400x300 into 100x75 is decoded at a quarter of each side.
        assertEquals(List.of(4), SampledDecode.sampleSizes);
    }

    @Test
    public void pngIsScaledToFit() throws Exception {
        String source = image("icon.png", 30, 60, Bitmap.Config.ARGB_8888, Bitmap.CompressFormat.PNG);
        // Only a height is given: 30x60 into height 20 scales by a third, to 10x20, and the file
        // stays PNG.
        String scaled = new MultiRoleHolder(context).resizeImageIfNeeded(source, null, 20.0, 50);
        assertEquals(new File(context.getCacheDir(), "scaled_icon.png").getPath(), scaled);
        // Robolectric's legacy bitmaps drop alpha on decode, so only the size is checked here.
        assertEquals(Arrays.asList(10, 20), shape(scaled).subList(0, 2));
        // Nothing asked: the original path comes back.
        assertEquals(source, new MultiRoleHolder(context).resizeImageIfNeeded(source, null, null, 100));
    }

    /**
     * A digest that does nothing, just enough to be registered with a provider and returned by
     * getInstance.
     */
    public static class NullDigest extends MessageDigestSpi {
        protected void engineUpdate(byte input) {}
        protected void engineUpdate(byte[] input, int offset, int len) {}
        protected byte[] engineDigest() { return new byte[0]; }
        protected void engineReset() {}
    }

    @Test
    public void engineComesFromTheFirstInstalledProviderElseTheDefault() throws Exception {
        MultiRoleHolder engines = new MultiRoleHolder(new crypto.EngineFactory(MessageDigest.class));
        Provider gms = new Provider("GmsCore_OpenSSL", 1.0, "test") {};
        gms.put("MessageDigest.SHA-256", NullDigest.class.getName());
        // A provider named GmsCore_OpenSSL is placed first, and the returned engine must come from
        // it.
        Security.insertProviderAt(gms, 1);
        try {
            assertSame(gms, ((MessageDigest) engines.getInstance("SHA-256")).getProvider());
        } finally {
            // Removed in finally so later tests see the normal provider list even if the assertion
            // fails.
            Security.removeProvider("GmsCore_OpenSSL");
        }
        // An algorithm no provider offers throws NoSuchAlgorithmException.
        assertThrows(NoSuchAlgorithmException.class, () -> engines.getInstance("NO-SUCH-DIGEST"));
    }

    /**
     * A continuation that only supplies a context and ignores results, used to make emits appear
     * to come from a chosen context.
     */
    private static Continuation<Object> in(CoroutineContext coroutineContext) {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return coroutineContext; }
            public void resumeWith(Object result) {}
        };
    }

    private static final Continuation<Object> HERE = in(EmptyCoroutineContext.INSTANCE);

    @Test
    public void flowRunsItsBlockAgainstACheckedSink() {
        List<Object> collected = new ArrayList<>();
        // ArrayList.add always returns true, so the collector always answers Unit.
        FlowSink collector = (value, continuation) -> collected.add(value) ? Unit.INSTANCE : null;
        FlowSink[] kept = new FlowSink[1];
        MultiRoleHolder flow = new MultiRoleHolder((Function2<FlowSink, Continuation<? super Unit>, Object>) (sink, continuation) -> {
            kept[0] = sink;
            sink.emit("a", continuation);
            return sink.emit("b", continuation);
        });
        // The block emits a and b through the sink and keeps a reference to it for the check that
        // follows.
        flow.collect(collector, HERE);
        assertEquals(Arrays.asList("a", "b"), collected);
        // The sink is released once the collection ends.
        assertThrows(IllegalStateException.class, () -> kept[0].emit("late", HERE));

        // An element with a fresh key makes a context that differs from the empty one used by the
        // collector.
        CoroutineContext other = new AbstractCoroutineContextElement(new CoroutineContext.Key<CoroutineContext.Element>() {}) {};
        MultiRoleHolder elsewhere = new MultiRoleHolder((Function2<FlowSink, Continuation<? super Unit>, Object>) (sink, continuation) ->
                sink.emit("c", in(other)));
        // An emit from a different context throws before reaching the collector, so only a and b
        // stay collected.
        assertThrows(IllegalStateException.class, () -> elsewhere.collect(collector, HERE));
        assertEquals(2, collected.size());
    }

    @Test
    public void constructorVariantsHoldTheirValue() {
        // The integer argument picks what is held: 1 holds an AtomicInteger at 0, and 26 an
        // AtomicLong at 0.
        assertEquals(0, ((AtomicInteger) new MultiRoleHolder(1).get()).get());
        assertEquals(0L, ((AtomicLong) new MultiRoleHolder(26).get()).get());
        MultiRoleHolder config = new MultiRoleHolder(0);
        // With 0, each instance holds a different object, and its config is the shared empty
        // options bundle.
        assertNotEquals(config.get(), new MultiRoleHolder(0).get());
        assertSame(androidx.camera.core.impl.ImmutableOptionsBundle.EMPTY_BUNDLE, config.getConfig());
    }

    @Test
    public void durationPropertiesReadTheirField() {
        Duration span = new Duration(90L, 5);
        // Each property object reads one field of a Duration: seconds 90 and nanoseconds 5.
        assertEquals(90L, duration.SecondsProperty.SECONDS_INSTANCE.get(span));
        assertEquals(5, duration.NanosecondsProperty.NANOSECONDS_INSTANCE.get(span));
        // A value that is not a Duration fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> duration.SecondsProperty.SECONDS_INSTANCE.get("90s"));
    }

    @Test
    public void navigationHistoryIndexMustPointAtAnEntry() {
        NavigationEvent event = new NavigationEvent(1f, 2f, 0.5f, 0);
        List<NavigationEvent> three = Arrays.asList(event, event, event);
        // The index must lie in 0..size-1: 2 of three entries is accepted, and the no-argument
        // history reports -1.
        assertEquals(2, new NavigationEventHistory(2, three).getCurrentIndex());
        assertEquals(-1, new NavigationEventHistory().getCurrentIndex());
        // Index 3 of three entries is rejected, and the message names both the index and the
        // bounds 0..2.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new NavigationEventHistory(3, three));
        assertTrue(e.getMessage(), e.getMessage().endsWith("currentIndex = '3', bounds = '0..2'."));
        // Any index into an empty list is rejected.
        assertThrows(IllegalArgumentException.class, () -> new NavigationEventHistory(0, new ArrayList<>()));
    }

    @Test
    public void inProgressHashAndText() {
        NavigationEvent event = new NavigationEvent(3f, 4f, 0.25f, 1);
        InProgress state = new InProgress(event);
        // hashCode is 31 times the event's hash plus the direction, and the direction is -1 for
        // this event.
        assertEquals(31 * event.hashCode() - 1, state.hashCode());
        assertEquals("InProgress(latestEvent=" + event + ", direction=-1)", state.toString());
    }

    /**
     * Minimal two-argument suspend lambda, just enough to check its toString.
     */
    static class Step extends lambda.SuspendLambda implements Function2<Object, Object, Object> {
        Step(Continuation<Object> completion) {
            super(completion);
        }

        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
        }

        public Object invoke(Object a, Object b) {
            return null;
        }
    }

    @Test
    public void suspendLambdaRendersItselfWithoutACompletion() {
        // Without a completion it renders as its function type with three Object parameters.
        assertEquals("Function2<java.lang.Object, java.lang.Object, java.lang.Object>", new Step(null).toString());
        // With a completion it renders as Continuation at its class name.
        assertEquals("Continuation at " + Step.class.getName(), new Step(HERE).toString());
    }
}
