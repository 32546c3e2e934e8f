/*
 * A local-database record with an id and the shop's domain; only the domain has a getter.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The shop the app sells for: its web domain.
 */
public class ShopInfo implements RealmModel {
    private String id;
    private String domain;

    public String getDomain() {
        return domain;
    }
}
