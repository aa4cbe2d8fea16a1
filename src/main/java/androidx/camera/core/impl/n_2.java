package androidx.camera.core.impl;

import android.hardware.camera2.CaptureResult;

/** A capture result as the camera code reads it. */
public interface n_2 {

    k1_2 a();

    long b();

    k_2 j();

    m_2 n();

    CaptureResult p();

    l_2 r();
}
