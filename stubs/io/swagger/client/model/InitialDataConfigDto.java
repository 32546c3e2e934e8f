// Stand-in for the app back end's generated client (io.swagger.client): the start's initial data:
// the app's configuration, its setup, its product lists' settings, its menu, its social links, its
// showcases, the store's checkout and review settings, its settings (name, currency) and its shop (domain).
package io.swagger.client.model;

import com.belrito.BelritoApplication;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.CheckoutSettings;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.Showcase;
import com.belrito.base.model.SocialLinks;

import java.util.List;

public final class InitialDataConfigDto {
    public AppConfig appConfig;
    public List<HomeTab> menu;
    public SocialLinks socialLinks;
    public CheckoutSettings checkoutSettings;
    /** The app's setup: basket, quick add, vendor and list style of the product cells. */
    public com.belrito.base.model.Setup setup;
    /** How the product lists are shown (whether they offer sorting). */
    public com.belrito.base.model.ListingConfig listingConfig;
    /** The home screen's showcases (a group showcase lists its pages as items). */
    public List<Showcase> showcases;
    /** The store's settings (currency, name). */
    public BelritoApplication.StoreSettings storeSettings;
    /** The store's social accounts, as the back end sends them. */
    public SocialSettingsDto socialSettings;
    /** The store's review settings (present when it asks for a review after an order), and its shop. */
    public com.belrito.base.model.ReviewSettings reviewSettings;
    public com.belrito.base.model.ShopInfo shopInfo;

    /** The store's settings (obfuscated getter). */
    public BelritoApplication.StoreSettings b() {
        return storeSettings;
    }

    /** The social accounts (obfuscated getter), or null. */
    public SocialSettingsDto e() {
        return socialSettings;
    }
}
