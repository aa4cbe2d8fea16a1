package io.flutter.plugin.platform;

import java.util.HashMap;

/** Platform view factories by view type. */
public class PlatformViewRegistry {
    public final HashMap<String, Object> viewFactories = new HashMap<>();
}
