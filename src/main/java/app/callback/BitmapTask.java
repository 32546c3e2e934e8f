/*
 * Packs the arguments of one of two deferred calls into one object whose a() replays them later.
 * Kind 0 holds a bitmap, a tag and a listener for a static call on fn; kind 1 holds a latch, a
 * string and a context for a static call on gr. The constructor that is called fixes the kind, so
 * the shared Object fields mean different things per kind and are cast back to the types that
 * constructor stored.
 */
package app.callback;

import android.content.Context;
import android.graphics.Bitmap;

import com.uxcam.internals.cj;
import com.uxcam.internals.ej;
import com.uxcam.internals.fn;
import com.uxcam.internals.fo;
import com.uxcam.internals.fy;
import com.uxcam.internals.gr;

import java.util.concurrent.CountDownLatch;

public final class BitmapTask implements cj, fo.ab {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object payload;
    public final Object context;
    public final Object tag;

    public BitmapTask(fn owner, Bitmap bitmap, fy tag, ej listener, boolean flag) {
        this.kind = 0;
        this.owner = owner;
        this.payload = bitmap;
        this.tag = tag;
        this.context = listener;
        this.flag = flag;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                fn.d((fn) this.owner, (Bitmap) this.payload, (fy) this.tag, (ej) this.context, this.flag);
                return;
            default:
                // Any kind other than 0 lands here, and only the second constructor sets kind 1.
                gr.a((gr) this.owner, (CountDownLatch) this.payload, (String) this.tag, this.flag, (Context) this.context);
                return;
        }
    }

    public BitmapTask(gr owner, CountDownLatch latch, String tag, boolean flag, Context context) {
        this.kind = 1;
        this.owner = owner;
        this.payload = latch;
        this.tag = tag;
        this.flag = flag;
        this.context = context;
    }
}
