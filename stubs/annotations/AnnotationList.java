// Stand-in for kotlin-reflect's Annotations: the annotations a declaration carries.
package annotations;

/** The annotations of a declaration. */
public interface AnnotationList {
}
