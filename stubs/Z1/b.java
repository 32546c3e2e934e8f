// Stand-in for the media player's ColorInfo: a video's colour space, range, transfer and HDR
// static info, kept in a Bundle under short keys.
package Z1;

import android.os.Bundle;

/**
 * The colour information of a video.
 */
public final class b implements f1.g {
    /** Colour information with nothing set. */
    public static final b f = new b(-1, null, -1, -1);
    /** The Bundle keys: colour space, colour range, colour transfer, HDR static info. */
    public static final String g = Integer.toString(0, 36);
    public static final String h = Integer.toString(1, 36);
    public static final String i = Integer.toString(2, 36);
    public static final String j = Integer.toString(3, 36);

    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;

    public b(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(g, colorSpace);
        bundle.putInt(h, colorRange);
        bundle.putInt(i, colorTransfer);
        bundle.putByteArray(j, hdrStaticInfo);
        return bundle;
    }
}
