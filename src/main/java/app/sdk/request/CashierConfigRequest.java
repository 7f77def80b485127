/*
 * Unsigned request whose parameters BaseRequest.buildParams builds from the pair cashier and main.
 */
package app.sdk.request;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfigRequest extends BaseRequest {

    @Override
    public JSONObject getParams() throws JSONException {
        return buildParams("cashier", "main");
    }

    @Override
    public boolean isSigned() {
        return false;
    }
}
