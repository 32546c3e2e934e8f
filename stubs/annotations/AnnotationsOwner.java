// Stand-in for kotlin-reflect's Annotated: a declaration that carries annotations.
package annotations;

/** Something that carries annotations. */
public interface AnnotationsOwner {
    /** The annotations carried. */
    AnnotationList getAnnotations();
}
