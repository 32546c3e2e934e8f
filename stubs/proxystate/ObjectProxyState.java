// Stand-in for the database library (Realm): ProxyState under another name.
package proxystate;

public final class ObjectProxyState extends proxy.ProxyState {
}
