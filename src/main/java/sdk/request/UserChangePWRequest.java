/*
 * Request that changes a user's password under "ng.usermanage.cpw". Its four public fields map one
 * to one onto lowercased parameter keys, and the getter and setter pairs wrap those same fields.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class UserChangePWRequest implements INGRequest {
	public String TokenIdentity;
	/**
	 * Key of the user whose password changes, sent as "changeuserkey".
	 */
	public String ChangeUserKey;
	public String OldPassword;
	public String NewPassword;
	
	@Override
	public String GetApiName() {
		return "ng.usermanage.cpw";
	}

	@Override
	public Map<String, String> GetParameters() {
		// All four keys are always present; an unset field is sent as a null value, and both
		// passwords go through as plain strings as set.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("tokenidentity", this.TokenIdentity);
		parameters.put("changeuserkey", this.ChangeUserKey);
		parameters.put("oldpassword", this.OldPassword);
		parameters.put("newpassword", this.NewPassword);
		return parameters;
	}
	public String getTokenIdentity() {
		return TokenIdentity;
	}
	public void setTokenIdentity(String tokenIdentity) {
		TokenIdentity = tokenIdentity;
	}
	public String getChangeUserKey() {
		return ChangeUserKey;
	}
	public void setChangeUserKey(String changeUserKey) {
		ChangeUserKey = changeUserKey;
	}
	public String getOldPassword() {
		return OldPassword;
	}
	public void setOldPassword(String oldPassword) {
		OldPassword = oldPassword;
	}
	public String getNewPassword() {
		return NewPassword;
	}
	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}
}
