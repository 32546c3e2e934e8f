// Stand-in for a standard-library companion class, the receiver of DescriptorUtils.initDefaults.
package kotlin.jvm.internal;

public final class G_2 {
}
