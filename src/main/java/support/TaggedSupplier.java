package support;

import android.hardware.camera2.CameraCharacteristics;

/** Reads values from its target; the tag says which kind of read. Tag 13 reads camera characteristics. */
public final class TaggedSupplier {

    public final Object target;

    public TaggedSupplier(Object target, int tag) {
        this.target = target;
    }

    public Object get(CameraCharacteristics.Key key) {
        return ((props.CameraProperties) target).get(key);
    }
}
