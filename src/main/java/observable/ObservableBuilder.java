/*
 * Reads product-detail section texts from the app config at call time; nothing is cached here.
 */
package observable;

import com.belrito.base.model.AppConfig;

/**
 * Texts for the product-detail sections that come from the app's config.
 */
public final class ObservableBuilder {
    /**
     * Private so only the static lookups are used.
     */
    private ObservableBuilder() {
    }

    /** The recommended-products section's title from the "recommendation" integration, or null. */
    public static String getRecommendedTitle() {
        return AppConfig.getIntegrationValue("recommendation", "title");
    }
}
