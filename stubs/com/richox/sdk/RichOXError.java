package com.richox.sdk;

/**
 * Stand-in for the RichOX SDK's error type, which can't be had here: a code and a message.
 */
public class RichOXError {
    public final int code;
    public final String message;

    public RichOXError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
