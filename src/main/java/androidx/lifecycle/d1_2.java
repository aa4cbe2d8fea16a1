package androidx.lifecycle;

import java.util.HashMap;

/** The ViewModels of an owner, by key. */
public class d1_2 {
    public final HashMap<String, Object> a = new HashMap<>();
}
