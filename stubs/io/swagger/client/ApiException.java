// Stand-in for the app back end's generated client (io.swagger.client): a failed call.
package io.swagger.client;

/**
 * The failure of a call to the app's back end.
 */
public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
