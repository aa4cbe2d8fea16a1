package h5;

/**
 * The user of one app.
 */
public class FirebaseUserImpl extends app.shared.FirebaseUser {
    public final String appName;

    public FirebaseUserImpl(String appName) {
        this.appName = appName;
    }
}
