/*
 * Claims carried by a token: an admin flag, the logon, user and mapped user keys, the user name,
 * status and full name, and a validity window given by notbefore and notonorafter.
 */
package sdk.response;

public class TokenClaim {
	/**
	 * Because it is a primitive, it reads false when no value is set, while the string fields stay
	 * null.
	 */
	public boolean isadmin;
	public String logonkey;
	public String userkey;
	public String username;
	public String userstatus;
	public String fullname;
	/**
	 * The validity bounds are kept as raw strings; nothing here parses them or compares them with
	 * the current time.
	 */
	public String notbefore;
	public String notonorafter;
	public String mapuserid;
	
	public boolean isIsadmin() {
		return isadmin;
	}
	public void setIsadmin(boolean isadmin) {
		this.isadmin = isadmin;
	}
	public String getLogonkey() {
		return logonkey;
	}
	public void setLogonkey(String LogonKey) {
		this.logonkey = LogonKey;
	}
	public String getUserkey() {
		return userkey;
	}
	public void setUserkey(String UserKey) {
		this.userkey = UserKey;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String UserName) {
		this.username = UserName;
	}
	public String getUserstatus() {
		return userstatus;
	}
	public void setUserstatus(String UserStatus) {
		this.userstatus = UserStatus;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String FullName) {
		this.fullname = FullName;
	}
	public String getNotbefore() {
		return notbefore;
	}
	public void setNotbefore(String NotBefore) {
		this.notbefore = NotBefore;
	}
	public String getNotonorafter() {
		return notonorafter;
	}
	public void setNotonorafter(String NotOnOrAfter) {
		this.notonorafter = NotOnOrAfter;
	}
	public String getMapuserid() {
		return mapuserid;
	}
	public void setMapuserid(String MapUserId) {
		this.mapuserid = MapUserId;
	}
	
}
