/*
 * Holds one bundle id, which is not checked for null.
 */
package bundles;

public class BundleInfo {

    public final String id;

    public BundleInfo(String id) {
        this.id = id;
    }
}
