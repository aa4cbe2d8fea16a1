package io.flutter.plugin.platform;

import core.ConnectionState;

/**
 * Online state tracker: state holds the client's current online state.
 */
public class OnlineStateTracker {

    public Object state = ConnectionState.UNKNOWN;

    public void updateState(ConnectionState state) {
        this.state = state;
    }
}
