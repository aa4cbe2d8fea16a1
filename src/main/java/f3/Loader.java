package f3;

/**
 * A loader: task is the running load task and cancellingTask the one being cancelled.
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
