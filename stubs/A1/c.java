// Stand-in for kotlin-reflect's KotlinClassFinder: finds a compiled Kotlin class by its id.
package A1;

import e6.f_2;

/** A finder of compiled Kotlin classes. */
public interface c {
    /** What is found for the class id with that metadata version, or null. */
    Result n(f6.b classId, f_2 metadataVersion);

    /** A found class: the binary class in {@code b_2}. */
    final class Result {
        public final Object b_2;

        public Result(Object b_2) {
            this.b_2 = b_2;
        }
    }
}
