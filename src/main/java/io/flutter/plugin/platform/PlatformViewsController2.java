package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

import java.util.HashSet;

import androidx.camera.core.impl.MultiRoleHolder;
import io.flutter.embedding.engine.FlutterJNI;
import messaging.ChannelMessenger;

/**
 * Platform views controller of the second platform-views channel: platformViewsChannel is that
 * channel, with this controller as its target.
 */
public class PlatformViewsController2 {
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    public final SparseArray<View> platformViews = new SparseArray<>();
    /** Ids of the views still waiting to be shown. */
    public final HashSet<Integer> viewIdsToShow = new HashSet<>();
    public final MultiRoleHolder platformViewsChannel;
    public final FlutterJNI flutterJNI;
    public final PlatformViewsController.AccessibilityEventsDelegate accessibilityEventsDelegate = new PlatformViewsController.AccessibilityEventsDelegate();

    public PlatformViewsController2(final ChannelMessenger messenger, final FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
        this.platformViewsChannel = new MultiRoleHolder(messenger, 7);
        this.platformViewsChannel.value = this;
    }

    public boolean hasPlatformView(final int id) {
        return platformViews.get(id) != null;
    }

    public void detachAccessibilityBridge() {
        this.accessibilityEventsDelegate.accessibilityBridge = null;
    }
}
