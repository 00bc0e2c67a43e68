/*
 * Adds a single userkey string to the NGResponse fields.
 */
package sdk.response;

public class UserResponse extends NGResponse {
    public String userkey;

	public String getUserkey() {
		return userkey;
	}

	public void setUserkey(String userkey) {
		this.userkey = userkey;
	}
}
