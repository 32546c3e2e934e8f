// Stand-in for the standard library's Ref.ObjectRef (obfuscated C_2): a mutable holder a lambda writes into.
package kotlin.jvm.internal;

/** A mutable object reference. */
public final class C_2 {
    public Object element;
}
