// Stand-in for protobuf's MessageLite (renamed a_2): a protocol message.
package com.google.crypto.tink.shaded.protobuf;

/** A protocol message. */
public interface a_2 {
}
