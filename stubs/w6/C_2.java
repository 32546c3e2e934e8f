// Stand-in for kotlin-reflect's KotlinType: a type, through its arguments.
package w6;

import java.util.List;

/** A type: its arguments, innermost class's first. */
public interface C_2 {
    List<?> q();
}
