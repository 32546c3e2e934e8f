/*
 * Maps GraphQL resource type names to enum constants and back, with UNKNOWN_VALUE catching any
 * unrecognised name.
 */
package app.storefront;

/**
 * Resource types as named in GraphQL.
 **/
public enum ResourceType {
    ARTICLE,
    BLOG,
    COLLECTION,
    METAOBJECT,
    PAGE,
    PRODUCT,
    UNKNOWN_VALUE;

    /**
     * Returns null for null input; matching is exact and case-sensitive, so "product" gives
     * UNKNOWN_VALUE.
     */
    public static ResourceType fromGraphQl(String value) {
        if (value == null) {
            return null;
        }

        switch (value) {
            case "COLLECTION":
                return COLLECTION;
            case "ARTICLE":
                return ARTICLE;
            case "BLOG":
                return BLOG;
            case "PAGE":
                return PAGE;
            case "PRODUCT":
                return PRODUCT;
            case "METAOBJECT":
                return METAOBJECT;
            default:
                // Any other string, including "UNKNOWN_VALUE" itself, maps here.
                return UNKNOWN_VALUE;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case ARTICLE:
                return "ARTICLE";
            case BLOG:
                return "BLOG";
            case COLLECTION:
                return "COLLECTION";
            case METAOBJECT:
                return "METAOBJECT";
            case PAGE:
                return "PAGE";
            case PRODUCT:
                return "PRODUCT";
            default:
                // Only UNKNOWN_VALUE reaches this branch, so it renders as an empty string and
                // does not round-trip through fromGraphQl.
                return "";
        }
    }
}
