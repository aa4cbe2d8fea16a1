package f8;

/** A touch for platform view viewId: MotionEvent action at x, y in the view's coordinates. */
public class PlatformViewTouch {
    public final int viewId;
    public final int action;
    public final float x;
    public final float y;

    public PlatformViewTouch(final int viewId, final int action, final float x, final float y) {
        this.viewId = viewId;
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
