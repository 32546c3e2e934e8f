/*
 * An immutable holder of three setting strings. They are given once at construction and only read
 * afterwards.
 */
package com.belrito.base.model;

/**
 * The Nosto integration's recommendation settings: the strategy ("TOP_LIST|id", "RELATED|id" or
 * "CUSTOM"), how many products at most, and the custom recommendation's id.
 */
public final class NostoConfig {
    private final String strategy;
    /**
     * Kept as text, not a number. Nothing here parses it or checks its range.
     */
    private final String limit;
    private final String customId;

    public NostoConfig(String strategy, String limit, String customId) {
        this.strategy = strategy;
        this.limit = limit;
        this.customId = customId;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getLimit() {
        return limit;
    }

    public String getCustomId() {
        return customId;
    }
}
