/*
 * Drives the basket screen's cart list. setLines replaces the shown lines and redraws;
 * setItemErrors or applyErrors swaps in the per-line error map, which shows at the next bind.
 * Plus, minus and remove each send one change through RequestService with a BasketRequestCallback
 * on the basket activity. The shared loading flag lets only one change go out at a time.
 * bindFeaturedProducts fills a separate view with product cells outside the recycler; the context
 * must be a CommonBasketActivity, since taps cast it to reach its progress layout.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.model.Product;
import com.belrito.base.util.AppUtils;
import com.belrito.R;
import com.belrito.base.activity.BasketRequestCallback;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.service.RequestService;

import app.dispatch2.DispatchTask;

import graphql.ResponseObject;

import imageloader.ImageLoaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The basket's list: the cart's lines (title, quantity, line total, the errors the storefront
 * gave for the line) with plus, minus and remove; below the items, a row of featured products.
 */
public final class CommonBasketAdapter extends RecyclerView.Adapter<CommonBasketAdapter.LineHolder> {
    /** The basket screen the list is in. */
    public Context context;
    /** Whether the featured products have arrived. */
    public boolean featuredLoaded;
    /** The featured products shown. */
    public List<?> featuredProducts;
    /** Whether a change of a line is on its way to the storefront (taps wait for it). */
    public boolean loading;
    /** The basket screen's loading indicator, shown while a product opens. */
    public View loadingView;
    /**
     * The adapter's own list, filled by setLines, so later changes to the caller's list don't
     * reach the rows until setLines is called again.
     */
    private final List<ResponseObject> lines = new ArrayList<>();
    /**
     * Line id to its error messages; a line without an entry shows no error.
     */
    private HashMap<String, List<String>> itemErrors = new HashMap<>();

    public CommonBasketAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the featured products in their row's view, which is hidden while there are none: each
     * cell (image, title, price) opens its product (DispatchTask 2).
     */
    public void bindFeaturedProducts(List<?> products, View view) {
        featuredProducts = products;
        // An empty list hides the whole featured view instead of leaving an empty row.
        view.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        ViewGroup cells = view.findViewById(R.id.basketFeaturedList);
        // Clearing first means calling this again replaces the cells instead of adding to them.
        cells.removeAllViews();
        for (Object item : products) {
            // Every element must be a Product, or the cast throws.
            Product product = (Product) item;
            View cell = LayoutInflater.from(context).inflate(R.layout.item_recommended_product, cells, false);
            ((TextView) cell.findViewById(R.id.recommendedItemTitle)).setText(product.getTitle());
            ((TextView) cell.findViewById(R.id.recommendedItemPrice)).setText(AppUtils.formatPrice(product.getPrice(), product.getComparePrice(), null, null));
            imagerequest.ImageRequest image = ImageLoaders.instance.from(context).load(product.getImageUrl());
            image.placeholderResId = R.drawable.no_product_icon;
            image.errorResId = R.drawable.no_product_icon;
            image.into(cell.findViewById(R.id.recommendedItemImage));
            // The tap runs DispatchTask 2 at once with this adapter, the product id and a one-slot
            // string array.
            cell.setOnClickListener(cellView -> new DispatchTask(this, product.getId(), new String[1], 2).run());
            cells.addView(cell);
        }
    }

    /** The storefront's errors for lines, by line id. */
    public void setItemErrors(HashMap map) {
        // Stores the map itself, not a copy, and does not redraw, so the errors show when rows are
        // next bound.
        itemErrors = map;
    }

    /** Shows the cart's lines as they are now. */
    public void setLines(List<?> cartLines) {
        lines.clear();
        for (Object line : cartLines) {
            lines.add((ResponseObject) line);
        }
        // Every row is redrawn, since the new lines can differ at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ResponseObject line = lines.get(position);
        ResponseObject merchandise = (ResponseObject) line.get("merchandise");
        ResponseObject product = (ResponseObject) merchandise.get("product");
        // The line is read as nested storefront objects: merchandise.product.title,
        // merchandise.title, cost.totalAmount, and the line's own id and quantity.
        ResponseObject total = (ResponseObject) ((ResponseObject) line.get("cost")).get("totalAmount");
        String lineId = (String) line.get("id");
        int quantity = (Integer) line.get("quantity");
        // For example, product "Shirt" and variant "Blue / M" give "Shirt - Blue / M".
        holder.title.setText(product.get("title") + " - " + merchandise.get("title"));
        holder.quantity.setText(String.valueOf(quantity));
        holder.price.setText(AppUtils.formattedPrice((String) total.get("amount"), (String) total.get("currencyCode")));
        List<String> errors = itemErrors.get(lineId);
        // Several messages show one per text line; the error view is hidden when the line has
        // none.
        holder.error.setText(errors == null ? "" : String.join("\n", errors));
        holder.error.setVisibility(errors == null ? View.GONE : View.VISIBLE);
        // The quantity is taken at bind time, so plus and minus send one more or one less than the
        // row shows; a line at 1 sends 0 on minus.
        holder.plus.setOnClickListener(view -> changeQuantity(lineId, quantity + 1));
        holder.minus.setOnClickListener(view -> changeQuantity(lineId, quantity - 1));
        holder.remove.setOnClickListener(view -> {
            // The loading flag is shared with changeQuantity, so a removal is ignored while any
            // line change is pending, and the other way round.
            if (!loading) {
                loading = true;
                ((CommonBasketActivity) context).progressLayout.setVisibility(View.VISIBLE);
                ArrayList<String> ids = new ArrayList<>();
                ids.add(lineId);
                // The removal goes out as a one-id list with callback code 1, where a quantity
                // change uses 0.
                RequestService.removeCartLines(ids, new BasketRequestCallback((CommonBasketActivity) context, 1));
            }
        });
    }

    private void changeQuantity(String lineId, int quantity) {
        if (!loading) {
            // Only ever set to true in this class; while it is true, every plus, minus and remove
            // tap does nothing.
            loading = true;
            ((CommonBasketActivity) context).progressLayout.setVisibility(View.VISIBLE);
            RequestService.updateCartLine(lineId, quantity, new BasketRequestCallback((CommonBasketActivity) context, 0));
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /** A cart line's row. */
    public static final class LineHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView quantity;
        final TextView price;
        final TextView error;
        final View plus;
        final View minus;
        final View remove;

        LineHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once when the row is created, so binding only sets their content.
            title = itemView.findViewById(R.id.basketLineTitle);
            quantity = itemView.findViewById(R.id.basketLineQuantity);
            price = itemView.findViewById(R.id.basketLinePrice);
            error = itemView.findViewById(R.id.basketLineError);
            plus = itemView.findViewById(R.id.basketLinePlus);
            minus = itemView.findViewById(R.id.basketLineMinus);
            remove = itemView.findViewById(R.id.basketLineRemove);
        }
    }

    /** The row of featured products. */
    public static final class FeaturedProductHolder extends RecyclerView.ViewHolder {
        public FeaturedProductHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** The lines' errors (line id to messages), under the name the basket update result calls. */
    public void applyErrors(HashMap<String, List<String>> errors) {
        // Same as setItemErrors: the map is stored and shows at the next bind.
        setItemErrors(errors);
    }
}
