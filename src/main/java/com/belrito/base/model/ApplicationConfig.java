/*
 * Holds the configuration the back end sends for the app as a Realm model: payment, checkout,
 * translation, login, search and display settings, plus linked objects and lists such as messages,
 * payment options and notifications. Every field is reached only through a realmGet$/realmSet$
 * pair that reads or overwrites it with no checks or defaults. Fields that may be missing use
 * boxed Boolean, Integer and Long, so absence reads null; the primitive boolean and long fields
 * read false or 0 instead. The constructor attaches the Realm context when the instance is one of
 * Realm's proxy subclasses.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The app's configuration from the back end, stored in the local database.
 */
public class ApplicationConfig implements RealmModel {
    /**
     * Plain strings from the back end; nothing in this class checks them for null or empty.
     */
    private String applicationId;
    private String applicationName;
    /**
     * A single linked object that is null when the configuration carries none; forceUpdateAndroid
     * below works the same way.
     */
    private ClearCache clearCacheAndroid;
    private ForceUpdate forceUpdateAndroid;
    /**
     * A list of linked messages; its setter replaces the whole list rather than merging entries.
     */
    private RealmList<ApplicationMessage> messageList;
    private String androidShareLink;
    private RealmList<AutomatedDiscountCode> automatedDiscountCodes;
    private String logoUrl;
    /**
     * Boxed from here on: null means no value was sent. A caller must tell that apart from false
     * before unboxing, or the unboxing throws.
     */
    private Boolean enableGuestOrder;
    private Boolean discountEnabled;
    private String cartDiscountMessage;
    private String launchScreenUrl;
    /**
     * A Long, so a missing frequency stays null instead of reading 0; this class fixes no unit for
     * it.
     */
    private Long abandonChartMessageFrequency;
    private Boolean chatEnabled;
    private Boolean nativeCheckout;
    private String paymentWebViewScrollTo;
    private String storeLogoUrl;
    /**
     * Null when no page size was sent, so arithmetic on the unboxed value needs a default first.
     */
    private Integer pageSize;
    private Boolean googlePayActive;
    /**
     * Primitive, so an instance never given a value holds 0 rather than null.
     */
    private long scrollHeight;
    private Boolean deeplinkActivated;
    private String shareHost;
    private Boolean shopifyMultiCurrencyEnabled;
    private String translateLanguage;
    private String storeLanguage;
    /**
     * The field keeps its is prefix, so its accessors are realmGet$isNeedTranslate and
     * realmSet$isNeedTranslate.
     */
    private Boolean isNeedTranslate;
    private Boolean billingActivated;
    private Boolean trialEnded;
    private Boolean orderRedirectDisabled;
    private Boolean storePickUpEnabled;
    /**
     * A linked object, as are marketPermissions, instalmentConfig, cartWidget and pushOptInConfig
     * below; each may be null.
     */
    private SizeGuide sizeGuide;
    private Boolean enableDebug;
    private Boolean shopifyWebCheckoutEnabled;
    private Integer significantdigit;
    private Boolean disableBackInStock;
    private Integer imageMaxWidth;
    private String loginImageUrl;
    private String signUpImageUrl;
    private Boolean webViewToNative;
    /**
     * Lists of linked objects, read and replaced whole through their accessors.
     */
    private RealmList<PaymentOption> paymentOptions;
    private RealmList<Notification> notificationList;
    private MarketPermission marketPermissions;
    private InstalmentConfig instalmentConfig;
    /**
     * Primitive among boxed neighbours, so it reads false, never null, when the back end leaves it
     * out.
     */
    private boolean hideOrderNote;
    private Boolean loginRequired;
    private Boolean signupDisabled;
    private Boolean pdpRecentlyViewEnabled;
    private Boolean barcodeSearchEnabled;
    /**
     * Primitive like hideOrderNote; it and the primitive switches below default to false when not
     * stored.
     */
    private boolean pdpArEnabled;
    private CartWidget cartWidget;
    private PushOptInConfig pushOptInConfig;
    private boolean disableCollectionsOnSearchPage;
    /**
     * A list of plain strings, which Realm keeps as a RealmList of primitives.
     */
    private RealmList<String> searchPageCollections;
    private boolean accountDeletionEnabled;
    private boolean paypalExternalBrowserEnabled;
    private boolean disableWishList;

    /**
     * Realm creates managed objects as proxy subclasses of this class. For such an instance, this
     * call links it to its Realm before any accessor is used. A plain instance built with new
     * skips it.
     */
    public ApplicationConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Every accessor pair follows one pattern: the getter returns the field and the setter
     * overwrites it, with no validation. A null passed to a boxed or object setter is stored as
     * null.
     */
    public String realmGet$applicationId() {
        return applicationId;
    }

    public void realmSet$applicationId(String value) {
        applicationId = value;
    }

    public String realmGet$applicationName() {
        return applicationName;
    }

    public void realmSet$applicationName(String value) {
        applicationName = value;
    }

    /**
     * Null when no clear-cache object was stored; callers must check before reading its members.
     */
    public ClearCache realmGet$clearCacheAndroid() {
        return clearCacheAndroid;
    }

    public void realmSet$clearCacheAndroid(ClearCache value) {
        clearCacheAndroid = value;
    }

    public ForceUpdate realmGet$forceUpdateAndroid() {
        return forceUpdateAndroid;
    }

    public void realmSet$forceUpdateAndroid(ForceUpdate value) {
        forceUpdateAndroid = value;
    }

    /**
     * Null when the back end sent no messages, so callers that iterate it need a null check.
     */
    public RealmList<ApplicationMessage> realmGet$messageList() {
        return messageList;
    }

    public void realmSet$messageList(RealmList<ApplicationMessage> value) {
        messageList = value;
    }

    public String realmGet$androidShareLink() {
        return androidShareLink;
    }

    public void realmSet$androidShareLink(String value) {
        androidShareLink = value;
    }

    public RealmList<AutomatedDiscountCode> realmGet$automatedDiscountCodes() {
        return automatedDiscountCodes;
    }

    public void realmSet$automatedDiscountCodes(RealmList<AutomatedDiscountCode> value) {
        automatedDiscountCodes = value;
    }

    public String realmGet$logoUrl() {
        return logoUrl;
    }

    public void realmSet$logoUrl(String value) {
        logoUrl = value;
    }

    /**
     * Returns the boxed value, which is null when unset; testing it directly in an if throws on
     * null.
     */
    public Boolean realmGet$enableGuestOrder() {
        return enableGuestOrder;
    }

    public void realmSet$enableGuestOrder(Boolean value) {
        enableGuestOrder = value;
    }

    public Boolean realmGet$discountEnabled() {
        return discountEnabled;
    }

    public void realmSet$discountEnabled(Boolean value) {
        discountEnabled = value;
    }

    public String realmGet$cartDiscountMessage() {
        return cartDiscountMessage;
    }

    public void realmSet$cartDiscountMessage(String value) {
        cartDiscountMessage = value;
    }

    public String realmGet$launchScreenUrl() {
        return launchScreenUrl;
    }

    public void realmSet$launchScreenUrl(String value) {
        launchScreenUrl = value;
    }

    public Long realmGet$abandonChartMessageFrequency() {
        return abandonChartMessageFrequency;
    }

    public void realmSet$abandonChartMessageFrequency(Long value) {
        abandonChartMessageFrequency = value;
    }

    public Boolean realmGet$chatEnabled() {
        return chatEnabled;
    }

    public void realmSet$chatEnabled(Boolean value) {
        chatEnabled = value;
    }

    public Boolean realmGet$nativeCheckout() {
        return nativeCheckout;
    }

    public void realmSet$nativeCheckout(Boolean value) {
        nativeCheckout = value;
    }

    public String realmGet$paymentWebViewScrollTo() {
        return paymentWebViewScrollTo;
    }

    public void realmSet$paymentWebViewScrollTo(String value) {
        paymentWebViewScrollTo = value;
    }

    /**
     * Kept apart from logoUrl, with its own accessors; the two are never read in place of each
     * other here.
     */
    public String realmGet$storeLogoUrl() {
        return storeLogoUrl;
    }

    public void realmSet$storeLogoUrl(String value) {
        storeLogoUrl = value;
    }

    /**
     * Null when no page size was stored.
     */
    public Integer realmGet$pageSize() {
        return pageSize;
    }

    public void realmSet$pageSize(Integer value) {
        pageSize = value;
    }

    public Boolean realmGet$googlePayActive() {
        return googlePayActive;
    }

    public void realmSet$googlePayActive(Boolean value) {
        googlePayActive = value;
    }

    /**
     * Reads the primitive field, which is 0 when never set.
     */
    public long realmGet$scrollHeight() {
        return scrollHeight;
    }

    public void realmSet$scrollHeight(long value) {
        scrollHeight = value;
    }

    public Boolean realmGet$deeplinkActivated() {
        return deeplinkActivated;
    }

    public void realmSet$deeplinkActivated(Boolean value) {
        deeplinkActivated = value;
    }

    public String realmGet$shareHost() {
        return shareHost;
    }

    public void realmSet$shareHost(String value) {
        shareHost = value;
    }

    /**
     * Null, true or false; null means the multi-currency setting was not sent.
     */
    public Boolean realmGet$shopifyMultiCurrencyEnabled() {
        return shopifyMultiCurrencyEnabled;
    }

    public void realmSet$shopifyMultiCurrencyEnabled(Boolean value) {
        shopifyMultiCurrencyEnabled = value;
    }

    public String realmGet$translateLanguage() {
        return translateLanguage;
    }

    public void realmSet$translateLanguage(String value) {
        translateLanguage = value;
    }

    public String realmGet$storeLanguage() {
        return storeLanguage;
    }

    public void realmSet$storeLanguage(String value) {
        storeLanguage = value;
    }

    public Boolean realmGet$isNeedTranslate() {
        return isNeedTranslate;
    }

    public void realmSet$isNeedTranslate(Boolean value) {
        isNeedTranslate = value;
    }

    public Boolean realmGet$billingActivated() {
        return billingActivated;
    }

    public void realmSet$billingActivated(Boolean value) {
        billingActivated = value;
    }

    public Boolean realmGet$trialEnded() {
        return trialEnded;
    }

    public void realmSet$trialEnded(Boolean value) {
        trialEnded = value;
    }

    public Boolean realmGet$orderRedirectDisabled() {
        return orderRedirectDisabled;
    }

    public void realmSet$orderRedirectDisabled(Boolean value) {
        orderRedirectDisabled = value;
    }

    public Boolean realmGet$storePickUpEnabled() {
        return storePickUpEnabled;
    }

    public void realmSet$storePickUpEnabled(Boolean value) {
        storePickUpEnabled = value;
    }

    /**
     * The linked size guide, or null when none was stored.
     */
    public SizeGuide realmGet$sizeGuide() {
        return sizeGuide;
    }

    public void realmSet$sizeGuide(SizeGuide value) {
        sizeGuide = value;
    }

    /**
     * Null when absent, so a debug check must handle null before unboxing.
     */
    public Boolean realmGet$enableDebug() {
        return enableDebug;
    }

    public void realmSet$enableDebug(Boolean value) {
        enableDebug = value;
    }

    public Boolean realmGet$shopifyWebCheckoutEnabled() {
        return shopifyWebCheckoutEnabled;
    }

    public void realmSet$shopifyWebCheckoutEnabled(Boolean value) {
        shopifyWebCheckoutEnabled = value;
    }

    /**
     * Named after the field as it stands; null when absent.
     */
    public Integer realmGet$significantdigit() {
        return significantdigit;
    }

    public void realmSet$significantdigit(Integer value) {
        significantdigit = value;
    }

    public Boolean realmGet$disableBackInStock() {
        return disableBackInStock;
    }

    public void realmSet$disableBackInStock(Boolean value) {
        disableBackInStock = value;
    }

    public Integer realmGet$imageMaxWidth() {
        return imageMaxWidth;
    }

    public void realmSet$imageMaxWidth(Integer value) {
        imageMaxWidth = value;
    }

    /**
     * Image URL strings are returned as stored; nothing here checks their format.
     */
    public String realmGet$loginImageUrl() {
        return loginImageUrl;
    }

    public void realmSet$loginImageUrl(String value) {
        loginImageUrl = value;
    }

    public String realmGet$signUpImageUrl() {
        return signUpImageUrl;
    }

    public void realmSet$signUpImageUrl(String value) {
        signUpImageUrl = value;
    }

    public Boolean realmGet$webViewToNative() {
        return webViewToNative;
    }

    public void realmSet$webViewToNative(Boolean value) {
        webViewToNative = value;
    }

    /**
     * The list of payment options, or null when none was set on this instance.
     */
    public RealmList<PaymentOption> realmGet$paymentOptions() {
        return paymentOptions;
    }

    public void realmSet$paymentOptions(RealmList<PaymentOption> value) {
        paymentOptions = value;
    }

    public RealmList<Notification> realmGet$notificationList() {
        return notificationList;
    }

    public void realmSet$notificationList(RealmList<Notification> value) {
        notificationList = value;
    }

    /**
     * The linked market permissions object, or null.
     */
    public MarketPermission realmGet$marketPermissions() {
        return marketPermissions;
    }

    public void realmSet$marketPermissions(MarketPermission value) {
        marketPermissions = value;
    }

    public InstalmentConfig realmGet$instalmentConfig() {
        return instalmentConfig;
    }

    public void realmSet$instalmentConfig(InstalmentConfig value) {
        instalmentConfig = value;
    }

    /**
     * Primitive: false unless a true value was stored.
     */
    public boolean realmGet$hideOrderNote() {
        return hideOrderNote;
    }

    public void realmSet$hideOrderNote(boolean value) {
        hideOrderNote = value;
    }

    public Boolean realmGet$loginRequired() {
        return loginRequired;
    }

    public void realmSet$loginRequired(Boolean value) {
        loginRequired = value;
    }

    public Boolean realmGet$signupDisabled() {
        return signupDisabled;
    }

    public void realmSet$signupDisabled(Boolean value) {
        signupDisabled = value;
    }

    public Boolean realmGet$pdpRecentlyViewEnabled() {
        return pdpRecentlyViewEnabled;
    }

    public void realmSet$pdpRecentlyViewEnabled(Boolean value) {
        pdpRecentlyViewEnabled = value;
    }

    public Boolean realmGet$barcodeSearchEnabled() {
        return barcodeSearchEnabled;
    }

    public void realmSet$barcodeSearchEnabled(Boolean value) {
        barcodeSearchEnabled = value;
    }

    /**
     * Primitive like hideOrderNote: false unless stored as true.
     */
    public boolean realmGet$pdpArEnabled() {
        return pdpArEnabled;
    }

    public void realmSet$pdpArEnabled(boolean value) {
        pdpArEnabled = value;
    }

    public CartWidget realmGet$cartWidget() {
        return cartWidget;
    }

    public void realmSet$cartWidget(CartWidget value) {
        cartWidget = value;
    }

    public PushOptInConfig realmGet$pushOptInConfig() {
        return pushOptInConfig;
    }

    public void realmSet$pushOptInConfig(PushOptInConfig value) {
        pushOptInConfig = value;
    }

    public boolean realmGet$disableCollectionsOnSearchPage() {
        return disableCollectionsOnSearchPage;
    }

    public void realmSet$disableCollectionsOnSearchPage(boolean value) {
        disableCollectionsOnSearchPage = value;
    }

    /**
     * The search page's collection entries as strings, or null when none were stored.
     */
    public RealmList<String> realmGet$searchPageCollections() {
        return searchPageCollections;
    }

    public void realmSet$searchPageCollections(RealmList<String> value) {
        searchPageCollections = value;
    }

    /**
     * Primitive, like the other switches at the end of the class: false unless stored as true.
     */
    public boolean realmGet$accountDeletionEnabled() {
        return accountDeletionEnabled;
    }

    public void realmSet$accountDeletionEnabled(boolean value) {
        accountDeletionEnabled = value;
    }

    public boolean realmGet$paypalExternalBrowserEnabled() {
        return paypalExternalBrowserEnabled;
    }

    public void realmSet$paypalExternalBrowserEnabled(boolean value) {
        paypalExternalBrowserEnabled = value;
    }

    public boolean realmGet$disableWishList() {
        return disableWishList;
    }

    public void realmSet$disableWishList(boolean value) {
        disableWishList = value;
    }
}
