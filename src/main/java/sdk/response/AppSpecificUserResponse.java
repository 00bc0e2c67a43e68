/*
 * Groups the per-application entries under one uiakey; ListAppSpecificUserResponse carries a list
 * of these groups.
 */
package sdk.response;

import java.util.List;

public class AppSpecificUserResponse {
	public String uiakey;
	/**
	 * Stays null until set, since no empty list is created by default.
	 */
	public List<AppSpecificUserInfo> appspecificusers;

	
	public String getUiakey() {
		return uiakey;
	}

	public void setUiakey(String uiakey) {
		this.uiakey = uiakey;
	}

	public List<AppSpecificUserInfo> getAppspecificusers() {
		return appspecificusers;
	}

	public void setAppspecificusers(List<AppSpecificUserInfo> appspecificusers) {
		this.appspecificusers = appspecificusers;
	}

	
}
