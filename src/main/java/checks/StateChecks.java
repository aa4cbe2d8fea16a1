/*
 * Adds no members and only inherits the argument and state checks.
 */
package checks;

public class StateChecks extends Checks {
}
