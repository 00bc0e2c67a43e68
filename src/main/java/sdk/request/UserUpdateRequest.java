/*
 * Request that updates a user under "ng.usermanage.update". It carries the same profile fields as
 * the add request, plus UserKey, which names the user to change. Every field is public and also
 * has a bean-style getter and setter pair. GetParameters copies all of them, without checks, into
 * a map with lowercased keys.
 */
package sdk.request;

import java.util.HashMap;
import java.util.Map;

public class UserUpdateRequest implements INGRequest {

	public String TokenIdentity;
	/**
	 * Key of the user being updated, sent as "userkey"; the other fields give the new values.
	 */
	public String UserKey;
	public String UserNo;
	public String UserName;
	public String Fullname;
	public String Password;
	public String Sex;
	public String Birthday;
	public String Email;
	public String Zipcode;
	public String Linktel;
	public String Linkaddress;
	
	@Override
	public String GetApiName() {
		return "ng.usermanage.update";
	}

	@Override
	public Map<String, String> GetParameters() {
		// All twelve keys are always present, including any that were never set, which are sent as
		// null values. A fresh map is built on each call.
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("tokenidentity", this.TokenIdentity);
		parameters.put("userkey", this.UserKey);
		parameters.put("userno", this.UserNo);
		parameters.put("username", this.UserName);
		parameters.put("fullname", this.Fullname);
		// Password is passed on exactly as set, the same as every other profile field.
		parameters.put("password", this.Password);
		parameters.put("sex", this.Sex);
		parameters.put("birthday", this.Birthday);
		parameters.put("email", this.Email);
		parameters.put("zipcode", this.Zipcode);
		parameters.put("linktel", this.Linktel);
		parameters.put("linkaddress", this.Linkaddress);
		return parameters;
	}
	/**
	 * Getters and setters wrap the same public fields, so both ways of setting a value produce the
	 * same parameter.
	 */
	public String getTokenIdentity() {
		return TokenIdentity;
	}
	public void setTokenIdentity(String tokenIdentity) {
		TokenIdentity = tokenIdentity;
	}
	public String getUserKey() {
		return UserKey;
	}
	public void setUserKey(String userKey) {
		UserKey = userKey;
	}
	public String getUserNo() {
		return UserNo;
	}
	public void setUserNo(String userNo) {
		UserNo = userNo;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getFullname() {
		return Fullname;
	}
	public void setFullname(String fullname) {
		Fullname = fullname;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public String getSex() {
		return Sex;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getZipcode() {
		return Zipcode;
	}
	public void setZipcode(String zipcode) {
		Zipcode = zipcode;
	}
	public String getLinktel() {
		return Linktel;
	}
	public void setLinktel(String linktel) {
		Linktel = linktel;
	}
	public String getLinkaddress() {
		return Linkaddress;
	}
	public void setLinkaddress(String linkaddress) {
		Linkaddress = linkaddress;
	}
	
}
