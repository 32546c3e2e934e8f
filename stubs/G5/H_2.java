// Stand-in for kotlin-reflect's PackageFragmentDescriptor: the part of a package that a module
// holds, the top of a declaration's container chain.
package G5;

/** A package fragment. */
public interface H_2 {
}
