// Stand-in for the Facebook SDK's HttpMethod: the HTTP method of a Graph request.
package graph;

/** GET puts the parameters in the URL; POST sends them in the body. */
public enum HttpMethod {
    /**
     * The SDK's enum also has DELETE.
     */
    GET,
    POST
}
