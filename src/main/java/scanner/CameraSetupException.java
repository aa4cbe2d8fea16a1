/*
 * Checked exception with no fields or message of its own; callers tell it apart by type.
 */
package scanner;

public class CameraSetupException extends Exception {
}
