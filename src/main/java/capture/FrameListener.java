/*
 * A callback that receives frame data through onFrame.
 */
package capture;

public interface FrameListener {

    void onFrame(FrameData data);
}
