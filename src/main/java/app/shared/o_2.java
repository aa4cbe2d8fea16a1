package app.shared;

/**
 * A signed-in user.
 */
public abstract class o_2 {
}
