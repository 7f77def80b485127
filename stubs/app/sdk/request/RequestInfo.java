// Stand-in for the Alipay SDK's internal request-info holder (not served): named fields of one request.
package app.sdk.request;

import java.util.HashMap;
import java.util.Map;

public class RequestInfo {
    public final Map<String, String> values = new HashMap<>();
}
