// Stand-in for Glide's Preconditions.
package com.bumptech.glide.util;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
