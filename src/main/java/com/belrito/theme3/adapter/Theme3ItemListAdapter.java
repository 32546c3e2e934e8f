/*
 * Adapter that shows products as cards in a RecyclerView. The constructor and field initialisers
 * read display flags from the stored first-setup record. onCreateViewHolder inflates a card and
 * sizes its image from the theme name and the list style, and the holder constructor styles the
 * card's views. onBindViewHolder fills title, vendor, image, price, stock label and badges from
 * the Product at that position. A tap opens product detail if the product is stored locally, and
 * otherwise fetches it while a progress dialog is shown.
 */
package com.belrito.theme3.adapter;

import imageloader.ImageLoaders;

import imagerequest.ImageRequest;
import imagerequest.ImageRequestFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;
import badges.ProductBadges;
import caching.CacheStrategy;
import callbacks.CurrencyUpdateCallback;
import requests.ProductSingleFetchCallback;

import com.google.android.gms.common.internal.a_2;
import com.google.gson.internal.bind.AnalyticsHub;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.ViewClickDispatcher;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.fragment.BaseListFragment;
import com.belrito.base.model.FontWeight;
import com.belrito.base.model.Product;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme3.R;

import io.realm.Realm;

import java.util.ArrayList;

public class Theme3ItemListAdapter extends BaseListAdapter {

    /**
     * Read once when the adapter is built; a null value counts as disabled in onBindViewHolder.
     */
    public final Boolean cartEnabled = app.support2.AppUtils.getFirstSetup(Realm.getDefaultInstance()).isCartEnabled();
    /**
     * Set in the constructor before any holder exists, so every holder sees the stored vendor
     * setting.
     */
    public boolean showVendor = false;
    public final Context context;
    /**
     * Raw list whose elements are cast to Product on every bind; null gives zero rows.
     */
    public ArrayList items;
    /**
     * Passed to both analytics calls when a card is tapped.
     */
    public final String listName;

    /**
     * Inner class, so it reads the adapter's context, showVendor and listName directly.
     */
    public class ItemListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Assigned in onBindViewHolder and read in onClick; a recycled holder always points to the
         * product it currently shows.
         */
        public Product product;
        public final Theme3ItemListAdapter adapter = Theme3ItemListAdapter.this;
        public final ImageView itemImage;
        public final BelritoTextView priceView;
        public final BelritoTextView stockView;
        public final BelritoTextView vendorView;
        public final BelritoTextView titleView;
        public final FrameLayout imageRootLayout;
        public ItemListHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemTitleTv);
            imageRootLayout = itemView.findViewById(R.id.imageRootLy);
            itemImage = itemView.findViewById(R.id.item_img);
            BaseListFragment.styleImage(itemImage);
            itemView.findViewById(R.id.layout);
            LinearLayout bottomLayout = itemView.findViewById(R.id.buttomLy);
            priceView = itemView.findViewById(R.id.priceTv);
            stockView = itemView.findViewById(R.id.stockTv);
            vendorView = itemView.findViewById(R.id.vendorTv);

            BelritoTextView addToCartTextView = itemView.findViewById(R.id.quickAddToCartTv);
            View addToCartLay = itemView.findViewById(R.id.quickAddToCartView);

            // With quick-add on, the label is visible and its companion view is INVISIBLE, which
            // keeps its layout space; with quick-add off, both are GONE.
            if (app.support2.AppUtils.getFirstSetup(Realm.getDefaultInstance()).isQuickAddEnabled()) {
                addToCartTextView.setVisibility(View.VISIBLE);
                addToCartLay.setVisibility(View.INVISIBLE);
            } else {
                addToCartTextView.setVisibility(View.GONE);
                addToCartLay.setVisibility(View.GONE);
            }
            addToCartTextView.setTextColor(AppUtils.getPrimaryColor());
            AppUtils.tintDrawable(context, addToCartTextView.getBackground(), AppUtils.getPrimaryColor(), 1);
            AppUtils.applyFont(AppUtils.getDefaultFont(), addToCartTextView);
            addToCartTextView.setFont(AppUtils.getFontFamily(FontWeight.MEDIUM.toString(), null), context);
            addToCartTextView.setSpacing(0.075f);
            addToCartTextView.setOnClickListener(new ViewClickDispatcher(this, 5));

            // Read when the holder is built, so a later change to showVendor does not affect
            // holders that already exist.
            if (showVendor) {
                vendorView.setVisibility(View.VISIBLE);
            } else {
                vendorView.setVisibility(View.GONE);
            }

            // Stock label padding is 12dp left and right and 4dp top and bottom, converted to
            // pixels for this context.
            int itemLeftRight = AppUtils.dpToPx(12, context);
            int itemTopBottom = AppUtils.dpToPx(4, context);
            stockView.setPadding(itemLeftRight, itemTopBottom, itemLeftRight, itemTopBottom);

            titleView.setFont(AppUtils.getFontFamily(FontWeight.MEDIUM.toString(), null), context);
            priceView.setFont(AppUtils.getFontFamily(FontWeight.MEDIUM.toString(), null), context);
            vendorView.setFont(AppUtils.getFontFamily(FontWeight.DEFAULT.toString(), null), context);
            stockView.setFont(AppUtils.getFontFamily(FontWeight.DEFAULT.toString(), null), context);
            // The holder handles taps on the whole card.
            itemView.setOnClickListener(ItemListHolder.this);
        }

        @Override
        public void onClick(View v) {
            Product localProduct;
            // The local Realm is checked by product id; when the product is found, both analytics
            // trackers log the tap and product detail opens with its id and position 0.
            localProduct = app.support2.AppUtils.findProductById(Realm.getDefaultInstance(), product.getId());
            if (localProduct != null) {
                AnalyticsHub.getInstance().logSelectItem(product, listName);
                AnalyticsManager.getInstance().trackItemClick(product, listName);

                Intent intent = new Intent(context, AppUtils.getActivityClass("productDetail", true));

                intent.putExtra("productId", product.getId());
                intent.putExtra("position", 0);
                context.startActivity(intent);
            } else {
                // Product is not stored locally yet: fetch it first
                final Dialog dialog = AppUtils.createProgressDialog(context);
                dialog.show();
                // The progress dialog is handed to the update callback together with the product
                // id fetch.
                AppConfigService.fetchProductById(new ProductSingleFetchCallback(product.getId()), new CurrencyUpdateCallback(this, dialog));
            }
        }

    }

    public Theme3ItemListAdapter(Context context, ArrayList items, String listName) {
        this.context = context;
        this.items = items;
        this.listName = listName;
        // Field initialisers, including cartEnabled, have already run when this line executes.
        showVendor = app.support2.AppUtils.getFirstSetup(Realm.getDefaultInstance()).isVendorVisible();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_product_theme3, parent, false);
        final View itemImage = view.findViewById(R.id.item_img);
        final ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        final String theme = BelritoApplication.instance.getThemeName();

        int width = 0;
        int height = 0;

        // The list style is cached in a static field shared with BaseListFragment and is loaded
        // from first setup only while it is null.
        if (BaseListFragment.listStyle == null) {
            BaseListFragment.listStyle = app.support2.AppUtils.getFirstSetup(Realm.getDefaultInstance()).getListStyle();
        }
        final boolean isSquareStyle = BaseListFragment.listStyle.equals("SQUARE");
        switch (theme) {
            case "theme3":
            case "theme5":
            case "theme8":
                // Example: a 1080px screen with 10dp = 30px gives width (1080 - 90) / 2 = 495.
                // Integer division then gives height 495 / 5 * 7 = 99 * 7 = 693.
                width = (AppUtils.getScreenWidth(BelritoApplication.instance) - AppUtils.dpToPx(10, BelritoApplication.instance) * 3) / 2;
                height = width / 5 * 7;
                break;
            case "theme4":
                width = (AppUtils.getScreenWidth(BelritoApplication.instance) - AppUtils.dpToPx(4, BelritoApplication.instance) * 4) / 2;
                height = (width) / 5 * 6;
                break;
            case "theme6":
                width = AppUtils.getScreenWidth(BelritoApplication.instance);
                height = width / 16 * 9;
                break;
            case "theme7":
                // Fixed-size image; only this theme also sets the width
                height = AppUtils.dpToPx(125, BelritoApplication.instance);
                if (isSquareStyle) {
                    width = height;
                } else {
                    width = height / 3 * 2;
                }
                // When the theme module's item_img id differs from the base module's, 8dp is added
                // to both sizes.
                if (itemImage.getId() != com.belrito.base.R.id.item_img) {
                    width = AppUtils.dpToPx(8, itemImage.getContext()) + width;
                    height = AppUtils.dpToPx(8, itemImage.getContext()) + height;
                }
                layoutParams.width = width;
                break;
            default:
                // Half the screen width, with height = width / 2 * 3 (integer division first).
                width = (AppUtils.getScreenWidth(BelritoApplication.instance)) / 2;
                height = width / 2 * 3;
                break;
        }
        // SQUARE style replaces the height with the width; for theme4 the width is first reduced
        // by four more 4dp gaps, and that smaller value becomes the height.
        if (isSquareStyle) {
            if (theme.equals("theme4")) {
                width = width - AppUtils.dpToPx(4, BelritoApplication.instance) * 4;
            }
            height = width;
        }
        layoutParams.height = height;

        view.setBackground(context.getResources().getDrawable(R.drawable.item_product_bg));

        return new Theme3ItemListAdapter.ItemListHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Theme3ItemListAdapter.ItemListHolder viewHolder = (Theme3ItemListAdapter.ItemListHolder) holder;

        viewHolder.titleView.setText(((Product) items.get(position)).getTitle());

        if (!TextUtils.isEmpty(((Product)items.get(position)).getVendorName())) {
            viewHolder.vendorView.setText(((Product)items.get(position)).getVendorName());
        } else {
            // Recycled holders would otherwise keep the previous product's vendor name.
            viewHolder.vendorView.setText("");
        }

        viewHolder.product = (Product) items.get(position);

        if (viewHolder.product.getImageUrl() != null) {
            // Center-cropped load that uses the product icon as both placeholder and error image
            // and caches the source; without a URL, that icon resource is passed to the helper
            // with the loader and the image view.
            ImageRequest request = ImageLoaders.instance.from(context).load(viewHolder.product.getImageUrl());
            request.centerCrop();
            request.placeholderResId = com.belrito.base.R.drawable.no_product_icon;
            request.cacheStrategy = CacheStrategy.SOURCE;
            request.errorResId = com.belrito.base.R.drawable.no_product_icon;
            request.into(viewHolder.itemImage);
        } else {
            ImageRequestFactory requestFactory = ImageLoaders.instance.from(context);
            a_2.o(com.belrito.base.R.drawable.no_product_icon, requestFactory, viewHolder.itemImage);
        }

        // Price text is built from price and compare price, and the view is hidden only when both
        // are empty.
        SpannableString priceSpannableString = AppUtils.formatPrice(viewHolder.product.getPrice(), viewHolder.product.getComparePrice(), null, null);
        viewHolder.priceView.setText(priceSpannableString);

        if (TextUtils.isEmpty(viewHolder.product.getPrice()) && TextUtils.isEmpty(viewHolder.product.getComparePrice())) {
            viewHolder.priceView.setVisibility(View.GONE);
        } else {
            viewHolder.priceView.setVisibility(View.VISIBLE);
        }

        // The stock label appears only for an unavailable product when the cart is enabled;
        // otherwise it is INVISIBLE and keeps its layout space.
        if (!viewHolder.product.isAvailable() && cartEnabled != null && cartEnabled) {
            viewHolder.stockView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stockView.setVisibility(View.INVISIBLE);
        }
        // Badges are attached to the image container on every bind, so recycled cards get the
        // current product's badges.
        ProductBadges.attach((Product) items.get(position), viewHolder.imageRootLayout, true, 1.0f);
    }
}
