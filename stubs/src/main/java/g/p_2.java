// Stand-in for an androidx executor's task end that DelayedTask mode 24 calls; no job reaches it.
package g;

public final class p_2 {
    public void a() {
    }
}
