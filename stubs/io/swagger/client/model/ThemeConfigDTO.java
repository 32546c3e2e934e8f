// Stand-in for the app back end's generated client (io.swagger.client): the theme the app is
// drawn in, and the product page's settings from the theme.
package io.swagger.client.model;

import java.util.List;

public final class ThemeConfigDTO {
    public String themeName;
    private boolean quantitySelectorHidden;
    private boolean pageServicesEnabled;
    private boolean recommendedProductsEnabled;
    private String inventoryDisplayType;
    /** A VariantSelectorTypeEnum value. */
    private String variantSelectorType;
    private ProductPageConfig productPageConfig;

    public boolean isQuantitySelectorHidden() {
        return quantitySelectorHidden;
    }

    public boolean isPageServicesEnabled() {
        return pageServicesEnabled;
    }

    public boolean isRecommendedProductsEnabled() {
        return recommendedProductsEnabled;
    }

    public String getInventoryDisplayType() {
        return inventoryDisplayType;
    }

    public String getVariantSelectorType() {
        return variantSelectorType;
    }

    public ProductPageConfig getProductPageConfig() {
        return productPageConfig;
    }

    /** How the product page lets the customer pick a variant. */
    public enum VariantSelectorTypeEnum {
        BLOCK("BLOCK"),
        DROPDOWN("DROPDOWN");

        private final String value;

        VariantSelectorTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The product page's tabs. */
    public static final class ProductPageConfig {
        private List<Tab> tabs;

        public List<Tab> getTabs() {
            return tabs;
        }
    }

    /** One tab: its type (PAGEID, PAGEREF_METAFIELD, ...) and what it refers to. */
    public static final class Tab {
        private String type;
        private String title;
        private Reference reference;

        public String getType() {
            return type;
        }

        public Reference getReference() {
            return reference;
        }
    }

    /** A page id, or a metafield's namespace and key. */
    public static final class Reference {
        private Long pageId;
        private String namespace;
        private String key;

        public Long getPageId() {
            return pageId;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getKey() {
            return key;
        }
    }
}
