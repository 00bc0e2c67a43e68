/*
 * Request that reads one user under "ng.usermanage.get". Both values are required by the
 * constructor, so there is no empty state, though the setters may later replace either one,
 * including with null.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class UserGetRequest implements INGRequest {
    private String tokenidentity;
    private String userkey;

    public UserGetRequest(String tokenidentity, String userkey) {
        this.tokenidentity = tokenidentity;
        this.userkey = userkey;
    }

    @Override
    public String GetApiName() {
        return "ng.usermanage.get";
    }

    @Override
    public Map<String, String> GetParameters() {
        // The user key goes out under the parameter name "getuserkey", not "userkey".
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("tokenidentity", tokenidentity);
        parameters.put("getuserkey", userkey);
        return parameters;
    }

    public String getTokenidentity() {
        return tokenidentity;
    }

    public void setTokenidentity(String tokenidentity) {
        this.tokenidentity = tokenidentity;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

}
