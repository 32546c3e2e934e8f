/*
 * Carries an int and a kind. a(Bitmap) always hands the value and the bitmap to a static call on
 * fo, whatever the kind. invoke(Object) reports the value to a listener as the new repeat mode
 * when kind is 1; for any other kind it writes the value into a player-state object.
 */
package app.callback;

import android.graphics.Bitmap;

import com.uxcam.internals.ej;
import com.uxcam.internals.fo;

import f1.s0_2;
import f1.t0_2;

import g1.a_2;

public final class IntCallback implements ej, Y1.i_2 {
    public final int kind;
    public final int value;

    public IntCallback(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void a(Bitmap bitmap) {
        fo.a(this.value, bitmap);
    }

    @Override
    public void invoke(Object target) {
        switch (this.kind) {
            case 1:
                ((s0_2) target).onRepeatModeChanged(this.value);
                return;
            default:
                g1.b playerState = (g1.b) target;
                playerState.getClass();
                g1.l_2 playerStateImpl = (g1.l_2) playerState;
                // A value of 1 also sets u, and no value clears it on this path.
                if (this.value == 1) {
                    playerStateImpl.u = true;
                }
                playerStateImpl.k = this.value;
                return;
        }
    }

    public IntCallback(a_2 source, int value, t0_2 first, t0_2 second) {
        this.kind = 2;
        this.value = value;
    }
}
