/*
 * Holds the View that one query's published documents live in.
 */
package sync;

public class QueryEntry {

    public final View view;

    public QueryEntry(View view) {
        this.view = view;
    }
}
