package scanner;

/** Holds the sink of the barcode event stream while a listener is attached. */
public class BarcodeStreamHandler {
    public events.EventSender eventSink;
}
