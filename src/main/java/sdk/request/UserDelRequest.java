/*
 * Request that deletes a user under "ng.usermanage.del". It sends the token identity and the key
 * of the user to delete.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class UserDelRequest implements INGRequest {
	public String TokenIdentity;
	public String DelUserKey;
	
	@Override
	public String GetApiName() {
		return "ng.usermanage.del";
	}

	@Override
	public Map<String, String> GetParameters() {
		// Both keys are always put in the map, so unset fields appear as null values.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("tokenidentity", this.TokenIdentity);
		parameters.put("deluserkey", this.DelUserKey);
		return parameters;
	}

	public String getTokenIdentity() {
		return TokenIdentity;
	}

	public void setTokenIdentity(String tokenIdentity) {
		TokenIdentity = tokenIdentity;
	}

	public String getDelUserKey() {
		return DelUserKey;
	}

	public void setDelUserKey(String delUserKey) {
		DelUserKey = delUserKey;
	}
}
