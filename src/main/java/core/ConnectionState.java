/*
 * Three connection states. UNKNOWN comes first, so its ordinal is 0.
 */
package core;

public enum ConnectionState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
