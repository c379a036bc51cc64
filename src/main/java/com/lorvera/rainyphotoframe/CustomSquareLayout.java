/*
 * RelativeLayout used as the editor's main frame, which the save step draws into a bitmap; its
 * sizing rule lives in onMeasure.
 */
package com.lorvera.rainyphotoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomSquareLayout extends RelativeLayout {

    public CustomSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The height is measured with the width's spec, so the frame is always square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
