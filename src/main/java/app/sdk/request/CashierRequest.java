/*
 * Unsigned request with the same cashier/main parameters, calling the static buildParams through
 * the BaseRequest class name.
 */
package app.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

    @Override
    public JSONObject getParams() throws JSONException {
        return BaseRequest.buildParams("cashier", "main");
    }

    @Override
    public boolean isSigned() {
        return false;
    }
}
