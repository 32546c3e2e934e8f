/*
 * Implements twelve callback interfaces in one class. The type given at construction picks the
 * behaviour in the methods that switch on it; the other methods behave the same for every
 * instance. The roles shown include a gson collection constructor, interpolation curves,
 * cursor-to-value mappers, a Volley request filter, a Places failure handler, a Task continuation
 * and the product screen's recommended-products callback.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.model.Product;
import com.belrito.theme3.R;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class SwitchCallback implements com.belrito.base.util.BooleanCallback, OnFailureListener, f1.f_2, RequestQueue.RequestFilter, Interpolator, Function, b1.h, Continuation, I2.a_2, R0.e, com.google.gson.internal.ObjectConstructor, com.belrito.base.service.DataCallback {
    // selects which behaviour each callback method has
    public final int type;
    // the screen that results go to (type 14: the product screen)
    public Object target;

    public SwitchCallback(int type) {
        this.type = type;
    }

    /**
     * onCallback casts target to Theme3ProductDetailActivity, so it needs this two-argument form;
     * with the one-argument form target stays null.
     */
    public SwitchCallback(Object target, int type) {
        this(type);
        this.target = target;
    }

    /**
     * Type 14, the product screen's recommended products: on the main thread, a successful non-empty
     * list (results[0]) is added to the screen's related list and shown with its title; a failure or
     * an empty list hides the recommended section.
     */
    public void onCallback(Object[] results, boolean success) {
        Theme3ProductDetailActivity activity = (Theme3ProductDetailActivity) target;
        // All view changes happen inside runOnUiThread, so onCallback itself can be called from
        // any thread.
        activity.runOnUiThread(() -> {
            List<Product> products = success ? (List<Product>) results[0] : null;
            if (products == null || products.isEmpty()) {
                activity.findViewById(R.id.recommendedLy).setVisibility(View.GONE);
                return;
            }
            activity.recommendedTitleTv.setVisibility(View.VISIBLE);
            activity.relatedProductsRecycler.setVisibility(View.VISIBLE);
            // The products are added after the ones already in the list, so a second successful
            // call adds a second batch.
            activity.recommendedProducts.addAll(products);
            activity.relatedProductsRecycler.getAdapter().notifyDataSetChanged();
        });
    }

    @Override // com.belrito.base.service.DataCallback
    public void onResult(Object[] results, boolean success) {
        // static field read only; the value is unused
        int marker = CommonLoginActivity.classInitMarker;
    }

    @Override // com.android.volley.RequestQueue.RequestFilter
    public boolean apply(Request request) {
        // Every type returns true, so this filter matches each request it is given; types other
        // than 3 first read a static field.
        switch (this.type) {
            case 3:
                break;
            default: {
                int marker = BaseProductDetailActivity.classInitMarker;
                break;
            }
        }
        return true;
    }

    @Override // com.belrito.base.util.BooleanCallback
    public void onResult(boolean value) {
    }

    @Override // f1.f_2
    public f1.g e(Bundle bundle) {
        // Builds a Z1.b from four bundle entries keyed by Z1.b's constants; the three int entries
        // default to -1 when missing.
        return new Z1.b(bundle.getInt(Z1.b.g, -1), bundle.getByteArray(Z1.b.j), bundle.getInt(Z1.b.h, -1), bundle.getInt(Z1.b.i, -1));
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Types 19 to 26 each give the collection listed, with type 21 passing true to
        // LinkedTreeMap. Every other type, including unrelated ones such as 4 or 14, gives a
        // ConcurrentHashMap.
        switch (this.type) {
            case 19:
                return new TreeMap();
            case 20:
                return new LinkedHashMap();
            case 21:
                return new com.google.gson.internal.LinkedTreeMap(true);
            case 22:
                return new TreeSet();
            case 23:
                return new LinkedHashSet();
            case 24:
                return new ArrayDeque();
            case 25:
                return new ArrayList();
            case 26:
                return new ConcurrentSkipListMap();
            default:
                return new ConcurrentHashMap();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float value) {
        // Types 4 to 9 each pick one Transition method; any other type, such as 3 or 19, uses
        // Transition.b.
        switch (this.type) {
            case 4:
                return Transition.a(value);
            case 5:
                return Transition.h(value);
            case 6:
                return Transition.f(value);
            case 7:
                return Transition.e(value);
            case 8:
                return Transition.c(value);
            case 9:
                return Transition.g(value);
            default:
                return Transition.b(value);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Only ApiException failures are logged, under the tag "PlaceReq".
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            Log.e("PlaceReq", "Place not found: " + exc.getMessage());
            apiException.getStatusCode();
        }
        // Every failure, whatever its exception type, replaces the application's autocomplete
        // session token with a new instance.
        BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The task is not inspected: type 15 returns 403 and any other type returns -1.
        switch (this.type) {
            case 15:
                return 403;
            default:
                return -1;
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        switch (this.type) {
            case 11:
                return WorkSpec.a((List) input);
            case 12:
                Cursor cursor = (Cursor) input;
                ArrayList arrayList = new ArrayList();
                // Type 12 builds one object for each remaining row from three columns: the string
                // in column 1, the int in column 2 passed through e1.a_2.b, and the Base64 text in
                // column 3. Column 0 is not read, and a cursor with no rows gives an empty list.
                while (cursor.moveToNext()) {
                    U0.j_2 builder = U0.t.a();
                    builder.b(cursor.getString(1));
                    builder.c(e1.a_2.b(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // A null column leaves the bytes null instead of decoding.
                    builder.b = encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT);
                    arrayList.add(builder.a());
                }
                return arrayList;
            case 13:
                Cursor cursor2 = (Cursor) input;
                // Type 13 returns column 0 of the next row as a Long, or null when no row is left.
                if (cursor2.moveToNext()) {
                    return Long.valueOf(cursor2.getLong(0));
                }
                return null;
            case 14:
                // Type 14 returns whether the cursor has any rows; getCount does not move the
                // cursor.
                return Boolean.valueOf(((Cursor) input).getCount() > 0);
            default:
                // Any other type passes the input and a byte buffer to encoder.n. An IOException
                // is ignored, so whatever bytes were written before it are returned, which can be
                // an empty array.
                S2.e event = (S2.e) input;
                com.google.firebase.messaging.n_2 encoder = com.google.firebase.messaging.n_2.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.n(event, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }
}
