/*
 * Declares one callback, onRelease, which takes nothing and returns nothing.
 */
package hooks;

public interface Hook {

    void onRelease();
}
