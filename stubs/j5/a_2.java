// Stand-in for the Kotlin standard library's CoroutineSingletons: the marker a suspending call
// returns when it suspends (the standard library's own marker).
package j5;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine markers. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
