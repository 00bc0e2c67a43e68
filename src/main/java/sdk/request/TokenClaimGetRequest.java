/*
 * Request for token information, whose only parameter is the token identity.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class TokenClaimGetRequest implements INGRequest {
    private String tokenkey;

    /**
     * This constructor leaves tokenkey null until setTokenkey is called.
     */
    public TokenClaimGetRequest() {

    }

    public TokenClaimGetRequest(String tokenkey) {
        this.tokenkey = tokenkey;
    }

    @Override
    public String GetApiName() {
        return "ng.tokeninfo.get";
    }

    @Override
    public Map<String, String> GetParameters() {
        Map<String, String> map = new HashMap<String, String>();
        // A null tokenkey is still put in the map as a null value.
        map.put("tokenidentity", tokenkey);
        return map;

    }

    public String getTokenkey() {
        return tokenkey;
    }

    public void setTokenkey(String tokenkey) {
        this.tokenkey = tokenkey;
    }

}
