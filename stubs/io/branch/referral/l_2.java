// Stand-in for the Branch SDK's JSON keys (Defines.Jsonkey), under this obfuscated name.
package io.branch.referral;

/**
 * A key of a Branch event's standard properties.
 */
public enum l_2 {
    TransactionID("transaction_id"),
    Currency("currency"),
    SearchQuery("search_query");

    private final String key;

    l_2(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
