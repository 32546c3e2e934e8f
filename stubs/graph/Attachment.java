// Stand-in for the Facebook SDK's request attachment: a file-like parameter value and the request
// it belongs to, sent as its own multipart part.
package graph;

/** One attachment of a request. */
public final class Attachment {
    public final GraphRequest request;
    public final Object value;

    public Attachment(GraphRequest request, Object value) {
        this.request = request;
        this.value = value;
    }
}
