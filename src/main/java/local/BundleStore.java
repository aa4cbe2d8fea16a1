/*
 * Keeps bundles in memory by id; saving an existing id replaces the older bundle.
 */
package local;

import bundles.BundleInfo;

import java.util.HashMap;

public class BundleStore {

    public final HashMap<String, BundleInfo> bundles = new HashMap<>();

    public void save(BundleInfo bundle) {
        bundles.put(bundle.id, bundle);
    }
}
