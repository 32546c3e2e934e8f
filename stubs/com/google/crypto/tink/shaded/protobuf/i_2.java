// Stand-in for protobuf's ByteString (renamed i_2): immutable bytes a message is parsed from.
package com.google.crypto.tink.shaded.protobuf;

/** Immutable bytes. */
public interface i_2 {
}
