package androidx.lifecycle;

import java.util.HashMap;

/** The ViewModels of an owner, by key. */
public class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();
}
