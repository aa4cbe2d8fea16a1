package app.shared;

/**
 * A signed-in user.
 */
public abstract class FirebaseUser {
}
