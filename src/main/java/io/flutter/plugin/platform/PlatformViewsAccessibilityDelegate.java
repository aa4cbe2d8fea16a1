package io.flutter.plugin.platform;

/** Accessibility side of the platform views. */
public interface PlatformViewsAccessibilityDelegate {
    void attachAccessibilityBridge(io.flutter.view.AccessibilityBridge accessibilityBridge);

    boolean usesVirtualDisplay(int id);

    void detachAccessibilityBridge();
}
