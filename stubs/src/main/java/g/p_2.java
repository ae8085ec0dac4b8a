// Stand-in for an androidx executor's task end that DelayedTask mode 24 calls; the app never runs that mode.
package g;

public final class p_2 {
    public void a() {
    }
}
