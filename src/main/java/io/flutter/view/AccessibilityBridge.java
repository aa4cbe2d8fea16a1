package io.flutter.view;

/** The accessibility bridge that platform views report to. */
public class AccessibilityBridge {
}
