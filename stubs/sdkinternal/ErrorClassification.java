// Stand-in for the analytics SDK's error classification: which Graph error codes (each with the
// subcodes it covers, or null for all) are transient and which a new login recovers.
package sdkinternal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Graph error codes sorted into other, transient and login-recoverable errors. */
public final class ErrorClassification {
    public static final Defaults defaults = new Defaults();

    public final Map<Integer, Set<Integer>> otherErrors;
    public final Map<Integer, Set<Integer>> transientErrors;
    public final Map<Integer, Set<Integer>> loginRecoverableErrors;

    public ErrorClassification(Map<Integer, Set<Integer>> otherErrors, Map<Integer, Set<Integer>> transientErrors,
            Map<Integer, Set<Integer>> loginRecoverableErrors) {
        this.otherErrors = otherErrors;
        this.transientErrors = transientErrors;
        this.loginRecoverableErrors = loginRecoverableErrors;
    }

    /** Builds the classification used until server settings give one. */
    public static final class Defaults {
        public ErrorClassification createDefault() {
            Map<Integer, Set<Integer>> transientErrors = new HashMap<>();
            for (int code : new int[] {2, 4, 9, 17, 341}) {
                transientErrors.put(code, null);
            }
            Map<Integer, Set<Integer>> loginRecoverableErrors = new HashMap<>();
            for (int code : new int[] {102, 190, 412}) {
                loginRecoverableErrors.put(code, null);
            }
            return new ErrorClassification(null, transientErrors, loginRecoverableErrors);
        }
    }
}
