package f8;

/** Request to resize platform view viewId to width by height pixels. */
public class PlatformViewResizeRequest {
    public final int viewId;
    public final double width;
    public final double height;

    public PlatformViewResizeRequest(final int viewId, final double width, final double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
