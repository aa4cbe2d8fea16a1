package f8;

/** Request to create platform view viewId of view type viewType. */
public class PlatformViewCreationRequest {
    public final int viewId;
    public final String viewType;

    public PlatformViewCreationRequest(final int viewId, final String viewType) {
        this.viewId = viewId;
        this.viewType = viewType;
    }
}
