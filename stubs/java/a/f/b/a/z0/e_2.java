// Stand-in for ExoPlayer's DefaultExtractorsFactory (a plain type handed to d1.x).
package a.f.b.a.z0;

public class e_2 {
}
