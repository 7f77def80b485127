/*
 * Signed request for sdkConfig/obtain that reports version 5.0.0. Before the base class builds the
 * request, it merges the entries RequestParams.toMap extracts from the RequestInfo into the secret
 * map.
 */
package app.sdk.request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;
import app.util2.RequestParams;

public class SdkConfigRequest extends BaseRequest {

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public String buildRequest(RequestInfo info, HashMap<String, String> localFinalMap, HashMap<String, String> secretMap) throws JSONException {
        // A null secret map is replaced so the merge has a target; a non-null map from the caller
        // is modified in place.
        if(secretMap == null){
            secretMap = new HashMap<String,String>();
        }
        Map<String, String> map = RequestParams.toMap(info);
        secretMap.putAll(map);
        Logger.w("mspl", "cf "+ secretMap.keySet());
        return super.buildRequest(info, localFinalMap, secretMap);
    }

    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("sdkConfig", "obtain");
    }

    @Override
    public boolean isSigned() {
        return true;
    }


}
