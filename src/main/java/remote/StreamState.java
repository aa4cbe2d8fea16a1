/*
 * ManagedStream lifecycle: Initial until started, Open while running, or Error.
 */
package remote;

public enum StreamState {
    Initial,
    Open,
    Error
}
