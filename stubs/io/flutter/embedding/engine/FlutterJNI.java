// Stand-in for io.flutter.embedding.engine.FlutterJNI: the Flutter engine's native interface; no engine runs here.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }

    /** Without a native engine there is no SurfaceControl. */
    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}
