// Stand-in for kotlin-reflect's JvmMetadataVersion: the metadata version a class is read with.
package e6;

/** A metadata version. */
public final class f_2 {
}
