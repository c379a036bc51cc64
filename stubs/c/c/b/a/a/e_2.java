package c.c.b.a.a;

/** Stand-in for the ad library's ad request: it carries nothing, as no ad is fetched. */
public class e_2 {
    public Object a;

    public static class a_2 {

        public e_2 a() {
            return new e_2();
        }
    }
}
