/*
 * Maps storefront GraphQL response objects onto the app's Realm model classes. toRealmList walks
 * each product and hands nested parts to private helpers. Those helpers read every connection
 * through nodes, so either the nodes or the edges form of a query is accepted. Each helper returns
 * an empty list rather than null when its field is absent, so the model setters always receive a
 * list. toCollection, toPage and toCountry convert single objects, and the class keeps no state.
 */
package com.belrito.base.util;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductMetafield;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.model.ProductOption;
import com.belrito.base.model.SellingPlan;
import com.belrito.base.model.SellingPlanAdjustmentValue;
import com.belrito.base.model.SellingPlanGroup;
import com.belrito.base.model.SellingPlanPriceAdjustment;
import com.belrito.base.model.VariantOption;

import graphql.ResponseObject;
import io.realm.RealmList;

import java.util.List;

/**
 * Turns the storefront's objects into the app's local models.
 */
public final class ModelConverter {
    /**
     * Private so the class is used only through its static methods.
     */
    private ModelConverter() {
    }

    /**
     * The local products for storefront products: id (as productId too), title, handle, type and
     * the lowest variant price; and, when the query asked for them, the currency, description, store
     * page (also the share link), tags, collections (handles and titles), metafields, options,
     * variants (each with its product's id), the gallery's media, the selling plan groups and
     * whether a selling plan is required.
     */
    public static RealmList<Product> toRealmList(List<?> products) {
        RealmList<Product> list = new RealmList<>();
        for (Object item : products) {
            // Each element must be an app.storefront.Product; any other element makes this cast
            // throw ClassCastException.
            app.storefront.Product node = (app.storefront.Product) item;
            Product product = new Product();
            product.setId(node.getId().toString());
            product.setProductId(node.getId().toString());
            product.setTitle((String) node.get("title"));
            product.setHandle((String) node.get("handle"));
            product.setProductType((String) node.get("productType"));
            // vendor is read straight from the fields map, so it stays null when the response
            // lacks it.
            product.setVendorName((String) node.fields.get("vendor"));
            // Boolean.TRUE.equals turns a missing or null availableForSale into false instead of
            // failing on unboxing.
            product.setAvailable(Boolean.TRUE.equals(node.fields.get("availableForSale")));
            ResponseObject compareAtRange = (ResponseObject) node.fields.get("compareAtPriceRange");
            // Both the range and its minVariantPrice are checked, so the compare price stays unset
            // when either is missing.
            if (compareAtRange != null && compareAtRange.fields.get("minVariantPrice") != null) {
                product.setComparePrice((String) ((ResponseObject) compareAtRange.get("minVariantPrice")).get("amount"));
            }
            ResponseObject image = (ResponseObject) node.fields.get("featuredImage");
            if (image != null) {
                product.setImageUrl((String) image.get("url"));
            }
            // Only the range itself is checked here: a priceRange that is present must carry
            // minVariantPrice, which is dereferenced for both the amount and the currency.
            ResponseObject priceRange = (ResponseObject) node.get("priceRange");
            if (priceRange != null) {
                // The price is kept as the amount text as given, for example "19.99", without
                // parsing.
                product.setPrice((String) ((ResponseObject) priceRange.get("minVariantPrice")).get("amount"));
            }
            if (priceRange != null) {
                product.setCurrencyCode((String) ((ResponseObject) priceRange.get("minVariantPrice")).fields.get("currencyCode"));
            }
            product.setDescriptionHtml((String) node.fields.get("descriptionHtml"));
            product.setWebUrl((String) node.fields.get("onlineStoreUrl"));
            // The store URL serves as both the web URL and the share link; both are null when the
            // response has no onlineStoreUrl.
            product.setShareLink((String) node.fields.get("onlineStoreUrl"));
            product.setTags(strings((List<?>) node.fields.get("tags")));
            // Handles and titles come from the same connection in the same order, so index i of
            // both lists describes one collection.
            product.setCollections(collectionHandles((ResponseObject) node.fields.get("collections")));
            product.setCategoryNames(collectionTitles((ResponseObject) node.fields.get("collections")));
            // images is used only as a fallback for when the media connection yields no entries.
            product.setMedia(media((ResponseObject) node.fields.get("media"), (ResponseObject) node.fields.get("images")));
            product.setSellingPlanGroups(sellingPlanGroups((ResponseObject) node.fields.get("sellingPlanGroups")));
            product.setSubscriptionOnly(Boolean.TRUE.equals(node.fields.get("requiresSellingPlan")));
            product.setMetafields(metafields((List<?>) node.fields.get("metafields")));
            product.setVariantTypes(options((List<?>) node.fields.get("options")));
            // Each variant is given the product title; the loop below then stamps each variant,
            // read back through getVariants, with the product's id.
            product.setVariants(variants((ResponseObject) node.fields.get("variants"), product.getTitle()));
            for (ProductVariant variant : product.getVariants()) {
                variant.setParentProductId(product.getId());
            }
            list.add(product);
        }
        return list;
    }

    /**
     * Each element is converted with String.valueOf, so a null element becomes the text "null"
     * rather than being dropped. A null list gives an empty one.
     */
    private static RealmList<String> strings(List<?> values) {
        RealmList<String> list = new RealmList<>();
        if (values != null) {
            for (Object value : values) {
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    /** The items of a connection: its nodes, or its edges' nodes. */
    private static List<?> nodes(ResponseObject connection) {
        List<Object> items = new java.util.ArrayList<>();
        // A missing connection yields an empty list, which lets every caller loop without a null
        // check.
        if (connection == null) {
            return items;
        }
        // nodes wins when both forms are present. With edges, each edge's node is taken: edges
        // [{node:A},{node:B}] give [A, B].
        if (connection.fields.get("nodes") != null) {
            items.addAll((List<?>) connection.fields.get("nodes"));
        } else if (connection.fields.get("edges") != null) {
            for (Object edge : (List<?>) connection.fields.get("edges")) {
                items.add(((ResponseObject) edge).fields.get("node"));
            }
        }
        return items;
    }

    /**
     * A collection without a handle adds a null entry, which keeps positions aligned with
     * collectionTitles.
     */
    private static RealmList<String> collectionHandles(ResponseObject collections) {
        RealmList<String> handles = new RealmList<>();
        for (Object collection : nodes(collections)) {
            handles.add((String) ((ResponseObject) collection).fields.get("handle"));
        }
        return handles;
    }

    private static RealmList<String> collectionTitles(ResponseObject collections) {
        RealmList<String> titles = new RealmList<>();
        for (Object collection : nodes(collections)) {
            titles.add((String) ((ResponseObject) collection).fields.get("title"));
        }
        return titles;
    }

    /**
     * The gallery: each medium (an image by its URL; a video by its first source, with its preview
     * image; other kinds by their preview image); without media, the images.
     */
    private static RealmList<ProductDetailImagePagerAdapter.Media> media(ResponseObject media, ResponseObject images) {
        RealmList<ProductDetailImagePagerAdapter.Media> list = new RealmList<>();
        for (Object value : nodes(media)) {
            ResponseObject item = (ResponseObject) value;
            // The preview URL is computed up front because both branches below may use it.
            String preview = url(item.fields.get("previewImage"));
            List<?> sources = (List<?>) item.fields.get("sources");
            // A video needs a non-empty sources list; the url of its first source becomes the
            // item, with the preview and the video flag set. A video with no sources falls through
            // to the image branch and is kept by its preview.
            if ("Video".equals(item.fields.get("__typename")) && sources != null && !sources.isEmpty()) {
                list.add(new ProductDetailImagePagerAdapter.Media(url(sources.get(0)), preview, true));
            } else if (item.fields.get("image") != null || preview != null) {
                list.add(new ProductDetailImagePagerAdapter.Media(item.fields.get("image") != null ? url(item.fields.get("image")) : preview, null, false));
            }
        }
        // The images fallback runs only when no medium was kept. For example, three media items
        // that all lack an image and a preview still lead to the images list.
        if (list.isEmpty()) {
            for (Object image : nodes(images)) {
                list.add(new ProductDetailImagePagerAdapter.Media(url(image), null, false));
            }
        }
        return list;
    }

    /**
     * Reads the url field of a response object. Null in gives null out, and an object that is not
     * a ResponseObject throws ClassCastException.
     */
    private static String url(Object object) {
        return object == null ? null : (String) ((ResponseObject) object).fields.get("url");
    }

    /** The selling plan groups: their names and plans, each plan with its price adjustments. */
    private static RealmList<SellingPlanGroup> sellingPlanGroups(ResponseObject connection) {
        RealmList<SellingPlanGroup> groups = new RealmList<>();
        for (Object value : nodes(connection)) {
            ResponseObject item = (ResponseObject) value;
            SellingPlanGroup group = new SellingPlanGroup();
            group.setName((String) item.fields.get("name"));
            RealmList<SellingPlan> plans = new RealmList<>();
            for (Object planValue : nodes((ResponseObject) item.fields.get("sellingPlans"))) {
                ResponseObject planItem = (ResponseObject) planValue;
                SellingPlan plan = new SellingPlan();
                plan.setId((String) planItem.fields.get("id"));
                plan.setName((String) planItem.fields.get("name"));
                RealmList<SellingPlanPriceAdjustment> adjustments = new RealmList<>();
                List<?> given = (List<?>) planItem.fields.get("priceAdjustments");
                // An absent priceAdjustments list is replaced by an empty one, so the loop runs
                // zero times.
                for (Object adjustmentValue : given == null ? new RealmList<>() : given) {
                    ResponseObject adjusted = (ResponseObject) ((ResponseObject) adjustmentValue).fields.get("adjustmentValue");
                    SellingPlanAdjustmentValue change = new SellingPlanAdjustmentValue();
                    // An adjustment without an adjustmentValue still adds an entry with an empty
                    // value object, so the count of adjustments matches the response.
                    if (adjusted != null) {
                        change.setAdjustmentPercentage((Number) adjusted.fields.get("adjustmentPercentage"));
                        // Both money fields are tried: adjustmentAmount fills the amount and price
                        // fills the fixed price. Each sets the currency, so when both are present
                        // the currency of price, read last, is the one kept.
                        for (String field : new String[] {"adjustmentAmount", "price"}) {
                            ResponseObject money = (ResponseObject) adjusted.fields.get(field);
                            if (money != null) {
                                change.setCurrencyCode((String) money.fields.get("currencyCode"));
                                if (field.equals("price")) {
                                    change.setFixedPrice((String) money.fields.get("amount"));
                                } else {
                                    change.setAdjustmentAmount((String) money.fields.get("amount"));
                                }
                            }
                        }
                    }
                    SellingPlanPriceAdjustment adjustment = new SellingPlanPriceAdjustment();
                    adjustment.setAdjustmentValue(change);
                    adjustments.add(adjustment);
                }
                plan.setPriceAdjustments(adjustments);
                plans.add(plan);
            }
            group.setSellingPlans(plans);
            groups.add(group);
        }
        return groups;
    }

    private static RealmList<ProductMetafield> metafields(List<?> values) {
        RealmList<ProductMetafield> list = new RealmList<>();
        if (values != null) {
            for (Object value : values) {
                // Null entries are skipped rather than turned into empty metafields.
                if (value != null) {
                    ResponseObject item = (ResponseObject) value;
                    ProductMetafield metafield = new ProductMetafield();
                    metafield.setNamespace((String) item.fields.get("namespace"));
                    metafield.setKey((String) item.fields.get("key"));
                    metafield.setValue((String) item.fields.get("value"));
                    list.add(metafield);
                }
            }
        }
        return list;
    }

    private static RealmList<ProductOption> options(List<?> values) {
        RealmList<ProductOption> list = new RealmList<>();
        if (values != null) {
            for (Object value : values) {
                ResponseObject item = (ResponseObject) value;
                ProductOption option = new ProductOption();
                option.setName((String) item.fields.get("name"));
                // Option values go through strings, so a missing values list gives an empty list.
                option.setValues(strings((List<?>) item.fields.get("values")));
                list.add(option);
            }
        }
        return list;
    }

    private static RealmList<ProductVariant> variants(ResponseObject connection, String productTitle) {
        RealmList<ProductVariant> list = new RealmList<>();
        for (Object value : nodes(connection)) {
            ResponseObject item = (ResponseObject) value;
            ProductVariant variant = new ProductVariant();
            // String.valueOf keeps the id as text, and a missing id becomes "null"; the same text
            // is used as id and variantId.
            variant.setId(String.valueOf(item.fields.get("id")));
            variant.setVariantId(String.valueOf(item.fields.get("id")));
            variant.setTitle((String) item.fields.get("title"));
            variant.setProductTitle(productTitle);
            variant.setSku((String) item.fields.get("sku"));
            variant.setAvailableForSale(Boolean.TRUE.equals(item.fields.get("availableForSale")));
            variant.setQuantityAvailable((Integer) item.fields.get("quantityAvailable"));
            ResponseObject price = (ResponseObject) item.fields.get("price");
            if (price != null) {
                // The amount is parsed from its text, so "12.50" becomes 12.5. The display price
                // starts out equal to the price.
                variant.setPrice(Double.valueOf(String.valueOf(price.fields.get("amount"))));
                variant.setDisplayPrice(variant.getPrice());
                variant.setCurrency((String) price.fields.get("currencyCode"));
            }
            ResponseObject compareAt = (ResponseObject) item.fields.get("compareAtPrice");
            if (compareAt != null) {
                variant.setCompareAtPrice(Double.valueOf(String.valueOf(compareAt.fields.get("amount"))));
            }
            RealmList<VariantOption> options = new RealmList<>();
            // Each selected option becomes a name/value pair in response order; when there are
            // none, the variant gets an empty list.
            List<?> selected = (List<?>) item.fields.get("selectedOptions");
            if (selected != null) {
                for (Object entry : selected) {
                    VariantOption option = new VariantOption();
                    option.setName((String) ((ResponseObject) entry).fields.get("name"));
                    option.setValue((String) ((ResponseObject) entry).fields.get("value"));
                    options.add(option);
                }
            }
            variant.setOptions(options);
            list.add(variant);
        }
        return list;
    }

    /**
     * A storefront collection as the local category (id, handle, title); its category id is the
     * id as a menu entry names it (without the "gid://shopify/Collection/" of AppUtils.convertCategoryId).
     */
    public static com.belrito.base.model.Category toCollection(app.storefront.CollectionNode collection, java.util.Map<String, Object> options) {
        com.belrito.base.model.Category category = new com.belrito.base.model.Category();
        String id = (String) collection.get("id");
        category.setId(id);
        category.setCategoryID(id.substring(id.lastIndexOf('/') + 1));
        category.setHandle((String) collection.get("handle"));
        category.setName((String) collection.get("title"));
        return category;
    }

    /** A storefront page as the local page; with body, its HTML body too. */
    public static com.belrito.base.model.Page toPage(app.storefront.Page node, boolean withBody) {
        com.belrito.base.model.Page page = new com.belrito.base.model.Page();
        page.setPageId(node.getId().toString());
        page.setHandle((String) node.getField("handle"));
        page.setTitle((String) node.getField("title"));
        // Without withBody the body is never set and stays at the model's default.
        if (withBody) {
            page.setBody((String) node.getField("body"));
        }
        return page;
    }

    /** A storefront country (isoCode, name, currency{isoCode}) as the app's country; null stays null. */
    public static com.belrito.base.model.Country toCountry(app.storefront.CountryNode node) {
        if (node == null) {
            return null;
        }
        com.belrito.base.model.Country country = new com.belrito.base.model.Country();
        country.code = (String) node.get("isoCode");
        country.name = (String) node.get("name");
        Object currency = node.get("currency");
        // The instanceof check leaves the currency code unset when currency is missing or is not a
        // ResponseObject.
        if (currency instanceof ResponseObject) {
            country.currencyCode = (String) ((ResponseObject) currency).get("isoCode");
        }
        return country;
    }

    /** A social account's link, as the social links record keeps it (index 1 primary, 2 secondary). */
    public static String toSocialAccount(io.swagger.client.model.SocialAccountDto account, int index) {
        return account.a();
    }
}
