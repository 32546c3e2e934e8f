// Stand-in for OkHttp's MediaType: the content type of a request body.
package f7;

/** A media type such as "application/json; charset=utf-8". */
public final class x_2 {
}
