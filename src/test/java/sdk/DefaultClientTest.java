/*
 * Runs DefaultClient against an in-process NgStub server, started once for the whole class on a
 * free loopback port. Two clients with the same key and secret share the admin token taken at
 * startup: client keeps the default XML format and json asks for JSON, so several checks run once
 * per format to cover both parsers. Every user added goes into the one store that the server keeps
 * until stopStub. A second add of the same name is refused, so each test uses usernames that no
 * other test uses.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import sdk.parser.JsonParser;
import sdk.request.CalendarsettingRequest;
import sdk.request.SpecificUser;
import sdk.request.TokenClaimGetRequest;
import sdk.request.UserAddRequest;
import sdk.request.UserChangePWRequest;
import sdk.request.UserDelRequest;
import sdk.request.UserDisableRequest;
import sdk.request.UserGetRequest;
import sdk.request.UserUpdateRequest;
import sdk.response.AppSpecificUserResponse;
import sdk.response.CalendarSettingsResponse;
import sdk.response.TokenClaim;
import sdk.response.TokenClaimGetResponse;
import sdk.response.UserInfoResponse;
import sdk.response.UserResponse;
import sdk.util.WebUtil;
import stubs.NgStub;

public class DefaultClientTest {

  private static HttpServer server;
  private static String serverUrl;
  private static DefaultClient client;
  /**
   * Differs from client only in asking for JSON answers.
   */
  private static DefaultClient json;
  private static String token;

  @BeforeClass
  public static void startStub() throws Exception {
    // Port 0 lets the system pick a free port; the next line reads back the one it chose.
    server = NgStub.start(0);
    serverUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    client = new DefaultClient(serverUrl, NgStub.APP_KEY, NgStub.APP_SECRET);
    json = new DefaultClient(serverUrl, NgStub.APP_KEY, NgStub.APP_SECRET);
    json.setFormat("json");
    // Signing in as NgStub's first user gives the only token the tests use; that user is NgStub's
    // only admin.
    token = client.getTokenidentity(NgStub.FIRST_USERNAME, NgStub.FIRST_PASSWORD);
  }

  @AfterClass
  public static void stopStub() {
    server.stop(0);
  }

  /**
   * Returns null instead of a key when the add is refused, as happens for a name that is already
   * taken.
   */
  private static String addUser(String username, String password) {
    UserAddRequest add = new UserAddRequest();
    add.setTokenIdentity(token);
    add.setUserName(username);
    add.setPassword(password);
    add.setFullname("Full " + username);
    add.setEmail(username + "@localhost");
    return client.getUserResponseObject(add).getUserkey();
  }

  @Test
  public void signInWithPosthtmlSettingsAndRefusesWrongPassword() {
    // NgStub's tokens are a UUID without dashes, 32 hex characters; a wrong password gives the
    // literal "error".
    assertEquals(32, token.length());
    assertEquals("error", client.getTokenidentity(NgStub.FIRST_USERNAME, "wrong"));
  }

  @Test
  public void signInWithExplicitSettings() {
    // NgStub checks only that the name and password decrypt under DES_KEY, so the other four
    // values can be anything; each sign-in makes a fresh token, which is why this one differs from
    // token.
    String other = client.getTokenidentity(NgStub.FIRST_USERNAME, NgStub.FIRST_PASSWORD, "site2", "sso2", "isv2",
        "key2", NgStub.DES_KEY);
    assertEquals(32, other.length());
    assertNotEquals(token, other);
  }

  @Test
  public void claimsOfTheToken() {
    TokenClaimGetResponse response = client.getClaimResponseObject(new TokenClaimGetRequest(token));
    assertFalse(response.isiserror());
    TokenClaim claim = response.getTokeninfo();
    assertEquals(NgStub.FIRST_USERNAME, claim.getUsername());
    assertTrue(claim.isIsadmin());
    assertEquals("1", claim.getUserstatus());
    // NgStub issues notonorafter eight hours after notbefore, so the later bound must compare
    // greater.
    assertTrue(claim.getNotonorafter().compareTo(claim.getNotbefore()) > 0);
  }

  @Test
  public void claimsInJson() {
    TokenClaim claim = json.getClaimResponseObject(new TokenClaimGetRequest(token)).getTokeninfo();
    assertEquals(NgStub.FIRST_USERNAME, claim.getUsername());
    assertTrue(claim.isIsadmin());
  }

  @Test
  public void wrongAppSecretIsRefused() {
    DefaultClient wrong = new DefaultClient(serverUrl, NgStub.APP_KEY, "not-the-secret");
    // The sign is computed with the wrong secret, so it does not match the one NgStub recomputes
    // with APP_SECRET; NgStub then answers errcode 1002 with no tokeninfo, leaving getTokeninfo
    // null.
    TokenClaimGetResponse refused = wrong.getClaimResponseObject(new TokenClaimGetRequest(token));
    assertTrue(refused.isiserror());
    assertEquals("1002", refused.geterrcode());
    assertNull(refused.getTokeninfo());
  }

  @Test
  public void eachRequestIsSignedAtItsOwnTimeWithoutSendingTheSecret() throws Exception {
    final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();
    DefaultClient watched = new DefaultClient(serverUrl, NgStub.APP_KEY, NgStub.APP_SECRET);
    // Records a copy of each parameter map, then sends the request as usual.
    watched.setWebutil(new WebUtil() {
      public String sendGet(String url, Map<String, String> params) {
        sent.add(new HashMap<String, String>(params));
        return super.sendGet(url, params);
      }
    });
    assertFalse(watched.getClaimResponseObject(new TokenClaimGetRequest(token)).isiserror());
    // Waiting past one second means a timestamp taken at each call must change, even at one-second
    // resolution.
    Thread.sleep(1100);
    assertFalse(watched.getClaimResponseObject(new TokenClaimGetRequest(token)).isiserror());
    // The secret only feeds the sign; the server recomputes the sign from its own copy of the
    // secret.
    assertFalse(sent.get(0).containsKey(DefaultClient.APPSECRET));
    assertNotEquals(sent.get(0).get(DefaultClient.TIMESTAMP), sent.get(1).get(DefaultClient.TIMESTAMP));
  }

  @Test
  public void saturdayIsARestDay() throws Exception {
    CalendarSettingsResponse response = client.getCalendarSettings(
        new CalendarsettingRequest(token, new SimpleDateFormat("yyyyMMdd").parse("20261219")));
    assertFalse(response.isiserror());
    assertTrue(response.isIsrestday());
  }

  @Test
  public void addUserAndReadItBack() {
    String userkey = addUser("alice", "pw-alice");
    UserInfoResponse user = client.getUserRequest(new UserGetRequest(token, userkey));
    assertFalse(user.isiserror());
    assertEquals(userkey, user.getUserkey());
    assertEquals("alice", user.getUsername());
    assertEquals("alice@localhost", user.getEmail());
    // NgStub starts every added user with status "1".
    assertEquals("1", user.getUserstatus());
  }

  @Test
  public void addUserRefusesEmptyUsername() {
    UserAddRequest add = new UserAddRequest();
    add.setTokenIdentity(token);
    add.setUserName("");
    add.setPassword("pw");
    UserResponse response = client.getUserResponseObject(add);
    assertTrue(response.isiserror());
    // NgStub answers 3002 when the username or password is empty, and that error answer has no
    // userkey.
    assertEquals("3002", response.geterrcode());
    assertNull(response.getUserkey());
  }

  @Test
  public void readUserInJson() {
    String userkey = addUser("jason", "pw-jason");
    UserInfoResponse user = json.getUserRequest(new UserGetRequest(token, userkey));
    assertEquals("jason", user.getUsername());
    assertEquals("Full jason", user.getFullname());
    // Parses a hand-written answer with no server involved, to check that iserror false comes
    // through.
    UserInfoResponse success = (UserInfoResponse) new JsonParser(UserInfoResponse.class)
        .jsontoObject("{\"userkey\":\"" + userkey + "\",\"iserror\":false}");
    assertFalse(success.isiserror());
  }

  @Test
  public void updateUser() {
    String userkey = addUser("bob", "pw-bob");
    UserUpdateRequest update = new UserUpdateRequest();
    update.setTokenIdentity(token);
    update.setUserKey(userkey);
    // Only fullname is set; NgStub changes just the fields the request carries, so username must
    // stay bob, which holds only if unset fields are not sent.
    update.setFullname("Robert");
    assertEquals(userkey, client.getUserResponseObject(update).getUserkey());
    UserInfoResponse user = client.getUserRequest(new UserGetRequest(token, userkey));
    assertEquals("Robert", user.getFullname());
    assertEquals("bob", user.getUsername());
  }

  @Test
  public void changePasswordChecksTheOldOne() {
    String userkey = addUser("carol", "pw-carol");
    UserChangePWRequest change = new UserChangePWRequest();
    change.setTokenIdentity(token);
    change.setChangeUserKey(userkey);
    change.setOldPassword("wrong");
    change.setNewPassword("new-carol");
    // The same request is sent twice: first with a wrong old password, which NgStub refuses, then
    // with the right one.
    assertTrue(client.getUserResponseObject(change).isiserror());
    change.setOldPassword("pw-carol");
    assertFalse(client.getUserResponseObject(change).isiserror());
    // After the change, only the new password signs in.
    assertEquals("error", client.getTokenidentity("carol", "pw-carol"));
    assertEquals(32, client.getTokenidentity("carol", "new-carol").length());
  }

  @Test
  public void disabledUserCannotSignIn() {
    String userkey = addUser("dave", "pw-dave");
    UserDisableRequest disable = new UserDisableRequest();
    disable.setTokenIdentity(token);
    disable.setDisableUserKey(userkey);
    assertEquals(userkey, client.getUserResponseObject(disable).getUserkey());
    // Disabling sets the status to "0", and NgStub signs in only users whose status is "1".
    assertEquals("0", client.getUserRequest(new UserGetRequest(token, userkey)).getUserstatus());
    assertEquals("error", client.getTokenidentity("dave", "pw-dave"));
  }

  @Test
  public void deletedUserIsGone() {
    String userkey = addUser("erin", "pw-erin");
    UserDelRequest del = new UserDelRequest();
    del.setTokenIdentity(token);
    del.setDelUserKey(userkey);
    assertEquals(userkey, client.getUserResponseObject(del).getUserkey());
    // Reading a deleted key gives NgStub's unknown-user error.
    assertTrue(client.getUserRequest(new UserGetRequest(token, userkey)).isiserror());
  }

  private static void assertAppAccountsOfTwoUsers(DefaultClient client) {
    // Putting the format in the name gives the XML and JSON runs different usernames in the shared
    // store.
    String first = addUser("frank" + client.getFormat(), "pw-frank");
    String second = addUser("grace" + client.getFormat(), "pw-grace");
    SpecificUser request = new SpecificUser();
    request.setTokenkey(token);
    // The keys are joined with commas; NgStub answers one group per key in the same order, each
    // listing its two apps with app2 second.
    request.setUserkey(first + "," + second);
    List<AppSpecificUserResponse> groups = client.getSpecificUserInfo(request).getListappspecificuserresponse();
    assertEquals(2, groups.size());
    assertEquals(first, groups.get(0).getUiakey());
    assertEquals(second, groups.get(1).getUiakey());
    for (AppSpecificUserResponse group : groups) {
      assertEquals(2, group.getAppspecificusers().size());
      assertEquals("app2", group.getAppspecificusers().get(1).getAppkey());
    }
  }

  @Test
  public void appAccountsOfTwoUsers() {
    assertAppAccountsOfTwoUsers(client);
  }

  @Test
  public void appAccountsOfTwoUsersInJson() {
    assertAppAccountsOfTwoUsers(json);
  }

  @Test
  public void responseStringWithoutByteOrderMark() {
    String xml = client.getResponseString(new TokenClaimGetRequest(token));
    // NgStub puts a byte order mark before each XML answer; the string returned must start at the
    // root element without it.
    assertTrue(xml, xml.startsWith("<TokenClaimGetResponse><tokeninfo>"));
  }

  @Test
  public void mainPrintsTheSampleListAsXml() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Captures what main prints, decoded as UTF-8; the finally block puts System.out back even
    // when main throws.
    System.setOut(new PrintStream(buffer, true, "utf-8"));
    try {
      DefaultClient.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    String xml = buffer.toString("utf-8");
    assertTrue(xml, xml.startsWith("<ListAppSpecificUserResponse>"));
    // NgStub's userkeys look like U1 and its appkeys like app1, so these values come from main's
    // own sample data, not from a server.
    assertTrue(xml, xml.contains("<uiakey>1111111111111</uiakey>"));
    assertTrue(xml, xml.contains("<appkey>1</appkey>") && xml.contains("<appkey>2</appkey>"));
  }
}
