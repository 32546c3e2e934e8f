package io.swagger.client;

/**
 * The failure of a call to the app's back end.
 */
public final class ApiException extends Exception {
}
