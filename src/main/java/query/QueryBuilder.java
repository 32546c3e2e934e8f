/*
 * Writes a paged blog-articles query through StorefrontState.buildQuery. The lambda appends the
 * blog field into the query's buffer, asking for ten articles after the request's cursor.
 */
package query;

import com.belrito.base.service.DataRequest;

import storefront.StorefrontState;

/**
 * Builds the storefront query for a data request: a blog's next page of articles.
 */
public final class QueryBuilder {
    private static final int PAGE_SIZE = 10;

    private QueryBuilder() {
    }

    /** blog(id){articles(first, after the cursor, when there is one){edges{cursor node{id title handle}} pageInfo{hasNextPage}}}. */
    public static StorefrontState.QueryText query(String directives, DataRequest request) {
        return StorefrontState.buildQuery(directives, root -> {
            StringBuilder builder = (StringBuilder) root.queryBuilder;
            builder.append("blog(id:\"").append(request.blogId).append("\"){articles(first:").append(PAGE_SIZE);
            // A null or empty cursor asks for the first page; blogId "B" and cursor "C" give
            // blog(id:"B"){articles(first:10,after:"C"){...}}.
            if (request.cursor != null && !request.cursor.isEmpty()) {
                builder.append(",after:\"").append(request.cursor).append('"');
            }
            // The two final braces close the articles and blog selection sets; buildQuery adds the
            // outer query brace.
            builder.append("){edges{cursor node{id title handle}} pageInfo{hasNextPage}}}");
        });
    }
}
