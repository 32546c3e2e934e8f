/*
 * Writes the social links into the default Realm on the calling thread, then calls the
 * CurrencyCallback stored as the holder's owner with [links] and true.
 */
package realmio;

import com.belrito.base.model.SocialLinks;

import app.ui.callbacks.CurrencyCallback;
import app.ui.callbacks.ShippingHolder;
import io.realm.Realm;

/**
 * Saves records to the local database, then tells the holder's callback.
 */
public final class RealmWriter {
    private RealmWriter() {
    }

    /** Saves the social links in one transaction, then reports [links] to the holder's callback. */
    public static void saveAsync(SocialLinks links, ShippingHolder holder) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Insert-or-update by primary key, so saving the same links twice leaves one record.
        realm.copyToRealmOrUpdate(links);
        realm.g();
        ((CurrencyCallback) holder.owner).onComplete(new Object[]{links}, true);
    }
}
