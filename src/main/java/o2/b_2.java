package o2;

/** Callback of a camera future. */
public interface b_2 extends futures.ResultCallback {
}
