package querysupport;

/**
 * graphql.ResponseObject, under the name some generated types extend.
 */
public class ResponseObject extends graphql.ResponseObject {
}
