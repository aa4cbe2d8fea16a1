/*
 * Declares p_2, a class with no fields or methods.
 */
package e0;

public class p_2 {
}
