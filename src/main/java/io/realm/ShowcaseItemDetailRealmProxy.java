/*
 * Binds ShowcaseItemDetail objects to rows of a table keyed by the string id, with one link
 * column, image, to Upload. copyOrUpdate turns a source object into a managed proxy: it returns
 * proxies already in the target realm, reuses cached copies, rewrites the row with a matching id
 * when updating, and otherwise inserts one, recursing into UploadRealmProxy for the image.
 * createDetachedCopy goes the other way with a depth-aware cache. A proxy is made by preparing the
 * shared context and constructing. realm$injectObjectContext copies that context into proxyState
 * and columnInfo, which every accessor then depends on.
 */
package io.realm;

import com.belrito.base.model.ShowcaseItemDetail;
import com.belrito.base.model.Upload;
import com.google.android.gms.common.internal.a_2;
import com.google.firebase.messaging.m_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.CacheData;
import proxy.ObjectProxyState;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Proxy for ShowcaseItemDetail. Every getter and setter goes through proxyState.row, using the
 * column indexes in columnInfo, so realm$injectObjectContext must have run before any of them.
 */
public final class ShowcaseItemDetailRealmProxy extends ShowcaseItemDetail implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Holds the column keys taken from the shared context at injection. Every getter and setter
     * indexes proxyState.row with one of its fields, so it must describe the table that row
     * belongs to.
     */
    public ShowcaseItemDetailColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses the null test to run
     * only once. It carries the realm, the row, the construction flags and the excluded field
     * names that the setters consult.
     */
    public ObjectProxyState proxyState;

    static {
        // 19 equals the number of properties registered below. Adding or removing one means
        // changing the count too.
        m_2 builder = new m_2("ShowcaseItemDetail", 19);
        // id is the only property registered with true as the first flag. It is the column
        // copyOrUpdate searches by, and setId refuses to change it.
        builder.b("id", RealmFieldType.STRING, true, false);
        // image is the only link column, to Upload. Every copy path handles it apart from the
        // scalar columns.
        builder.a("image", RealmFieldType.OBJECT, "Upload");
        // From here every property is registered with both flags false, so id alone differs in
        // them. The type chosen per column decides the accessors below. STRING columns use
        // getString and setString, and BOOLEAN ones use getBoolean and setBoolean, each with a
        // null check or a null write.
        builder.b("referenceId", RealmFieldType.STRING, false, false);
        builder.b("shopifyReferenceId", RealmFieldType.STRING, false, false);
        builder.b("shopifyReferenceUniqueId", RealmFieldType.STRING, false, false);
        builder.b("type", RealmFieldType.STRING, false, false);
        builder.b("url", RealmFieldType.STRING, false, false);
        builder.b("openExternalBrowser", RealmFieldType.BOOLEAN, false, false);
        builder.b("title", RealmFieldType.STRING, false, false);
        builder.b("customerDiscountCode", RealmFieldType.STRING, false, false);
        builder.b("discountCode", RealmFieldType.STRING, false, false);
        // storyUrl is registered as BOOLEAN, so its getter and setter handle Boolean values, and
        // copyOrUpdate passes it to the builder alongside the other Boolean columns.
        builder.b("storyUrl", RealmFieldType.BOOLEAN, false, false);
        builder.b("videoRatio", RealmFieldType.STRING, false, false);
        builder.b("videoAutoPlay", RealmFieldType.BOOLEAN, false, false);
        builder.b("videoLoop", RealmFieldType.BOOLEAN, false, false);
        builder.b("videoMuteBtn", RealmFieldType.BOOLEAN, false, false);
        builder.b("videoRestartBtn", RealmFieldType.BOOLEAN, false, false);
        builder.b("videoControlBar", RealmFieldType.BOOLEAN, false, false);
        // videoDisplayType is the 19th and last property, matching the last key that
        // ShowcaseItemDetailColumnInfo looks up.
        builder.b("videoDisplayType", RealmFieldType.STRING, false, false);
        // schemaInfo is final and assigned only in this static block, so the registered columns
        // are fixed once the class has loaded.
        schemaInfo = builder.d();
    }

    public ShowcaseItemDetailRealmProxy() {
        // proxyState is dereferenced here, so the context must already be injected by the time
        // this line runs. copyOrUpdate prepares the shared context right before each new
        // ShowcaseItemDetailRealmProxy() and releases it afterwards.
        proxyState.constructDone();
    }

    /**
     * Returns the counterpart of object in defaultRealm. The cache maps source objects to the
     * proxies already produced in this copy, so an object reached twice is copied once. With
     * update true and an existing row of the same id, that row is rewritten. Otherwise a new row
     * is inserted.
     */
    public static ShowcaseItemDetail copyOrUpdate(Realm defaultRealm, ShowcaseItemDetailColumnInfo columnInfo, ShowcaseItemDetail object, boolean update, HashMap cache, Set flags) {
        // A proxy that already belongs to a Realm with the same path is returned as it is, with
        // nothing copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Only a live proxy gets here. A frozen one skipped this block and is copied like an
            // unmanaged object, through the cache check and then a table write.
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose state holds no realm also falls through to the cache lookup and is
            // copied as if it were unmanaged.
            if ((BaseRealm) proxy.realmGet$proxyState().realm != null) {
                BaseRealm realm = (BaseRealm) proxy.realmGet$proxyState().realm;
                // Objects whose Realm has a different b_2 are rejected with
                // IllegalArgumentException before any lookup or write.
                if (realm.b_2 != defaultRealm.b_2) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // c.c is the value equals() compares as the path. The same path means the object
                // already lives where it is being copied to.
                if (realm.c.c.equals(defaultRealm.c.c)) {
                    // This return happens before the cache is read or written, so the cache gains
                    // no entry for an object that needed no copy.
                    return object;
                }
            }
        }
        // The cache is checked before any table access, so a repeated source object returns its
        // earlier copy.
        c contextRealmObject = (c) BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowcaseItemDetail) cachedRealmObject;
        }
        // canUpdate turns false when no row carries the source id, so an update request for an
        // unknown id falls through to a plain insert.
        boolean canUpdate = update;
        // realmObject is the value both branches return. It stays null until the proxy for the
        // matched or new row is built.
        ShowcaseItemDetail realmObject = null;
        // Example: update is true and the source has id "a", but no row holds that id. The string
        // finder returns -1, so canUpdate drops to false. The insert branch then builds the row
        // and proxy, caches the proxy, and copies the image with update still true.
        if (canUpdate) {
            // Look up an existing row with the same primary key
            Table table = defaultRealm.i.f(ShowcaseItemDetail.class);
            // The key column comes from the caller's columnInfo, so that argument must describe
            // this same table. The insert branch instead fetches the column info for
            // ShowcaseItemDetail.class from the realm.
            long pkColumnIndex = columnInfo.id;
            // The id is read through the source's getter, so for a frozen proxy, or one from
            // another path, it comes from that proxy's own row.
            String primaryKeyValue = object.getId();
            long rowIndex;
            // A null id is searched with the null finder rather than as a string, so a stored row
            // whose id is null can still be matched and updated.
            if (primaryKeyValue == null) {
                // Example: a source with id null matches the first row whose id cell is null, and
                // that row is then rewritten with the source's other fields.
                rowIndex = Table.nativeFindFirstNull(table.a, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(table.a, pkColumnIndex, primaryKeyValue);
            }
            // -1 is the not-found result of both finders.
            if (rowIndex != -1L) {
                // a() sits in finally so it is reached even when building the proxy throws. The
                // context taken from BaseRealm.h is prepared with the matched row before new
                // ShowcaseItemDetailRealmProxy() runs, because realm$injectObjectContext reads its row, realm, column info and flags from that
                // context.
                try {
                    contextRealmObject.b(defaultRealm, table.p(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new ShowcaseItemDetailRealmProxy();
                    // Caching the proxy for the matched row lets later references to the same
                    // source object, including ones reached while copying the image, reuse it
                    // instead of building another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    contextRealmObject.a();
                }
            } else {
                // The caller's update flag itself is left untouched, so the insert branch still
                // passes it on when copying the image.
                canUpdate = false;
            }
        }

        // Every property, including id, is handed to the builder for the matched row, and the
        // image link is resolved before Q() is called.
        if (canUpdate) {
            // The table is looked up again because the earlier variable is scoped to the lookup
            // block. Both refer to the table for ShowcaseItemDetail.class.
            Table table = defaultRealm.i.f(ShowcaseItemDetail.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The id found above is written back unchanged, so the row keeps its key. The builder
            // is used because the proxy for this row has already finished construction, and its
            // setId would throw rather than accept any value.
            builder.J(columnInfo.id, object.getId());
            Upload imageObj = object.getImage();
            if (imageObj == null) {
                builder.B(columnInfo.image);
            } else {
                // An Upload already copied in this pass is linked as is. Any other is copied with
                // update true, matching this branch.
                Upload cachedimage = (Upload) cache.get(imageObj);
                if (cachedimage != null) {
                    // A cached Upload is linked as it stands, and its fields are not updated even
                    // though this branch updates.
                    builder.D(columnInfo.image, cachedimage);
                } else {
                    builder.D(columnInfo.image, UploadRealmProxy.copyOrUpdate(defaultRealm, (UploadColumnInfo) defaultRealm.i.d(Upload.class), imageObj, true, cache, flags));
                }
            }
            // The scalar columns follow in registration order. Each value comes straight from the
            // source's getter, so a null there is handed to the builder as null rather than
            // skipped.
            builder.J(columnInfo.referenceId, object.getReferenceId());
            builder.J(columnInfo.shopifyReferenceId, object.getShopifyReferenceId());
            builder.J(columnInfo.shopifyReferenceUniqueId, object.getShopifyReferenceUniqueId());
            builder.J(columnInfo.type, object.getType());
            builder.J(columnInfo.url, object.getUrl());
            // Boolean columns receive the Boolean as returned, so a null flag reaches the builder
            // as null, not as false.
            builder.d(columnInfo.openExternalBrowser, object.getOpenExternalBrowser());
            builder.J(columnInfo.title, object.getTitle());
            builder.J(columnInfo.customerDiscountCode, object.getCustomerDiscountCode());
            builder.J(columnInfo.discountCode, object.getDiscountCode());
            builder.d(columnInfo.storyUrl, object.getStoryUrl());
            builder.J(columnInfo.videoRatio, object.getVideoRatio());
            builder.d(columnInfo.videoAutoPlay, object.getVideoAutoPlay());
            builder.d(columnInfo.videoLoop, object.getVideoLoop());
            builder.d(columnInfo.videoMuteBtn, object.getVideoMuteBtn());
            builder.d(columnInfo.videoRestartBtn, object.getVideoRestartBtn());
            builder.d(columnInfo.videoControlBar, object.getVideoControlBar());
            builder.J(columnInfo.videoDisplayType, object.getVideoDisplayType());
            builder.Q();
            // This is the proxy created for the matched row above.
            return realmObject;
        } else {
            // The cache is checked again before inserting, so a source object already copied in
            // this pass returns that copy.
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) cache.get(object);
            if (existingRealmObject != null) {
                return (ShowcaseItemDetail) existingRealmObject;
            } else {
                // Only scalar columns go into the builder here. The image link is set afterwards
                // on the finished proxy, once the row exists and the proxy is cached.
                Table table = defaultRealm.i.f(ShowcaseItemDetail.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // On this branch too, id is written only through the builder, since the proxy's
                // setId ignores values during construction and throws once construction is done.
                builder.J(columnInfo.id, object.getId());
                builder.J(columnInfo.referenceId, object.getReferenceId());
                builder.J(columnInfo.shopifyReferenceId, object.getShopifyReferenceId());
                builder.J(columnInfo.shopifyReferenceUniqueId, object.getShopifyReferenceUniqueId());
                builder.J(columnInfo.type, object.getType());
                builder.J(columnInfo.url, object.getUrl());
                builder.d(columnInfo.openExternalBrowser, object.getOpenExternalBrowser());
                builder.J(columnInfo.title, object.getTitle());
                builder.J(columnInfo.customerDiscountCode, object.getCustomerDiscountCode());
                builder.J(columnInfo.discountCode, object.getDiscountCode());
                builder.d(columnInfo.storyUrl, object.getStoryUrl());
                builder.J(columnInfo.videoRatio, object.getVideoRatio());
                builder.d(columnInfo.videoAutoPlay, object.getVideoAutoPlay());
                builder.d(columnInfo.videoLoop, object.getVideoLoop());
                builder.d(columnInfo.videoMuteBtn, object.getVideoMuteBtn());
                builder.d(columnInfo.videoRestartBtn, object.getVideoRestartBtn());
                builder.d(columnInfo.videoControlBar, object.getVideoControlBar());
                builder.J(columnInfo.videoDisplayType, object.getVideoDisplayType());

                // The row returned by P() backs the new proxy, which is built with the same
                // context steps as in the update branch.
                UncheckedRow row = builder.P();
                // A fresh context object is taken here rather than reusing contextRealmObject. It
                // is given the column info looked up for ShowcaseItemDetail.class instead of the
                // columnInfo argument.
                c objectContext = (c) BaseRealm.h.get();
                objectContext.b(defaultRealm, row, defaultRealm.i.d(ShowcaseItemDetail.class), false, Collections.emptyList());
                realmObject = new ShowcaseItemDetailRealmProxy();
                objectContext.a();

                // The new proxy goes into the cache before the image is copied. If the Upload
                // graph leads back to this same source object, it then resolves to this proxy
                // instead of inserting a second row.
                cache.put(object, (RealmObjectProxy) realmObject);
                Upload imageObj = object.getImage();
                if (imageObj == null) {
                    ((ShowcaseItemDetailRealmProxy) realmObject).setImage(null);
                } else {
                    // An Upload copied earlier in this pass is linked directly rather than copied
                    // again.
                    Upload cachedimage = (Upload) cache.get(imageObj);
                    if (cachedimage != null) {
                        ((ShowcaseItemDetailRealmProxy) realmObject).setImage(cachedimage);
                    } else {
                        ((ShowcaseItemDetailRealmProxy) realmObject).setImage(UploadRealmProxy.copyOrUpdate(defaultRealm, (UploadColumnInfo) defaultRealm.i.d(Upload.class), imageObj, update, cache, flags));
                    }
                }
                // This is the same instance stored in the cache for object, so a later lookup with
                // this cache in the same copy returns it rather than inserting again.
                return realmObject;
            }
        }
    }

    /**
     * Builds an unmanaged copy. The cache maps each managed object to its copy and the depth at
     * which it was reached, so shared or cyclic links produce one copy per object. A null object
     * returns null.
     */
    public static ShowcaseItemDetail createDetachedCopy(ShowcaseItemDetail realmObject, int currentDepth, HashMap cache) {
        // For an int the first test can never hold, so only a null object leads to the null
        // return.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // This cache maps to CacheData entries, while copyOrUpdate's cache maps to proxies and
        // casts its hits to RealmObjectProxy, so one map cannot serve both methods.
        CacheData cachedObject = (CacheData) cache.get(realmObject);
        ShowcaseItemDetail unmanagedObject;
        // A first visit creates the copy and records the current depth as its minimum.
        if (cachedObject == null) {
            unmanagedObject = new ShowcaseItemDetail();
            // The entry is stored before any field is copied. If the image graph leads back to
            // this object at a deeper level, that visit finds a minDepth no greater than its own
            // depth and returns the copy in progress instead of recursing.
            cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. One first reached at depth 2
            // and later at depth 1 is refilled, and its recorded depth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first reached at depth 1 and then again at depth 3. Since 3
                // >= 1, the copy made at depth 1 is returned untouched.
                return (ShowcaseItemDetail) cachedObject.object;
            }
            unmanagedObject = (ShowcaseItemDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        // unmanagedObject is a plain ShowcaseItemDetail, not a proxy, so its setId is not bound by
        // the primary-key check that the proxy's setId makes.
        unmanagedObject.setId(realmObject.getId());
        // The linked Upload is copied one level deeper than this object, sharing the same cache.
        unmanagedObject.setImage(UploadRealmProxy.createDetachedCopy(realmObject.getImage(), currentDepth + 1, Integer.MAX_VALUE, cache));
        // The remaining fields are copied through the source's getters. The Boolean ones carry a
        // stored null over as null, because those getters test isNull first.
        unmanagedObject.setReferenceId(realmObject.getReferenceId());
        unmanagedObject.setShopifyReferenceId(realmObject.getShopifyReferenceId());
        unmanagedObject.setShopifyReferenceUniqueId(realmObject.getShopifyReferenceUniqueId());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setUrl(realmObject.getUrl());
        unmanagedObject.setOpenExternalBrowser(realmObject.getOpenExternalBrowser());
        unmanagedObject.setTitle(realmObject.getTitle());
        unmanagedObject.setCustomerDiscountCode(realmObject.getCustomerDiscountCode());
        unmanagedObject.setDiscountCode(realmObject.getDiscountCode());
        unmanagedObject.setStoryUrl(realmObject.getStoryUrl());
        unmanagedObject.setVideoRatio(realmObject.getVideoRatio());
        unmanagedObject.setVideoAutoPlay(realmObject.getVideoAutoPlay());
        unmanagedObject.setVideoLoop(realmObject.getVideoLoop());
        unmanagedObject.setVideoMuteBtn(realmObject.getVideoMuteBtn());
        unmanagedObject.setVideoRestartBtn(realmObject.getVideoRestartBtn());
        unmanagedObject.setVideoControlBar(realmObject.getVideoControlBar());
        unmanagedObject.setVideoDisplayType(realmObject.getVideoDisplayType());
        // On a repeat visit at equal or greater depth, this same instance is returned from the
        // cache instead.
        return unmanagedObject;
    }

    /**
     * An empty link returns null. Otherwise the linked Upload is resolved through the owning Realm
     * by its object key.
     */
    @Override
    public final Upload getImage() {
        ((BaseRealm) proxyState.realm).d();
        // isNullLink is tested first, so getLink is asked for a key only when the link holds one.
        if (((Row) proxyState.row).isNullLink(columnInfo.image)) {
            return null;
        }
        // Only the object key read from this row identifies the target, and the Upload is looked
        // up through the realm again on every call to getImage.
        return (Upload) ((BaseRealm) proxyState.realm).j(Upload.class, ((Row) proxyState.row).getLink(columnInfo.image), Collections.emptyList());
    }

    @Override
    public final String getCustomerDiscountCode() {
        ((BaseRealm) proxyState.realm).d();
        // String getters read the cell with no separate null test. The Boolean getters need one so
        // they can return null instead of a primitive value.
        return ((Row) proxyState.row).getString(columnInfo.customerDiscountCode);
    }

    /**
     * The null check comes first, so a stored null is returned as null instead of a boolean value.
     * The other Boolean getters do the same.
     */
    @Override
    public final Boolean getStoryUrl() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.storyUrl)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.storyUrl);
    }

    @Override
    public final String getReferenceId() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.referenceId);
    }

    @Override
    public final Boolean getVideoRestartBtn() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.videoRestartBtn)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.videoRestartBtn);
    }

    @Override
    public final Boolean getOpenExternalBrowser() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.openExternalBrowser)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.openExternalBrowser);
    }

    @Override
    public final String getId() {
        ((BaseRealm) proxyState.realm).d();
        // id is the primary-key column that copyOrUpdate searches by. It can be read at any time
        // but is only ever written through the builder.
        return ((Row) proxyState.row).getString(columnInfo.id);
    }

    @Override
    public final String getVideoDisplayType() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.videoDisplayType);
    }

    @Override
    public final String getTitle() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.title);
    }

    @Override
    public final String getDiscountCode() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.discountCode);
    }

    @Override
    public final String getShopifyReferenceUniqueId() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.shopifyReferenceUniqueId);
    }

    @Override
    public final Boolean getVideoMuteBtn() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.videoMuteBtn)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.videoMuteBtn);
    }

    @Override
    public final String getVideoRatio() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.videoRatio);
    }

    @Override
    public final Boolean getVideoControlBar() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.videoControlBar)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.videoControlBar);
    }

    @Override
    public final Boolean getVideoAutoPlay() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.videoAutoPlay)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.videoAutoPlay);
    }

    @Override
    public final String getUrl() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.url);
    }

    @Override
    public final String getShopifyReferenceId() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.shopifyReferenceId);
    }

    @Override
    public final Boolean getVideoLoop() {
        ((BaseRealm) proxyState.realm).d();
        if (((Row) proxyState.row).isNull(columnInfo.videoLoop)) {
            return null;
        }
        return ((Row) proxyState.row).getBoolean(columnInfo.videoLoop);
    }

    @Override
    public final String getType() {
        ((BaseRealm) proxyState.realm).d();
        return ((Row) proxyState.row).getString(columnInfo.type);
    }

    /**
     * During construction the value is dropped unless acceptDefaultValue is set, and is otherwise
     * written through the table by object key. After construction it goes straight to the row. The
     * other scalar setters follow the same pattern.
     */
    @Override
    public final void setVideoControlBar(Boolean value) {
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false the call returns before the row is touched, so even a
            // null value is dropped while the proxy is being built.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            // A null Boolean is stored as a null cell, not as false.
            if (value == null) {
                row.getTable().B(columnInfo.videoControlBar, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.videoControlBar, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            // After construction there is no acceptDefaultValue test. A null takes setNull and any
            // other value takes setBoolean.
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoControlBar);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.videoControlBar, value);
            }
        }
    }

    @Override
    public final void setVideoAutoPlay(Boolean value) {
        // Same two-phase pattern as setVideoControlBar. The construction phase returns early
        // unless acceptDefaultValue is set, so a call made while the proxy is being built then
        // leaves the row as it was.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoAutoPlay, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.videoAutoPlay, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoAutoPlay);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.videoAutoPlay, value);
            }
        }
    }

    /**
     * During construction the link is skipped when defaults are not accepted or "image" is in
     * excludeFields.
     */
    @Override
    public final void setImage(Upload value) {
        // The realm is read before the phase test because both phases use it. Construction may
        // copy a plain Upload into it, and afterwards its d() is called before linking.
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (((List) proxyState.excludeFields).contains("image")) {
                return;
            }
            // Linking needs the row of a proxy, so a plain Upload is first replaced by the result
            // of realm.copyToRealmOrUpdate.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = (Upload) realm.copyToRealmOrUpdate(value);
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                // Only this row's link is cleared. The Upload it pointed to, if any, is not
                // deleted by this method.
                row.nullifyLink(columnInfo.image);
            } else {
                proxyState.addChild(value);
                Row valueRow = (Row) ((RealmObjectProxy) value).realmGet$proxyState().row;
                // The link records only the target's object key, so the Upload must already own a
                // row. For a plain Upload, the copy step above provides one.
                row.getTable().z(columnInfo.image, row.getObjectKey(), valueRow.getObjectKey());
            }
        } else {
            // After construction the value is cast straight to RealmObjectProxy, so it must
            // already be a proxy. A plain Upload fails the cast.
            realm.d();
            if (value == null) {
                ((Row) proxyState.row).nullifyLink(columnInfo.image);
            } else {
                proxyState.addChild(value);
                Row valueRow = (Row) ((RealmObjectProxy) value).realmGet$proxyState().row;
                ((Row) proxyState.row).setLink(columnInfo.image, valueRow.getObjectKey());
            }
        }
    }

    /**
     * String setters follow the same pattern as setVideoControlBar. Null clears the cell.
     */
    @Override
    public final void setDiscountCode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.discountCode, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.discountCode, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.discountCode);
            } else {
                ((Row) proxyState.row).setString(columnInfo.discountCode, value);
            }
        }
    }

    @Override
    public final void setStoryUrl(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.storyUrl, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.storyUrl, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.storyUrl);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.storyUrl, value);
            }
        }
    }

    @Override
    public final void setVideoLoop(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoLoop, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.videoLoop, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoLoop);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.videoLoop, value);
            }
        }
    }

    /**
     * During construction the value is ignored, since the id is written through the builder in
     * copyOrUpdate. Afterwards any call throws, whatever the value.
     */
    @Override
    public final void setId(String value) {
        // Unlike the other setters, there is no acceptDefaultValue test, so during construction a
        // call does nothing whatever that flag holds.
        if (!proxyState.underConstruction) {
            // primary key can't be changed after an object is created.
            throw a_2.g((BaseRealm) proxyState.realm,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void setVideoRestartBtn(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoRestartBtn, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.videoRestartBtn, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoRestartBtn);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.videoRestartBtn, value);
            }
        }
    }

    @Override
    public final void setOpenExternalBrowser(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.openExternalBrowser, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.openExternalBrowser, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.openExternalBrowser);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.openExternalBrowser, value);
            }
        }
    }

    @Override
    public final void setTitle(String value) {
        // Title, like every string column, is written as given in both phases, with no trimming or
        // length check in this class.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.title, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.title, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.title);
            } else {
                ((Row) proxyState.row).setString(columnInfo.title, value);
            }
        }
    }

    @Override
    public final void setShopifyReferenceUniqueId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.shopifyReferenceUniqueId, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.shopifyReferenceUniqueId, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.shopifyReferenceUniqueId);
            } else {
                ((Row) proxyState.row).setString(columnInfo.shopifyReferenceUniqueId, value);
            }
        }
    }

    @Override
    public final void setVideoMuteBtn(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoMuteBtn, row.getObjectKey());
            } else {
                row.getTable().w(columnInfo.videoMuteBtn, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoMuteBtn);
            } else {
                ((Row) proxyState.row).setBoolean(columnInfo.videoMuteBtn, value);
            }
        }
    }

    @Override
    public final void setVideoDisplayType(String value) {
        // videoDisplayType is a STRING column. Unlike the video flags around it in the schema, it
        // takes the String path.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoDisplayType, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.videoDisplayType, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoDisplayType);
            } else {
                ((Row) proxyState.row).setString(columnInfo.videoDisplayType, value);
            }
        }
    }

    @Override
    public final void setCustomerDiscountCode(String value) {
        // customerDiscountCode and discountCode are separate columns with separate keys, so
        // setting one never touches the other.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.customerDiscountCode, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.customerDiscountCode, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.customerDiscountCode);
            } else {
                ((Row) proxyState.row).setString(columnInfo.customerDiscountCode, value);
            }
        }
    }

    @Override
    public final void setVideoRatio(String value) {
        // videoRatio is stored as a string. No numeric parsing or range check happens here, so any
        // text the caller gives is kept.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.videoRatio, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.videoRatio, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.videoRatio);
            } else {
                ((Row) proxyState.row).setString(columnInfo.videoRatio, value);
            }
        }
    }

    @Override
    public final void setShopifyReferenceId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.shopifyReferenceId, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.shopifyReferenceId, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.shopifyReferenceId);
            } else {
                ((Row) proxyState.row).setString(columnInfo.shopifyReferenceId, value);
            }
        }
    }

    @Override
    public final void setReferenceId(String value) {
        // referenceId, like every column but id, can be changed after construction. Only id is
        // locked by its setter.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.referenceId, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.referenceId, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.referenceId);
            } else {
                ((Row) proxyState.row).setString(columnInfo.referenceId, value);
            }
        }
    }

    @Override
    public final void setUrl(String value) {
        // url is a STRING column while storyUrl is BOOLEAN, so the two setters take different
        // types.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.url, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.url, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.url);
            } else {
                ((Row) proxyState.row).setString(columnInfo.url, value);
            }
        }
    }

    @Override
    public final void setType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = (Row) proxyState.row;
            if (value == null) {
                row.getTable().B(columnInfo.type, row.getObjectKey());
            } else {
                row.getTable().C(columnInfo.type, row.getObjectKey(), value);
            }
        } else {
            ((BaseRealm) proxyState.realm).d();
            if (value == null) {
                ((Row) proxyState.row).setNull(columnInfo.type);
            } else {
                ((Row) proxyState.row).setString(columnInfo.type, value);
            }
        }
    }

    /**
     * Two proxies are equal only when the path, the B() value, the version id, the table name and
     * the object key all match. Two proxies of one row from different versions are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class test is exact, so neither a plain ShowcaseItemDetail with identical field
        // values nor any subclass is ever equal to a proxy.
        if (o == null || ShowcaseItemDetailRealmProxy.class != o.getClass()) {
            return false;
        }
        ShowcaseItemDetailRealmProxy other = (ShowcaseItemDetailRealmProxy) o;
        // Both proxies must already be injected, since their realms and rows are read without a
        // null test.
        BaseRealm realm = (BaseRealm) proxyState.realm;
        BaseRealm otherRealm = (BaseRealm) other.proxyState.realm;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Two null paths count as equal, but a null path and a non-null one do not. The table-name
        // test below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.B() != otherRealm.B()) {
            return false;
        }
        // Version ids are compared with equals, so two distinct realm instances at the same
        // version count as matching.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }
        String tableName = ((Row) proxyState.row).getTable().n();
        String otherTableName = ((Row) other.proxyState.row).getTable().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Example: two distinct proxies for object key 5 in the same table of the same file, at
        // the same version, are equal.
        return ((Row) proxyState.row).getObjectKey() == ((Row) other.proxyState.row).getObjectKey();
    }

    /**
     * The hash uses path, table name and key, which equals() also requires, so equal proxies hash
     * alike. 527 is 17 * 31. A key of 1L << 32 folds to 1 and a key of 5 stays 5.
     */
    @Override
    public final int hashCode() {
        // The version and the B() value are left out, so proxies of one row at different versions
        // share a hash without being equal. With a null path and a null table name, key 5 gives
        // (527 * 31) * 31 + 5 = 506452.
        String path = ((BaseRealm) proxyState.realm).c.c;
        String tableName = ((Row) proxyState.row).getTable().n();
        long objectKey = ((Row) proxyState.row).getObjectKey();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Returns null before injection. copyOrUpdate reads the realm from this state when a proxy is
     * passed in as its source object.
     */
    @Override
    public final ObjectProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Set-up runs once. A second call returns at once, keeping the first context. columnInfo comes
     * from context.c, realm from a, row from b, acceptDefaultValue from d and excludeFields from
     * e.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context must have been filled in by the caller, as copyOrUpdate does just before
        // constructing. Each value is read out of it once, so a later reassignment of the
        // context's fields does not reach this proxy.
        final c context = (c) BaseRealm.h.get();
        this.columnInfo = (ShowcaseItemDetailColumnInfo) context.c;
        // Each proxy gets its own ObjectProxyState, so its construction flags and its row belong
        // to that object alone.
        this.proxyState = new ObjectProxyState();
        // This realm is consulted by every accessor before it touches the row, and equals and
        // hashCode read its path.
        proxyState.realm = context.a;
        proxyState.row = context.b;
        // acceptDefaultValue and excludeFields are read only in the construction branches of the
        // setters, so after that phase they no longer affect writes.
        proxyState.acceptDefaultValue = context.d;
        proxyState.excludeFields = context.e;
    }

    /**
     * Objects failing RealmObject.isValid print "Invalid object", and no field is read for them. The
     * image is shown only as "Upload" or "null", so printing never walks into the linked object.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The fields appear in registration order, each as {name:value} and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("ShowcaseItemDetail = proxy[");
        stringBuilder.append("{id:");
        // Each non-null value is fetched twice, once for the test and once to append, so the row
        // is read twice for it.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? "Upload" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceId:");
        stringBuilder.append(getReferenceId() != null ? getReferenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyReferenceId:");
        stringBuilder.append(getShopifyReferenceId() != null ? getShopifyReferenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyReferenceUniqueId:");
        stringBuilder.append(getShopifyReferenceUniqueId() != null ? getShopifyReferenceUniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openExternalBrowser:");
        // The conditional here has an Object type, so a Boolean goes through append(Object) and
        // prints as true or false.
        stringBuilder.append(getOpenExternalBrowser() != null ? getOpenExternalBrowser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerDiscountCode:");
        stringBuilder.append(getCustomerDiscountCode() != null ? getCustomerDiscountCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountCode:");
        stringBuilder.append(getDiscountCode() != null ? getDiscountCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storyUrl:");
        stringBuilder.append(getStoryUrl() != null ? getStoryUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRatio:");
        stringBuilder.append(getVideoRatio() != null ? getVideoRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoAutoPlay:");
        stringBuilder.append(getVideoAutoPlay() != null ? getVideoAutoPlay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLoop:");
        stringBuilder.append(getVideoLoop() != null ? getVideoLoop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoMuteBtn:");
        stringBuilder.append(getVideoMuteBtn() != null ? getVideoMuteBtn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRestartBtn:");
        stringBuilder.append(getVideoRestartBtn() != null ? getVideoRestartBtn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoControlBar:");
        stringBuilder.append(getVideoControlBar() != null ? getVideoControlBar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoDisplayType:");
        stringBuilder.append(getVideoDisplayType() != null ? getVideoDisplayType() : "null");
        stringBuilder.append("}");
        // Example: an item with id "a", no image and every other field null prints
        // ShowcaseItemDetail = proxy[{id:a},{image:null},{referenceId:null}, and so on up to
        // {videoDisplayType:null}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
