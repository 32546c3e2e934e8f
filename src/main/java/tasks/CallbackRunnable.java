/*
 * A Runnable that writes the social links into the default Realm of whichever thread runs it, then
 * calls the CurrencyCallback with [links] and true.
 */
package tasks;

import com.belrito.base.model.SocialLinks;

import app.ui.callbacks.CurrencyCallback;
import io.realm.Realm;

/**
 * Saves the social links on the thread it runs on, then reports [links] to the callback.
 */
public final class CallbackRunnable implements Runnable {
    private final SocialLinks links;
    private final CurrencyCallback callback;
    private final boolean flag;
    private final int kind;

    public CallbackRunnable(SocialLinks links, CurrencyCallback callback, boolean flag, int kind) {
        this.links = links;
        this.callback = callback;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Insert-or-update by primary key, so running it twice keeps a single record.
        realm.copyToRealmOrUpdate(links);
        realm.g();
        callback.onComplete(new Object[]{links}, true);
    }
}
