package c.c.b.a.b.b;

/** Stand-in for the ad library's screen-size holder: h is the measured screen width. */
public class i {
    public static int h;
}
