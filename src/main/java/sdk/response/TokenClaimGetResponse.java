/*
 * Carries the TokenClaim for a token next to the common NGResponse error fields.
 */
package sdk.response;

public class TokenClaimGetResponse extends NGResponse {
	public TokenClaim tokeninfo;

	public TokenClaim getTokeninfo() {
		return tokeninfo;
	}

	public void setTokeninfo(TokenClaim tokeninfo) {
		this.tokeninfo = tokeninfo;
	}
	
	
}
