/*
 * Holds a kind and a boolean and forwards the boolean to a fixed target: a(String) picks one of
 * two static calls on gu, and invoke(Object) picks one of two setters on a listener.
 */
package app.callback;

import com.uxcam.internals.gu;

import f1.s0_2;

public final class BoolCallback implements gu.ab, Y1.i_2 {
    public final int kind;
    public final boolean flag;

    public BoolCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void a(String text) {
        switch (this.kind) {
            case 0:
                gu.a(this.flag, text);
                return;
            default:
                gu.b(this.flag, text);
                return;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            // Kind 2 calls l with the flag, and every other kind calls u.
            case 2:
                ((s0_2) listener).l(this.flag);
                return;
            default:
                ((s0_2) listener).u(this.flag);
                return;
        }
    }
}
