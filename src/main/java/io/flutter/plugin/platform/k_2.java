package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

import java.util.HashSet;

import androidx.camera.core.impl.p_2;
import io.flutter.embedding.engine.FlutterJNI;
import messaging.ChannelMessenger;

/**
 * Platform views controller of the second platform-views channel: c0 is that channel, with this
 * controller as its target.
 */
public class k_2 {
    public final h_2 a = new h_2();
    public final SparseArray<View> V = new SparseArray<>();
    /** Ids of the views still waiting to be shown. */
    public final HashSet<Integer> b0 = new HashSet<>();
    public final p_2 c0;
    public final FlutterJNI d;
    public final l_2.Delegate f = new l_2.Delegate();

    public k_2(final ChannelMessenger messenger, final FlutterJNI jni) {
        this.d = jni;
        this.c0 = new p_2(messenger, 7);
        this.c0.a_3 = this;
    }

    public boolean k(final int id) {
        return V.get(id) != null;
    }

    public void o() {
        this.f.a = null;
    }
}
