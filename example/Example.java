// The README's example: signs in, reads the token's claims, asks whether a date is a rest day,
// adds a user and reads it back. Run it against the stand-in (stubs/NgStub.java) or the platform.
import java.util.Date;

import sdk.DefaultClient;
import sdk.request.CalendarsettingRequest;
import sdk.request.TokenClaimGetRequest;
import sdk.request.UserAddRequest;
import sdk.request.UserGetRequest;
import sdk.response.TokenClaim;
import sdk.response.UserInfoResponse;
import sdk.response.UserResponse;

public class Example {

  public static void main(String[] args) {
    // Without an argument it calls localhost on port 8080, where `java stubs/NgStub.java 8080`
    // listens; the key and secret below equal NgStub.APP_KEY and NgStub.APP_SECRET, which NgStub
    // checks on every REST call.
    String serverUrl = args.length > 0 ? args[0] : "http://localhost:8080/";
    DefaultClient client = new DefaultClient(serverUrl, "testappkey", "testappsecret");

    // A refused sign-in gives the string "error" instead of a token, and the calls below send on
    // whatever came back.
    String token = client.getTokenidentity("admin", "admin123");
    System.out.println("token: " + token);

    TokenClaim claim = client.getClaimResponseObject(new TokenClaimGetRequest(token)).getTokeninfo();
    System.out.println("claims: userkey=" + claim.getUserkey() + " username=" + claim.getUsername()
        + " isadmin=" + claim.isIsadmin() + " notonorafter=" + claim.getNotonorafter());

    Date today = new Date();
    System.out.println("is " + today + " a rest day: "
        + client.getCalendarSettings(new CalendarsettingRequest(token, today)).isIsrestday());

    UserAddRequest add = new UserAddRequest();
    add.setTokenIdentity(token);
    // The millisecond suffix gives each run a new username, because NgStub refuses to add a name
    // that already exists.
    add.setUserName("example" + System.currentTimeMillis());
    add.setPassword("secret1");
    add.setFullname("Example User");
    add.setEmail("example@localhost");
    UserResponse added = client.getUserResponseObject(add);
    // When the add is refused, getUserkey is null and geterrmsg holds the reason.
    System.out.println("added: userkey=" + added.getUserkey() + " errmsg=" + added.geterrmsg());

    // The read-back carries no password field.
    UserInfoResponse user = client.getUserRequest(new UserGetRequest(token, added.getUserkey()));
    System.out.println("read back: username=" + user.getUsername() + " fullname=" + user.getFullname()
        + " email=" + user.getEmail() + " userstatus=" + user.getUserstatus());
  }
}
