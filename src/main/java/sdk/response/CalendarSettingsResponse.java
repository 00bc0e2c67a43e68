/*
 * Adds the isrestday flag to NGResponse; it is false until set.
 */
package sdk.response;

public class CalendarSettingsResponse extends NGResponse {

	public boolean isrestday;

	public boolean isIsrestday() {
		return isrestday;
	}

	public void setIsrestday(boolean isrestday) {
		this.isrestday = isrestday;
	}
	
	
}
