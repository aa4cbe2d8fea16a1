package androidx.camera.core.impl;

import java.util.Map;

/** The tags attached to a capture request, read back from its result. */
public final class k1_2 {

    public final Map<String, Object> a;

    public k1_2(Map<String, Object> tags) {
        this.a = tags;
    }
}
