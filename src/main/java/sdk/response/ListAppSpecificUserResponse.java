/*
 * Wraps a list of AppSpecificUserResponse groups, each with its own list of entries, next to the
 * common NGResponse error fields.
 */
package sdk.response;

import java.util.List;

public class ListAppSpecificUserResponse extends NGResponse {

	public List<AppSpecificUserResponse> listappspecificuserresponse;

	public List<AppSpecificUserResponse> getListappspecificuserresponse() {
		return listappspecificuserresponse;
	}

	public void setListappspecificuserresponse(List<AppSpecificUserResponse> listappspecificuserresponse) {
		this.listappspecificuserresponse = listappspecificuserresponse;
	}

	
}
