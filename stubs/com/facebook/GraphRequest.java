// Stand-in for com.facebook.GraphRequest (Facebook SDK, not served by the registry): only the
// callback type of a "me" request that the registration screen implements.
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
