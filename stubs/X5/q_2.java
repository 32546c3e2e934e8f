// Stand-in for the database library (Realm): ProxyState under its short name.
package X5;

public final class q_2 extends proxy.ProxyState {
}
