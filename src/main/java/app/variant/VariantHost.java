package app.variant;

import com.belrito.base.CommonVariant;
import com.belrito.base.model.ProductVariant2;

import java.util.List;

/**
 * The product page's variant selector: the details of each variant type, and the adapters that
 * show them.
 */
public interface VariantHost {
    List<?> getVariantInfos(ProductVariant2 variant);

    List<CommonVariant.ItemVariantInfoAdapter> getVariantAdapters();
}
