/*
 * Small Android helpers: whether a connected network is active, whether text looks like a phone
 * number, and a dp to pixel conversion.
 */
package com.velralio.bustickets.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DensityUtil {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Digits, optionally led by "+", with "-" or spaces between them.
     */
    public static boolean isPhoneNumber(String text) {
        // matches must cover the whole string, so "+86 10-1234" passes while "-123", "" and null
        // fail.
        return text != null && text.matches("\\+?[0-9][0-9 -]*");
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
