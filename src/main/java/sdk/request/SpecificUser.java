/*
 * Request for "ng.specificuser.get", built from a token and a user key. Both values come only
 * through setters, since there is no constructor, so either one is null until it is set.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class SpecificUser implements INGRequest {

    private String userkey;
    private String tokenkey;

    @Override
    public String GetApiName() {
        return "ng.specificuser.get";
    }

    @Override
    public Map<String, String> GetParameters() {
        // Both keys are always put in the map, so a field that was never set is sent as a null
        // value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tokenidentity", tokenkey);
        map.put("userkeys", userkey);

        return map;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getTokenkey() {
        return tokenkey;
    }

    public void setTokenkey(String tokenkey) {
        this.tokenkey = tokenkey;
    }

}
