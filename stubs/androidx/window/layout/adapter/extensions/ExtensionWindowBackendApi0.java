// Stand-in for Window's ExtensionWindowBackendApi0: no window extensions here, so a(consumer) hands it an empty layout list.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;

import java.util.Collections;

/**
 * The window backend without extensions.
 */
public final class ExtensionWindowBackendApi0 {
    private ExtensionWindowBackendApi0() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Consumer consumer) {
        // Hands the consumer a bare empty list; the library's backend hands an empty
        // WindowLayoutInfo.
        consumer.accept(Collections.emptyList());
    }
}
