package io.flutter.plugin.platform;

import core.ConnectionState;

/**
 * Online state tracker: c holds the client's current online state.
 */
public class f_2 {

    public Object c = ConnectionState.UNKNOWN;

    public void d(ConnectionState state) {
        c = state;
    }
}
