/*
 * Tests plugin handlers for printing, barcode scanning, BLE, connectivity and background task
 * running under Robolectric, with the test playing the Dart side of a ChannelMessenger. listen
 * registers a fake Dart handler on a channel name that records each outgoing message in sent and
 * replies with the current answer; toDart and args decode those recorded calls. call delivers an
 * encoded method call to the printing plugin, runs the main looper and decodes the first reply
 * envelope from replies. Work finishing on other threads is awaited with waitFor, which polls
 * while running the main looper. setUp creates a resumed PrintingActivity whose print manager
 * records the arguments of every print-manager call, and builds the plugin around it.
 */
package app.shared;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.print.*;
import android.print.PrintAttributes.*;
import android.print.PrintDocumentAdapter.*;
import android.webkit.WebView;

import app.camera.TaggedRunnable;
import bluetooth.*;
import connectivity.*;
import network.*;
import scanner.*;
import jobs.JobWatcher;
import tasks.TaskEntry;
import channel.Codec;
import channel.ReplyHandler;
import codec.StandardCallCodec;
import events.EventSender;
import messaging.ChannelMessenger;
import worker.DispatchTask;

import java.io.*;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    static final StandardCallCodec CODEC = StandardCallCodec.INSTANCE;
    /**
     * Prefix of the BLE callback channel names; tests append a method name, a dot and the suffix
     * given to bleHost, so "onScanResult.s" pairs with bleHost("s").
     */
    static final String BLE = "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.";
    final ChannelMessenger messenger = new ChannelMessenger();
    /**
     * Messages the plugins sent out, in order, as captured by listen handlers.
     */
    final List<ByteBuffer> sent = new ArrayList<>();
    /**
     * Reply envelopes returned through call or through ReplyHandlers built by reply.
     */
    final List<ByteBuffer> replies = new ArrayList<>();
    /**
     * Reply the fake Dart side sends back; while null, every listen handler replies with null.
     */
    ByteBuffer answer;
    Activity activity;
    /**
     * Built before setUp runs and bound to the name "printing", which setUp also registers a
     * listen handler on, so messages the plugin sends there are recorded.
     */
    androidx.lifecycle.c1 channel = new androidx.lifecycle.c1(messenger, "printing", CODEC, 0);
    MultiHandler plugin;

    @Before
    public void setUp() {
        // setup() drives the Robolectric activity through create, start and resume, so the plugin
        // gets a live activity.
        activity = Robolectric.buildActivity(PrintingActivity.class).setup().get();
        plugin = new MultiHandler(activity, channel, 0, false);
        listen("printing");
    }

    void listen(String name) {
        messenger.setHandler(name, (message, reply) -> {
            sent.add(message);
            // duplicate gives each reply its own position over the same bytes, so one preset
            // answer can be read by several sends without being used up.
            reply.reply(answer == null ? null : answer.duplicate());
        });
    }

    List<Object> toDart(int i) {
        // first holds the method name and second the arguments, so toDart(0) reads like
        // ["onCompleted", {...}].
        MultiHandler call = CODEC.decodeMethodCall(sent.get(i).duplicate());
        return asList(call.first, call.second);
    }

    Map<?, ?> args(int i) {
        return (Map<?, ?>) toDart(i).get(1);
    }

    /**
     * Clears earlier replies so replies.get(0) is this call's answer; an unhandled method is
     * replied with null, which is reported as "not implemented".
     */
    Object call(String method, Object arguments) throws IOException {
        replies.clear();
        new MultiHandler(4, channel, plugin).onMessage(CODEC.encodeMethodCall(method, arguments), replies::add);
        idle();
        return replies.get(0) == null ? "not implemented" : envelope(replies.get(0));
    }

    static Object envelope(ByteBuffer buffer) {
        // A first byte of 0 marks a success envelope holding one value; otherwise the envelope
        // holds code, message and details, returned as a three-element list. The byte order is set
        // on the buffer before any value is read.
        boolean ok = buffer.order(ByteOrder.LITTLE_ENDIAN).get() == 0;
        Object value = CODEC.readValue(buffer);
        return ok ? value : asList(value, CODEC.readValue(buffer), CODEC.readValue(buffer));
    }

    static List<Object> decoded(List<ByteBuffer> buffers) {
        // Decodes every recorded envelope in order; a null buffer in the list would throw inside
        // envelope.
        return asList(buffers.stream().map(PluginsTest::envelope).toArray());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value, and null values are kept.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about five seconds, running posted
        // main-looper work between checks; on timeout it returns without failing and leaves the
        // next assertion to catch it.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // One more idle runs anything posted by the step that made the condition true.
        idle();
    }

    ReplyHandler reply() {
        // Builds a reply sink for handlers that answer later; its buffers are appended to replies,
        // which decoded(replies) reads back.
        return new ReplyHandler(new f8.MethodCallResult(1, new MultiHandler(4, channel, null), (x7.BinaryReply) replies::add));
    }

    // As Android gives it, each activity has its own print manager; here its print service records.
    public static class PrintingActivity extends Activity {
        /**
         * Arguments of each call made on the proxied print service, in call order; the proxy
         * answers every call with null.
         */
        final List<Object[]> printed = new ArrayList<>();
        PrintManager printManager;

        @Override
        public Object getSystemService(String name) {
            // Only the print service is replaced; any other service name goes to the normal
            // lookup.
            if (!Context.PRINT_SERVICE.equals(name)) {
                return super.getSystemService(name);
            }
            // Created on the first request and reused, so repeated lookups from this activity
            // return the same manager.
            if (printManager == null) {
                printManager = new PrintManager(this, (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(),
                        new Class[] {IPrintManager.class}, (proxy, method, args) -> printed.add(args) ? null : null), 0, PrintManager.APP_ID_ANY);
            }
            return printManager;
        }
    }

    @Test
    public void printPdfCancelJobInfoAndUnknownMethod() throws Exception {
        List<Object[]> printed = ((PrintingActivity) activity).printed;
        // Width 612 and height 792 are points: 612 / 72 = 8.5 in and 792 / 72 = 11 in, which comes
        // out as MediaSize.NA_LETTER; printPdf answers 1 and the job name is the first recorded
        // print argument.
        assertEquals(1, call("printPdf", map("name", "letter", "width", 612.0, "height", 792.0, "job", 3)));
        assertEquals("letter", printed.get(0)[0]);
        assertEquals(MediaSize.NA_LETTER, ((PrintAttributes) printed.get(0)[2]).getMediaSize());
        // Cancelling job 9 answers 1 and reports onCompleted to Dart with completed false and a
        // null error.
        assertEquals(1, call("cancelJob", map("job", 9)));
        assertEquals(asList("onCompleted", map("completed", false, "error", null, "job", 9)), toDart(0));
        // JSON arguments
        plugin.onMethodCall(new MultiHandler(5, new org.json.JSONObject().put("job", 5), "cancelJob"), reply().result);
        // Arguments given as a JSONObject are read too: the second outgoing message carries job 5.
        assertEquals(5, args(1).get("job"));
        assertEquals(map("directPrint", false, "dynamicLayout", true, "canPrint", true, "canShare", true, "canRaster", true),
                call("printingInfo", null));
        // A method outside the plugin's set gets a null reply.
        assertEquals("not implemented", call("printPdfs", null));
    }

    @Test
    public void printPdfFromTheActivityThatReplacedAFinishedOne() throws Exception {
        call("printPdf", map("name", "first", "width", 612.0, "height", 792.0, "job", 1));
        // After the first activity finishes, a new activity and plugin replace it; the second
        // print must land in the new activity's print manager, whose printed list starts empty.
        activity.finish();
        activity = Robolectric.buildActivity(PrintingActivity.class).setup().get();
        plugin = new MultiHandler(activity, channel, 0, false);
        assertEquals(1, call("printPdf", map("name", "second", "width", 612.0, "height", 792.0, "job", 2)));
        assertEquals("second", ((PrintingActivity) activity).printed.get(0)[0]);
    }

    @Test
    public void printJobGetsDocumentFromDartOnLayout() throws Exception {
        // answer is the Dart side's reply to onLayout: a success envelope carrying the document
        // bytes that onWrite later writes out.
        ka.PrintingJob job = new ka.PrintingJob(activity, plugin, 7);
        job.jobName = "doc";
        answer = CODEC.encodeSuccessEnvelope(new byte[] {37, 80});
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Margins are in mils and the layout call sends points: 500 mils = 0.5 in = 36 pt on the
        // left and 1000 mils = 72 pt at the bottom, while NA_LETTER's 8500 x 11000 mils become 612
        // x 792. Margins take left, top, right, bottom in that order.
        job.onLayout(null, new PrintAttributes.Builder().setMediaSize(MediaSize.NA_LETTER)
                .setMinMargins(new Margins(500, 0, 0, 1000)).build(), null,
                new LayoutResultCallback() {
                    public void onLayoutFinished(PrintDocumentInfo document, boolean changed) {
                        info[0] = document;
                    }
                }, null);
        // Running the looper lets the Dart reply arrive, after which layout finishes with a
        // document named after the job.
        idle();
        assertEquals(asList("onLayout", map("name", "doc", "job", 7, "width", 612.0, "height", 792.0,
                "marginLeft", 36.0, "marginTop", 0.0, "marginRight", 0.0, "marginBottom", 72.0)), toDart(0));
        assertEquals("doc", info[0].getName());
        File out = new File(activity.getCacheDir(), "out.pdf");
        // The file is opened read-write and ends up holding exactly the bytes from the Dart reply.
        job.onWrite(null, ParcelFileDescriptor.open(out, ParcelFileDescriptor.parseMode("rw")), null,
                new WriteResultCallback() {});
        assertArrayEquals(new byte[] {37, 80}, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void jobWatcherReportsFinishedJob() throws Exception {
        ka.PrintingJob job = new ka.PrintingJob(activity, plugin, 8);
        PrintJobInfo info = new PrintJobInfo();
        info.setState(PrintJobInfo.STATE_COMPLETED);
        // The PrintJob is built through its declared constructor by reflection, around a
        // PrintJobInfo already in STATE_COMPLETED and a null manager.
        Constructor<?> constructor = PrintJob.class.getDeclaredConstructor(PrintJobInfo.class, PrintManager.class);
        constructor.setAccessible(true);
        job.printJob = (PrintJob) constructor.newInstance(info, null);
        JobWatcher watcher = new JobWatcher(job);
        // Tag 15 runs the watcher on its own thread; once waitFor sees that thread end, the job is
        // reported with completed true and the watcher has dropped its pending job.
        Thread thread = new Thread(new DispatchTask(watcher, 15));
        thread.start();
        waitFor(() -> !thread.isAlive());
        assertEquals(asList("onCompleted", map("completed", true, "error", null, "job", 8)), toDart(0));
        assertNull(watcher.pendingJob);
    }

    @Test
    public void htmlClientSendsRenderedPdf() {
        PrintAttributes[] laidOut = new PrintAttributes[1];
        // Overrides the adapter factory with a fake that records the layout attributes and writes
        // three known bytes, so no page rendering is needed.
        WebView view = new WebView(activity) {
            public PrintDocumentAdapter createPrintDocumentAdapter(String name) {
                return new PrintDocumentAdapter() {
                    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                            LayoutResultCallback callback, Bundle extras) {
                        laidOut[0] = newAttributes;
                        callback.onLayoutFinished(null, true);
                    }

                    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                            WriteResultCallback callback) {
                        new PrintStream(new FileOutputStream(destination.getFileDescriptor())).write(new byte[] {1, 2, 3}, 0, 3);
                        callback.onWriteFinished(pages);
                    }
                };
            }
        };
        // MediaSize dimensions are in mils: 8500 x 11000.
        MediaSize size = new MediaSize("p", "p", 8500, 11000);
        // Finishing the page load lays out the WebView's adapter with the given size and sends
        // onHtmlRendered for job 4, carrying the written bytes as doc.
        new ka.HtmlToPdfClient(new ka.PrintingJob(activity, plugin, 4), size, new Margins(500, 0, 0, 0), view).onPageFinished(view, "");
        assertEquals(size, laidOut[0].getMediaSize());
        assertEquals(asList("onHtmlRendered", 4), asList(toDart(0).get(0), args(0).get("job")));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) args(0).get("doc"));
    }

    @Test
    public void sharePdfStartsChooserWithContentUri() throws Exception {
        // The shared document is first written to the cache's share folder under its name, then
        // offered through a chooser.
        assertEquals(1, call("sharePdf", map("doc", new byte[] {9, 8, 7}, "name", "r.pdf", "subject", "S", "body", "B",
                "emails", asList("a@b.c"))));
        assertArrayEquals(new byte[] {9, 8, 7}, Files.readAllBytes(new File(activity.getCacheDir(), "share/r.pdf").toPath()));
        // The started activity is the chooser; the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT, with the file's content URI as EXTRA_STREAM.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://app.main.flutter.printing/cache/share/r.pdf", uri.toString());
    }

    @Test
    public void rasterPdfErrorEndsRaster() throws Exception {
        // The call answers 1 at once even for this one-byte document; the failure arrives later
        // from another thread as onPageRasterEnd with a non-null error.
        assertEquals(1, call("rasterPdf", map("doc", new byte[] {1}, "pages", null, "scale", 1.0, "job", 6)));
        // Waits until the background work has posted its message.
        waitFor(() -> !sent.isEmpty());
        assertEquals(asList("onPageRasterEnd", 6), asList(toDart(0).get(0), args(0).get("job")));
        assertNotNull(args(0).get("error"));
    }

    @Test
    public void scannerReplies() {
        listen("events");
        BarcodeStreamHandler handler = new BarcodeStreamHandler();
        // With no event sink set, the tag-7 event is dropped; only "torch", sent after the sink is
        // set, reaches the channel.
        new TaggedRunnable(7, handler, "dropped").run();
        handler.eventSink = new EventSender(messenger, "events", CODEC);
        new TaggedRunnable(7, handler, "torch").run();
        assertEquals(asList("torch"), decoded(sent));
        // Tag 8 turns the preview info into the first reply map: texture id 7 as a long, width 480
        // and height 640 as doubles, torch state 0 and two cameras.
        new TaggedRunnable(8, reply(), new preview.PreviewInfo(7, 480, 640, 0, 2)).run();
        // Tag 9 maps NoCameraException to a camera-specific error and other exceptions, such as
        // IllegalStateException, to a generic one, both with code "MobileScanner".
        new TaggedRunnable(9, new NoCameraException(), reply()).run();
        new TaggedRunnable(9, new IllegalStateException(), reply()).run();
        ScanController controller = new ScanController();
        controller.pendingReply = reply();
        // Tag 10 answers the pending reply with the barcode list; tag 11 with "late" adds no
        // reply, so replies end with four entries and the pending reply is left null.
        new TaggedRunnable(10, controller, asList("42")).run();
        new TaggedRunnable(11, controller, "late").run();
        assertNull(controller.pendingReply);
        assertEquals(asList(map("textureId", 7L, "size", map("width", 480.0, "height", 640.0), "currentTorchState", 0,
                "numberOfCameras", 2), asList("MobileScanner", "No camera found or failed to open camera!", null),
                asList("MobileScanner", "Unknown error occurred.", null), map("name", "barcode", "data", asList("42"))),
                decoded(replies));
    }

    BleHost bleHost(String suffix) {
        BleHost host = new BleHost(activity.getSystemService(BluetoothManager.class));
        host.callbackChannel = new BleCallbackChannel(messenger, suffix);
        // Every callback sent through listen is answered with an empty list encoded by the BLE
        // Codec, rather than with an empty reply.
        answer = new Codec().encodeMessage(new ArrayList<>());
        return host;
    }

    static ScanFilters filter(List<String> names, int data) {
        // With no names, the filter set holds one manufacturer filter on id 0x4C whose single data
        // byte is compared under mask 0xF0; with names, no manufacturer filter is added.
        return new ScanFilters(new ScanFilterSet(names, emptyList(), names.isEmpty() ? asList(new ManufacturerFilter(
                0x4C, new byte[] {(byte) data}, new byte[] {(byte) 0xF0})) : emptyList()), emptyList());
    }

    @Test
    public void scanResultsPassingFiltersGoToDart() {
        listen(BLE + "onScanResult.s");
        ScanManager manager = new ScanManager(bleHost("s"), new Handler(Looper.getMainLooper()));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Thermo1");
        byte[] record = {3, 0x03, 0x0F, 0x18, 5, (byte) 0xFF, 0x4C, 0x00, 0x1A, 0x02, 4, 0x16, 0x0F, 0x18, 0x55};
        // only the last filter (0x10 under mask 0xF0) matches 0x1A
        for (ScanFilters filters : asList(filter(emptyList(), 0x20), filter(asList("Other"), 0), filter(emptyList(), 0x10))) {
            manager.scanFilters = filters;
            new ScanResultCallback(manager).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, ScanRecord.parseFromBytes(record), -40, 0));
            // The manager was given a main-looper Handler, so idle runs after each result to let
            // any send happen before the next filter set is tried.
            idle();
        }
        // Exactly one message means two filter sets rejected the result; the name filter fails
        // because "Other" differs from the device name "Thermo1".
        assertEquals(1, sent.size());
        String battery = "0000180f-0000-1000-8000-00805f9b34fb";
        List<?> result = (List<?>) new Codec().decodeMessage(sent.get(0));
        // The message list starts with address, device name, RSSI -40 and the advertised service
        // UUIDs as full strings; index 5 holds service data keyed by UUID string.
        assertEquals(asList("00:11:22:33:44:55", "Thermo1", -40, asList(battery)), result.subList(0, 4));
        assertArrayEquals(new byte[] {0x55}, (byte[]) ((Map<?, ?>) result.get(5)).get(battery));
    }

    @Test
    public void gattReportsServicesAndDisconnects() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        ScanManager manager = new ScanManager(bleHost(""), null);
        GattCallbacks callbacks = new GattCallbacks();
        List<Object> answers = new ArrayList<>();
        // Each waiting entry receives the discovered service list; ArrayList.add returns true, so
        // the lambda returns Unit.
        callbacks.waiting.add(services -> answers.add(services) ? kotlin.Unit.INSTANCE : null);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device);
        UUID uuid = UUID.randomUUID();
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        // After connect, the service UUIDs are stored under the device address in the manager and
        // the shadow GATT is no longer connected.
        GattCallback callback = new GattCallback(device, new kotlin.jvm.internal.Ref.ObjectRef<>(), callbacks, manager);
        shadowOf(gatt).setGattCallback(callback);
        gatt.connect();
        assertEquals(asList(uuid.toString()), manager.servicesByAddress.get(device.getAddress()));
        assertFalse(shadowOf(gatt).isConnected());
        // a failed discovery on a held connection answers no services
        GattRegistry.connections.put(device.getAddress(), gatt);
        callbacks.waiting.add(services -> answers.add(services) ? kotlin.Unit.INSTANCE : null);
        callback.onServicesDiscovered(gatt, BluetoothGatt.GATT_FAILURE);
        // GattRegistry.connections is static, so it is cleared right away to keep the held
        // connection from leaking into other tests.
        GattRegistry.connections.clear();
        // answers holds the successful list first and then null from the failed discovery.
        assertEquals(asList(asList(uuid.toString()), null), answers);
    }

    @Test
    public void availabilityOnSuffixedChannel() {
        listen(BLE + "onAvailabilityChanged.x");
        BleHost host = bleHost("x");
        // Tag 18 reads the adapter state and sends its raw availability value, here PoweredOff, on
        // the channel with suffix "x".
        shadowOf(host.bluetoothManager.getAdapter()).setState(BluetoothAdapter.STATE_OFF);
        new DispatchTask(18, host, null).run();
        assertEquals(asList(AvailabilityState.PoweredOff.getRaw()), new Codec().decodeMessage(sent.get(0)));
    }

    @Test
    public void connectivityEmitsNetworkTypes() {
        listen("status");
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Marks the active network as Wi-Fi with internet so tag 26 makes the watcher emit
        // ["wifi"]; the receiver then forwards its own list on the same "status" channel.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
        new DispatchTask(26, new ConnectivityWatcher(new NetworkTypes(manager),
                new channel.EventEmitter(messenger, "status", CODEC)), null).run();
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        receiver.sink = new EventSender(messenger, "status", CODEC);
        new TaggedRunnable(6, receiver, new ArrayList<>(asList("mobile"))).run();
        assertEquals(asList(asList("wifi"), asList("mobile")), decoded(sent));
    }

    @Test
    public void taskEntryRunsOnTaskRunner() throws Exception {
        CompletableFuture<Thread> ran = new CompletableFuture<>();
        // ran.get waits up to five seconds and throws TimeoutException if the task never runs; the
        // completing thread must differ from the test thread.
        new DispatchTask(27, new TaskEntry(() -> ran.complete(Thread.currentThread())), null).run();
        assertNotSame(Thread.currentThread(), ran.get(5, TimeUnit.SECONDS));
    }
}
