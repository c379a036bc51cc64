package c.b.a;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image loading library: it puts a drawable resource straight into the view. */
public class b_2 {
    public Integer resId;

    public static b_2 a(Context context) {
        return new b_2();
    }

    public b_2 a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageResource(this.resId);
    }
}
