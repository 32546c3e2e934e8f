package app.storefront;

/**
 * A page of a product's selling-plan groups.
 */
public final class SellingPlanGroupConnection extends graphql.ResponseObject {
}
