// Stand-in for the database library (Realm): ProxyState under another name.
package proxy;

public final class ObjectProxyState extends ProxyState {
}
