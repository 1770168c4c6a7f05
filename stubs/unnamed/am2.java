package unnamed;

/**
 * Stand-in for the intro library's navigation policy (the library is not served): whether the
 * user may leave the slide at a position forward (b) or back (a).
 */
public interface am2 {
    boolean b(int position);

    boolean a(int position);
}
