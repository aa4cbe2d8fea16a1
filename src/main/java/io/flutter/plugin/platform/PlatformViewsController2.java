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
public class PlatformViewsController2 {
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    public final SparseArray<View> platformViews = new SparseArray<>();
    /** Ids of the views still waiting to be shown. */
    public final HashSet<Integer> viewIdsToShow = new HashSet<>();
    public final p_2 platformViewsChannel;
    public final FlutterJNI flutterJNI;
    public final PlatformViewsController.AccessibilityEventsDelegate accessibilityEventsDelegate = new PlatformViewsController.AccessibilityEventsDelegate();

    public PlatformViewsController2(final ChannelMessenger messenger, final FlutterJNI jni) {
        this.flutterJNI = jni;
        this.platformViewsChannel = new p_2(messenger, 7);
        this.platformViewsChannel.a_3 = this;
    }

    public boolean hasPlatformView(final int id) {
        return platformViews.get(id) != null;
    }

    public void detachAccessibilityBridge() {
        this.accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
