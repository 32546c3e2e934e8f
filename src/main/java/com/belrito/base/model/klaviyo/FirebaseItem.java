/*
 * Mutable holder filled through setters, except the quantity, which the constructor fixes; the
 * boxed types let unset fields stay null.
 */
package com.belrito.base.model.klaviyo;

/**
 * One product as an item of a Firebase list event, before it is turned into an item bundle.
 */
public final class FirebaseItem {
    private String id;
    private String name;
    private String category;
    private Double price;
    private final Integer quantity;

    /**
     * The int is boxed once here, so getQuantity never returns null.
     */
    public FirebaseItem(int quantity) {
        this.quantity = quantity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /** The price from its shown text. */
    public void setPrice(String price) {
        // Double.valueOf parses the text, so "19.99" becomes 19.99; text with a currency sign or a
        // comma throws NumberFormatException, and null throws NullPointerException.
        setPrice(Double.valueOf(price));
    }

    public Integer getQuantity() {
        return quantity;
    }
}
