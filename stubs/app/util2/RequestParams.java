// Stand-in for the Alipay SDK's internal request-info converter (not served).
package app.util2;

import java.util.HashMap;
import java.util.Map;

import app.sdk.request.RequestInfo;

public class RequestParams {
    public static Map<String, String> toMap(RequestInfo info) {
        return info == null ? new HashMap<String, String>() : new HashMap<>(info.values);
    }
}
