// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy (a plain type handed to d1.x).
package a.f.b.a.h1;

public class u {
}
