package remote;

import io.flutter.plugin.platform.f_2;

/**
 * Remote store: the watch and write streams and the online state they give.
 */
public class RemoteSync {

    public boolean networkEnabled;
    public final f_2 onlineTracker = new f_2();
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
