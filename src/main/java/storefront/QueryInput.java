/*
 * Immutable pair of login fields, typed as Object.
 */
package storefront;

/**
 * The login input: email and password.
 */
public final class QueryInput {
    public final Object email;
    public final Object password;

    public QueryInput(Object email, Object password) {
        this.email = email;
        this.password = password;
    }
}
