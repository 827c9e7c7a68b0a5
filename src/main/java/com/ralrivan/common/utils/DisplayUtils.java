/*
 * Converts dp to pixels by scaling with screen density, adding 0.5 to round.
 */
package com.ralrivan.common.utils;

import android.content.Context;

public class DisplayUtils {

    public static final int convertDpToPixels(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }


}
