package f3;

/**
 * A loader: a is its listener; b started, c abandoned, d reset, e content changed; g is the
 * running load task and h the one being cancelled.
 */
public class Loader {
    public Object listener;
    public boolean started;
    public boolean abandoned;
    public boolean reset;
    public boolean contentChanged;
    public Object task;
    public Object cancellingTask;
}
