// Stand-in for the app back end's generated client (io.swagger.client): see ApiClient.
package io.swagger.client;

/**
 * Told of an API call's outcome: j on success with the result, u on failure with the error.
 */
public interface ApiCallback<T> {
    void j(int statusCode, T result);

    void u(ApiException error, int statusCode);
}
