/*
 * Plain holder for one application's entry for a user: key, name, URL, a books number and a mapped
 * user id, all kept as strings.
 */
package sdk.response;

public class AppSpecificUserInfo {
	/**
	 * Each public field and its getter and setter pair read and write the same value, so either
	 * route may be used.
	 */
	public String appkey;
	public String appname;
	public String booksno;
	public String appurl;
	public String appmapuserid;
	
	
	public String getAppkey() {
		return appkey;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public String getAppname() {
		return appname;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public String getBooksno() {
		return booksno;
	}
	public void setBooksno(String booksno) {
		this.booksno = booksno;
	}
	public String getAppurl() {
		return appurl;
	}
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	public String getAppmapuserid() {
		return appmapuserid;
	}
	public void setAppmapuserid(String appmapuserid) {
		this.appmapuserid = appmapuserid;
	}
	
	
}
