/*
 * Keeps the shopper's choice for each type in a map and resolves those choices to one of the
 * product's variants. It then writes that variant into whichever views the screen has assigned to
 * the public fields. A tap on a value button, or a caller going through VariantHost, enters
 * choose. From there the choice passes through findVariant, then the event bus, then updateViews.
 * Every view field may stay null, since each is checked before use. A view assigned after the last
 * refresh shows nothing until updateViews runs again.
 */
package common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.variant.VariantHost;
import com.belrito.R;
import com.belrito.base.CommonVariant;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.model.ProductOption;
import com.belrito.base.model.VariantOption;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import events.VariantDeselectEvent;
import events.VariantSelectEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The product screen's variant choice and the views it rewrites. Each variant type (option) shows
 * its values; once a value of every type is chosen, the variant with those values is the chosen
 * one (VariantSelectEvent), and tapping a chosen value again takes it back (VariantDeselectEvent).
 * A product whose only variant is the default one has it chosen from the start. The chosen
 * variant's price, compare-at price, stock and whether it can be bought go to the views; the add to
 * cart button carries the chosen variant as its tag (none before a choice).
 */
public final class VariantViewHelper implements VariantHost {
    /** Stock at or below this is shown as "only n left". */
    private static final int LOW_STOCK = 5;

    public final Context context;
    public final Product product;
    /**
     * When present, its tag holds the chosen variant, and its enabled state and label follow
     * availability.
     */
    public BelritoTextView addToCartButton;
    public BelritoTextView salePriceView;
    public BelritoTextView unitPriceView;
    public BelritoTextView priceView;
    public BelritoTextView quantityTextView;
    public ImageView quantityImageView;
    public BelritoTextView vendorView;
    /**
     * When true, a variant's own non-empty info text replaces the computed stock message.
     */
    public boolean hasInfoText;
    public View quantityLayout;
    /** How the options are shown: "type1" for the block rows. */
    public String selectorType;
    /**
     * Handed out through getVariantAdapters; this class never adds to the list itself, it only
     * refreshes whatever callers put in it.
     */
    private final List<CommonVariant.ItemVariantInfoAdapter> variantAdapters = new ArrayList<>();
    /** The chosen value of each variant type, by the type's name. */
    private final Map<String, String> chosenValues = new LinkedHashMap<>();
    /**
     * The button row for each type, filled by buildSelector, so updateViews can mark the chosen
     * button; empty until then.
     */
    private final Map<String, LinearLayout> valueRows = new LinkedHashMap<>();
    /**
     * Null until the chosen values match a variant, except for the up-front selection made in the
     * constructor.
     */
    private ProductVariant selectedVariant;

    public VariantViewHelper(Context context, Product product) {
        this.context = context;
        this.product = product;
        // A product with a single variant, or only the default one, is selected at once.
        // chosenValues stays empty, so no value button shows as selected.
        if (AppUtils.hasDefaultVariantOnly(product) || product.getVariants().size() == 1) {
            selectedVariant = product.getVariants().get(0);
        }
    }

    @Override
    public List<?> getVariantInfos(ProductOption productOption) {
        List<VariantOption> infos = new ArrayList<>();
        for (String value : productOption.getValues()) {
            VariantOption option = new VariantOption();
            option.setName(productOption.getName());
            option.setValue(value);
            infos.add(option);
        }
        return infos;
    }

    @Override
    public boolean isChosen(String typeName, String value) {
        // A type with no choice gives false, because the map returns null and equals(null) is
        // false.
        return value.equals(chosenValues.get(typeName));
    }

    @Override
    public List<CommonVariant.ItemVariantInfoAdapter> getVariantAdapters() {
        return variantAdapters;
    }

    /** The chosen variant, or null. */
    public ProductVariant getSelectedVariant() {
        return selectedVariant;
    }

    /** One row per variant type: its name, then its values, each a button. */
    public void buildSelector(FrameLayout container) {
        // Rows are stored by type name, so calling this again replaces the stored rows, and only
        // the newest buttons get highlighted.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (ProductOption type : product.getVariantTypes()) {
            BelritoTextView title = new BelritoTextView(context, null);
            title.setFont(AppUtils.getFont("DEFAULT", null), context);
            title.setText(type.getName());
            column.addView(title);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (String value : type.getValues()) {
                TextView valueView = new TextView(context);
                valueView.setText(value);
                valueView.setGravity(Gravity.CENTER);
                valueView.setBackgroundResource(R.drawable.variant_value_bg);
                // Vertical padding is half the horizontal padding.
                int padding = AppUtils.dpToPx(12, context);
                valueView.setPadding(padding, padding / 2, padding, padding / 2);
                // The lambda captures this type and value, so each button toggles its own pair
                // through choose.
                valueView.setOnClickListener(view -> choose(type.getName(), value));
                row.addView(valueView);
            }
            valueRows.put(type.getName(), row);
            column.addView(row);
        }
        container.addView(column);
        // Refreshes at once so a preselected variant and the current choices show without waiting
        // for a tap.
        updateViews();
    }

    @Override
    public void choose(String typeName, String value) {
        // Tapping the value already chosen clears that type; any other value replaces the previous
        // one.
        if (value.equals(chosenValues.get(typeName))) {
            chosenValues.remove(typeName);
        } else {
            chosenValues.put(typeName, value);
        }
        // Matching starts only once every type has a value. With Size and Color, choosing only
        // Size=M leaves matched null.
        ProductVariant matched = chosenValues.size() == product.getVariantTypes().size() ? findVariant() : null;
        // Worked out before selectedVariant is overwritten. A deselect event goes out only when a
        // variant was selected and now none is, so incomplete choices with nothing selected post
        // nothing.
        boolean deselected = selectedVariant != null && matched == null;
        selectedVariant = matched;
        if (matched != null) {
            // Posted on every completed match, even when the same variant was already selected.
            EventBus.getDefault().post(new VariantSelectEvent(matched));
        } else if (deselected) {
            EventBus.getDefault().post(new VariantDeselectEvent());
        }
        updateViews();
    }

    /** The variant whose options are the chosen values, or null. */
    private ProductVariant findVariant() {
        // Returns the first variant in list order whose selected options all equal the chosen
        // values under their names. With {Size=M, Color=Red}, a variant [Size=M, Color=Blue] fails
        // and the search moves on. A variant with no selected options matches trivially.
        for (ProductVariant variant : product.getVariants()) {
            boolean matches = true;
            for (VariantOption option : variant.getSelectedOptions()) {
                matches &= option.getValue().equals(chosenValues.get(option.getName()));
            }
            if (matches) {
                return variant;
            }
        }
        return null;
    }

    /** Shows the chosen variant (or, before a choice, the product) in the views. */
    public void updateViews() {
        // Adapters are refreshed first so any list-based selector picks up the new choices.
        for (CommonVariant.ItemVariantInfoAdapter adapter : variantAdapters) {
            adapter.notifyDataSetChanged();
        }
        for (Map.Entry<String, LinearLayout> row : valueRows.entrySet()) {
            for (int i = 0; i < row.getValue().getChildCount(); i++) {
                TextView valueView = (TextView) row.getValue().getChildAt(i);
                // A button counts as selected when its text equals the chosen value for its row's
                // type; the text is the raw value, so the match is exact.
                valueView.setSelected(valueView.getText().toString().equals(chosenValues.get(row.getKey())));
            }
        }
        if (vendorView != null) {
            vendorView.setText(product.getVendor());
            // Vendor is product-level, so it is shown the same way with or without a chosen
            // variant.
            vendorView.setVisibility(TextUtils.isEmpty(product.getVendor()) ? View.GONE : View.VISIBLE);
        }
        if (unitPriceView != null) {
            unitPriceView.setVisibility(View.GONE);
        }
        ProductVariant variant = selectedVariant;
        if (addToCartButton != null) {
            // The tag is set even when it is null, which clears a variant left from before a
            // deselect.
            addToCartButton.setTag(variant);
        }
        // With no variant, the stock row is hidden and the button follows product-level
        // availability. The price views keep whatever they last showed.
        if (variant == null) {
            if (quantityLayout != null) {
                quantityLayout.setVisibility(View.GONE);
            }
            setAddToCart(product.isAvailableForSale());
            return;
        }
        if (salePriceView != null) {
            salePriceView.setText(price(variant.getPriceAmount(), variant.getPriceCurrency()));
            salePriceView.setVisibility(View.VISIBLE);
        }
        if (priceView != null) {
            Double compareAt = variant.getCompareAtPrice();
            // Shown struck through only when higher than the price: 20.00 against 15.00 shows it,
            // 15.00 against 15.00 hides it.
            if (compareAt != null && compareAt > variant.getPriceAmount()) {
                priceView.setText(price(compareAt, variant.getPriceCurrency()));
                // The strike flag is only ever added; hiding the view is how it disappears.
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }
        }
        if (quantityTextView != null) {
            quantityTextView.setText(stockText(variant));
        }
        if (quantityImageView != null) {
            quantityImageView.setImageResource(variant.isAvailableForSale() ? R.drawable.stock_in : R.drawable.stock_out);
        }
        if (quantityLayout != null) {
            quantityLayout.setVisibility(View.VISIBLE);
        }
        setAddToCart(variant.isAvailableForSale());
    }

    /**
     * Availability drives both states together, so the button is never enabled while labelled sold
     * out.
     */
    private void setAddToCart(boolean available) {
        if (addToCartButton != null) {
            addToCartButton.setEnabled(available);
            addToCartButton.setText(available ? R.string.add_to_cart : R.string.sold_out);
        }
    }

    /** The variant's stock: its info text (when the screen shows them), else in or out of stock. */
    private String stockText(ProductVariant variant) {
        // Checked in order: info text first, then out of stock, then low stock, then in stock.
        if (hasInfoText && !TextUtils.isEmpty(variant.getInfoText())) {
            return variant.getInfoText();
        }
        if (!variant.isAvailableForSale()) {
            return context.getString(R.string.out_of_stock);
        }
        Integer available = variant.getQuantityAvailable();
        // With a quantity of 3 the low-stock text gets 3; with 6, or when the quantity is null,
        // the in-stock text is used.
        if (available != null && available <= LOW_STOCK) {
            return context.getString(R.string.low_stock, available);
        }
        return context.getString(R.string.in_stock);
    }

    private static String price(Double amount, String currency) {
        // Locale.US keeps a dot as the decimal separator. For example, 12.5 with "EUR" gives
        // "12.50 EUR", and a null currency gives "12.50" once trimmed.
        return String.format(Locale.US, "%.2f %s", amount, currency == null ? "" : currency).trim();
    }
}
