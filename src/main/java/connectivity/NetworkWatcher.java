/*
 * Turns each available or lost network callback into a task on the given executor. The task
 * carries the RemoteSync and a REACHABLE or UNREACHABLE state, and it runs on the executor's
 * thread, not the callback's.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import app.camera.TaggedRunnable;
import remote.Reachability;
import remote.RemoteSync;

import java.util.concurrent.Executor;

public class NetworkWatcher extends ConnectivityManager.NetworkCallback {

    public final RemoteSync remote;
    public final Executor queue;

    public NetworkWatcher(RemoteSync remote, Executor queue) {
        this.remote = remote;
        this.queue = queue;
    }

    @Override
    public void onAvailable(Network network) {
        queue.execute(new TaggedRunnable(27, remote, Reachability.REACHABLE));
    }

    @Override
    public void onLost(Network network) {
        queue.execute(new TaggedRunnable(27, remote, Reachability.UNREACHABLE));
    }
}
