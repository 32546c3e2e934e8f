/*
 * Describes what a product page's variant selector must provide.
 */
package app.variant;

import com.belrito.base.CommonVariant;
import com.belrito.base.model.ProductOption;

import java.util.List;

/**
 * The product page's variant selector: the details of each variant type (its values, as options
 * named by the type), the adapters that show them, and the choice of a value.
 */
public interface VariantHost {
    /**
     * The variant details for the given product option.
     */
    List<?> getVariantInfos(ProductOption productOption);

    List<CommonVariant.ItemVariantInfoAdapter> getVariantAdapters();

    /** Chooses the value for the variant type (or takes it back when it was chosen). */
    void choose(String typeName, String value);

    /**
     * Whether the value is the one currently chosen for that type; choose changes this.
     */
    boolean isChosen(String typeName, String value);
}
