package remote;

import io.flutter.plugin.platform.OnlineStateTracker;

/**
 * Remote store: the watch and write streams and the online state they give.
 */
public class RemoteSync {

    public boolean networkEnabled;
    public final OnlineStateTracker onlineTracker = new OnlineStateTracker();
    public final ManagedStream writeStream = new ManagedStream();
    public final ManagedStream watchStream = new ManagedStream();

    public void startStreams() {
        networkEnabled = true;
        writeStream.start();
        watchStream.start();
    }

    public void stopStreams() {
        watchStream.stop();
        writeStream.stop();
    }
}
