// Stand-in for the mobile-ads SDK's object wrapper: carries one object to the ad service.
package a.f.b.c.c;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
