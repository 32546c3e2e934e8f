package app.storefront;

/**
 * One selling-plan group of a page, with its cursor.
 */
public final class SellingPlanGroupEdge extends graphql.ResponseObject {
}
