// Stand-in for the mobile-ads SDK's request configuration: -1 means "not set".
package a.f.b.c.a;

public class o {
    public int a = -1;
    public int b = -1;
}
