/*
 * Single-method callback that is handed a ResultVisitorTarget through visit.
 */
package app.storefront;

public interface QueryVisitor {
    void visit(ResultVisitorTarget target);
}
