// Stand-in for the compiler's simple name (Name): its text.
package names;

/** A simple name. */
public final class Identifier {
    private final String name;

    public Identifier(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
