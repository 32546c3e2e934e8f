// Stand-in for kotlin-reflect's JavaTypeAttributes: how a Java type is being read (its usage,
// raw or not, for an annotation parameter or not, and the type parameters already visited).
package U5;

import java.util.Set;

import w6.d0_2;

/** The attributes a Java type is mapped with. */
public final class a_2 {
    public final d0_2 usage;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    /** The type parameters whose bounds are being read, against cycles; null for none. */
    public final Set<?> visitedTypeParameters;

    /**
     * The last argument is the mask of the attributes left at their defaults; the two it names
     * (flexibility and default type) are not kept here.
     */
    public a_2(d0_2 usage, boolean isRaw, boolean isForAnnotationParameter, Set<?> visitedTypeParameters,
               int defaults) {
        this.usage = usage;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
    }
}
