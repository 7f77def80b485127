// Stand-in for the Alipay SDK's internal base request (not served): builds the JSON body of a request from the
// subclass's params and the two maps.
package app.sdk.request;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {
    public String getVersion() {
        return "1.0.0";
    }

    public abstract JSONObject getParams() throws JSONException;

    public boolean isSigned() {
        return true;
    }

    public static JSONObject buildParams(String service, String method) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("service", service);
        params.put("method", method);
        return params;
    }

    public String buildRequest(RequestInfo info, HashMap<String, String> localFinalMap, HashMap<String, String> secretMap) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("version", getVersion());
        request.put("signed", isSigned());
        request.put("params", getParams());
        if (localFinalMap != null) {
            request.put("local", new JSONObject(localFinalMap));
        }
        if (secretMap != null) {
            request.put("secret", new JSONObject(secretMap));
        }
        return request.toString();
    }
}
