package connectivity;

public class ConnectivityReceiver {
    /** Where the lists of network types go. */
    public events.EventSender sink;
}
