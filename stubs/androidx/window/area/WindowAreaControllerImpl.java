// Stand-in for Window's WindowAreaControllerImpl (its obfuscated tasks): no rear display here, so each session ends with an error.
package androidx.window.area;

/**
 * Window area sessions: none can start here, so each callback is told the session ended.
 */
public final class WindowAreaControllerImpl {
    private WindowAreaControllerImpl() {
    }

    public static void a(WindowAreaSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("No rear display"));
    }

    public static void b(WindowAreaPresentationSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("No rear display"));
    }

    /**
     * A rear-display session's state consumer.
     */
    public static final class RearDisplaySessionConsumer {
        public final WindowAreaSessionCallback callback;

        public RearDisplaySessionConsumer(WindowAreaSessionCallback callback) {
            this.callback = callback;
        }

        public static void b(RearDisplaySessionConsumer consumer) {
            consumer.callback.onSessionEnded(null);
        }
    }
}
