// Stand-in for ExoPlayer's DefaultExtractorsFactory (a plain type handed to d1.x).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
