/*
 * Holds the state that product list pages share: the category, the store filters and the chosen
 * ones, the sort key, the last responses, and the list with its adapter and paging fields. All of
 * these are public so that other code can read and set them. The list style is static, so one
 * value serves every list page at once.
 */
package com.belrito.base.fragment;

import android.widget.ImageView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the product list pages, and the list style their cells share.
 */
public class BaseListFragment extends BaseFragment {
    /** The setup's list style ("SQUARE" or another), read from the setup by the first cell that needs it. */
    public static String listStyle;

    /** The list's category (collection) id and name; empty for lists that are not a category. */
    public String categoryId;
    /**
     * Both are empty rather than null for lists that are not a category, so callers can test them
     * with isEmpty.
     */
    public String categoryName;
    /** The store's filters for this list, as parsed from the storefront (maps of id, label, values). */
    public List<?> shopifyFilterList;
    /** Whether the price filter's highest value is still to be worked out from the filters. */
    public boolean shouldCalculateMaxValue = true;
    /** The price filter's highest value; null until worked out. */
    public Float maxValue;
    /** The filter values chosen, and the sort key chosen. */
    public ArrayList<String> selectedFilterList;
    /**
     * The sort key stays null until one is chosen.
     */
    public String selectedSortKey;
    /** The last products response, kept for the filters screen when stored responses are on. */
    public JSONObject responseObject;

    /** The list, its adapter, and its paging: whether more follow, the last cursor, the page number. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public com.belrito.theme3.adapter.Theme3ItemListAdapter adapter;
    /**
     * This is a Boolean object rather than a primitive, so it stays null until a page sets it, and
     * unboxing it before then throws.
     */
    public Boolean hasNextPage;
    public String cursor;
    /**
     * A primitive int that starts at 0 before any page has been counted.
     */
    public int page;
    /** The last search response applied to the list. */
    public JSONObject responseJson;

    /** A list image fills its cell, cropped at its centre. */
    public static void styleImage(ImageView imageView) {
        // CENTER_CROP scales the image to cover the whole cell while keeping its aspect ratio. The
        // overflowing side is cut off rather than leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
