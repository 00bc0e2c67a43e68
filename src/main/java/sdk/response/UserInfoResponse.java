/*
 * Carries one user's profile as DefaultClient.getUserRequest returns it, with NGResponse supplying
 * the error state, such as isiserror and geterrcode, that callers check first. Every property is a
 * public String with a plain getter and setter, and the XML or JSON parser fills whichever fields
 * the answer contains. A field the answer lacks, and every field of an error answer, stays null.
 */
package sdk.response;

/**
 * The answer of ng.usermanage.get: the user as UserAddRequest and UserUpdateRequest write it, its
 * password aside, and its status.
 */
public class UserInfoResponse extends NGResponse {
	public String userkey;
	public String userno;
	public String username;
	public String fullname;
	public String sex;
	/**
	 * Held as the answer's text; nothing here parses or checks it as a date.
	 */
	public String birthday;
	public String email;
	public String zipcode;
	public String linktel;
	public String linkaddress;
	/**
	 * Kept as text: the tests read "1" for an enabled user and "0" after ng.usermanage.disable.
	 */
	public String userstatus;

	public String getUserkey() {
		return userkey;
	}

	public void setUserkey(String userkey) {
		this.userkey = userkey;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getLinktel() {
		return linktel;
	}

	public void setLinktel(String linktel) {
		this.linktel = linktel;
	}

	public String getLinkaddress() {
		return linkaddress;
	}

	public void setLinkaddress(String linkaddress) {
		this.linkaddress = linkaddress;
	}

	public String getUserstatus() {
		return userstatus;
	}

	public void setUserstatus(String userstatus) {
		this.userstatus = userstatus;
	}
}
