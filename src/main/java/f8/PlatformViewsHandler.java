/*
 * Declares the requests the platform-views channels make, each naming a view by integer id or
 * through a request object that carries one. Only isSurfaceControlEnabled and
 * createForTextureLayer return a value; every other call returns nothing.
 */
package f8;

/** What the platform-views channels ask of the views. */
public interface PlatformViewsHandler {
    void dispose(int id);

    void onTouch(PlatformViewTouch touch);

    void createPlatformView(PlatformViewCreationRequest request);

    boolean isSurfaceControlEnabled();

    void synchronizeToNativeViewHierarchy(boolean enabled);

    void offset(int id, double top, double left);

    void setDirection(int id, int direction);

    void resize(PlatformViewResizeRequest request, com.google.protobuf.z2_2 reply);

    void createForPlatformViewLayer(PlatformViewCreationRequest request);

    void onDisplayPlatformView(int id);

    void clearFocus(int id);

    long createForTextureLayer(PlatformViewCreationRequest request);
}
