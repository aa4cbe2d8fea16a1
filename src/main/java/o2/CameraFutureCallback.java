package o2;

/** Callback of a camera future. */
public interface CameraFutureCallback extends futures.ResultCallback {
}
