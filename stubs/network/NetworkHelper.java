// Stand-in for the Alipay SDK's internal network helper (not served).
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import trace.TraceContext;

public class NetworkHelper {
    public static NetworkInfo getNetworkInfo(TraceContext traceContext, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
