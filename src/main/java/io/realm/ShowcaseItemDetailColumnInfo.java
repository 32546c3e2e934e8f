/*
 * Holds the column key of each ShowcaseItemDetail property, one long per property, read from the
 * table schema registered under that class name. The schema constructor looks up all 19 properties
 * and stores each key in the field of the same name. ShowcaseItemDetailRealmProxy then passes
 * these keys to every row read and write, and copyOrUpdate searches the id key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * The column keys of ShowcaseItemDetail's table.
 */
public final class ShowcaseItemDetailColumnInfo extends ColumnInfo {
    /**
     * Each field holds a column key, not a value. Getters, setters and copyOrUpdate index rows
     * with it.
     */
    public long id;
    public long image;
    public long referenceId;
    public long shopifyReferenceId;
    public long shopifyReferenceUniqueId;
    public long type;
    public long url;
    public long openExternalBrowser;
    public long title;
    public long customerDiscountCode;
    public long discountCode;
    public long storyUrl;
    public long videoRatio;
    public long videoAutoPlay;
    public long videoLoop;
    public long videoMuteBtn;
    public long videoRestartBtn;
    public long videoControlBar;
    public long videoDisplayType;

    /**
     * Sizes the info for columnCount columns without looking anything up. The schema constructor
     * calls it with 19.
     */
    ShowcaseItemDetailColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    ShowcaseItemDetailColumnInfo(OsSchemaInfo schemaInfo) {
        // 19 matches the property count in ShowcaseItemDetailRealmProxy's static block and the
        // number of fields assigned below.
        this(19, true);
        OsObjectSchemaInfo schema = schemaInfo.getObjectSchemaInfo("ShowcaseItemDetail");
        // One lookup per field, in the same order as the properties are registered in the proxy's
        // schema.
        id = a("id", "id", schema);
        image = a("image", "image", schema);
        referenceId = a("referenceId", "referenceId", schema);
        shopifyReferenceId = a("shopifyReferenceId", "shopifyReferenceId", schema);
        shopifyReferenceUniqueId = a("shopifyReferenceUniqueId", "shopifyReferenceUniqueId", schema);
        type = a("type", "type", schema);
        url = a("url", "url", schema);
        openExternalBrowser = a("openExternalBrowser", "openExternalBrowser", schema);
        title = a("title", "title", schema);
        customerDiscountCode = a("customerDiscountCode", "customerDiscountCode", schema);
        discountCode = a("discountCode", "discountCode", schema);
        storyUrl = a("storyUrl", "storyUrl", schema);
        videoRatio = a("videoRatio", "videoRatio", schema);
        videoAutoPlay = a("videoAutoPlay", "videoAutoPlay", schema);
        videoLoop = a("videoLoop", "videoLoop", schema);
        videoMuteBtn = a("videoMuteBtn", "videoMuteBtn", schema);
        videoRestartBtn = a("videoRestartBtn", "videoRestartBtn", schema);
        videoControlBar = a("videoControlBar", "videoControlBar", schema);
        videoDisplayType = a("videoDisplayType", "videoDisplayType", schema);
    }
}
