/*
 * Callback for events that come with a value and an error.
 */
package core;

public interface SyncListener {

    void onEvent(Object value, Object error);
}
