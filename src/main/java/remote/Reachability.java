/*
 * Backend reachability, which StateReceiver passes to remote when connectivity changes.
 */
package remote;

public enum Reachability {
    REACHABLE,
    UNREACHABLE
}
