// Stand-in for ExoPlayer's DataSource: only its Factory type (a_2).
package a.f.b.a.h1;

public interface k {
    interface a_2 {
    }
}
