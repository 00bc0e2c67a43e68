/*
 * Request that disables a user under "ng.usermanage.disable". It sends the token identity and the
 * key of the user to disable.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class UserDisableRequest implements INGRequest {

	public String TokenIdentity;
	public String DisableUserKey;
	
	@Override
	public String GetApiName() {
		return "ng.usermanage.disable";
	}

	@Override
	public Map<String, String> GetParameters() {
		// Both keys are always present, and an unset field is sent as a null value.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("tokenidentity", this.TokenIdentity);
		parameters.put("disableuserkey", this.DisableUserKey);
		return parameters;
	}
	public String getTokenIdentity() {
		return TokenIdentity;
	}
	public void setTokenIdentity(String tokenIdentity) {
		TokenIdentity = tokenIdentity;
	}
	public String getDisableUserKey() {
		return DisableUserKey;
	}
	public void setDisableUserKey(String disableUserKey) {
		DisableUserKey = disableUserKey;
	}
	
}
