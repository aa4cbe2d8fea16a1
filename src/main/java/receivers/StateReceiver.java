/*
 * Tracks whether an active network is connected and, on each connectivity broadcast, posts a
 * reachability update to remote only when connectedness flips. The constructor reads the starting
 * state, so the first broadcast is compared against the real state and not a default false.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.camera.TaggedRunnable;
import remote.Reachability;
import remote.RemoteSync;

import java.util.concurrent.Executor;

/**
 * Connectivity broadcasts for devices before API 24: a change of connectedness goes to remote.
 */
public class StateReceiver extends BroadcastReceiver {

    public final RemoteSync remote;
    public final Executor queue;
    /**
     * Last observed connectedness; onReceive compares it with the new reading, then overwrites it.
     */
    public boolean connected;

    public StateReceiver(Context context, RemoteSync remote, Executor queue) {
        this.remote = remote;
        this.queue = queue;
        this.connected = isConnected(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasConnected = connected;
        connected = isConnected(context);
        if (connected != wasConnected) {
            // Task 27 receives remote and the new reachability and runs on queue; a broadcast that
            // changes nothing posts no task.
            queue.execute(new TaggedRunnable(27, remote, connected ? Reachability.REACHABLE : Reachability.UNREACHABLE));
        }
    }

    private static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Having no active network counts as disconnected.
        return info != null && info.isConnected();
    }
}
