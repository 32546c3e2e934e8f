// Stand-in for protobuf's InvalidProtocolBufferException: a message could not be parsed.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/** Thrown when bytes are not a valid message. */
public final class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
