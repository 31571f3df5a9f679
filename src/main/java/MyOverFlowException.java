/**
 * Checked exception thrown when a computed pixel position falls outside the int range.
 */
public class MyOverFlowException extends Exception {
}
