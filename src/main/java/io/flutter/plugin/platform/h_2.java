package io.flutter.plugin.platform;

import java.util.HashMap;

/** Platform view factories by view type. */
public class h_2 {
    public final HashMap<String, Object> a = new HashMap<>();
}
