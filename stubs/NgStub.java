/*
 * A stand-in for the NG open platform and its SSO page, for trying and testing this library here.
 * It is not the real platform: it keeps users, tokens and app accounts in memory, on loopback only.
 * Start it with `java stubs/NgStub.java 8080` and point DefaultClient at http://localhost:8080/.
 * REST: HTTP GET, checked against APP_KEY and APP_SECRET. SSO: HTTP POST, credentials under DES_KEY.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class NgStub {

    // Its settings: the one app allowed to call, the SSO DES key (as in posthtml.properties),
    // the first user who can sign in, and the apps it lists accounts for.
    public static final String APP_KEY = "testappkey";
    public static final String APP_SECRET = "testappsecret";
    public static final String DES_KEY = "deskey12";
    public static final String FIRST_USERNAME = "admin";
    public static final String FIRST_PASSWORD = "admin123";
    static final String[][] APPS = { { "app1", "Mail", "B001", "http://localhost/mail" },
            { "app2", "Books", "B002", "http://localhost/books" } };
    static final String[] USER_FIELDS = { "userno", "username", "fullname", "sex", "birthday", "email", "zipcode",
            "linktel", "linkaddress" };

    private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> tokens = new HashMap<String, Map<String, String>>();
    private int nextUser = 1;

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("NG platform stand-in on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws Exception {
        final NgStub stub = new NgStub();
        Map<String, String> first = new HashMap<String, String>();
        first.put("username", FIRST_USERNAME);
        first.put("password", FIRST_PASSWORD);
        first.put("fullname", "Administrator");
        first.put("userno", "A0001");
        stub.addUser(first, "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> stub.handle(exchange));
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        String answer;
        String type;
        if ("POST".equals(exchange.getRequestMethod())) {
            answer = signIn(parse(new String(readAll(exchange.getRequestBody()), "utf-8")));
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            boolean json = "json".equals(params.get("format"));
            answer = json ? toJson(rest(params)) : "\uFEFF" + toXml(root(params.get("method")), rest(params));
            type = (json ? "application/json" : "text/xml") + "; charset=utf-8";
        }
        byte[] bytes = answer.getBytes("utf-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    // SSO: a token for an enabled user whose decrypted name and password match, else a page without the form.
    private String signIn(Map<String, String> form) {
        String username;
        String password;
        try {
            username = decrypt(form.get("username"));
            password = decrypt(form.get("password"));
        } catch (Exception e) {
            return "<html><body><p>sign-in refused</p></body></html>";
        }
        for (Map<String, String> user : users.values()) {
            if (user.get("username").equals(username) && user.get("password").equals(password)
                    && "1".equals(user.get("userstatus"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                Date now = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Map<String, String> claims = new HashMap<String, String>();
                claims.put("userkey", user.get("userkey"));
                claims.put("notbefore", format.format(now));
                claims.put("notonorafter", format.format(new Date(now.getTime() + 8 * 3600 * 1000L)));
                tokens.put(token, claims);
                String time = format.format(now);
                return "<html><body><form method=\"post\">" + input("FROMAPPKEY", form.get("tk"))
                        + input("TARGETAPPKEY", form.get("rk")) + input("TOKENKEY", token) + input("RESPONSETIME", time)
                        + input("MD5TEXT", md5(token + time + form.get("rk"))) + "</form></body></html>";
            }
        }
        return "<html><body><p>sign-in refused</p></body></html>";
    }

    private Map<String, Object> rest(Map<String, String> p) {
        if (!APP_KEY.equals(p.get("appkey")))
            return error("1001", "unknown appkey");
        String sig = p.get("tokenidentity") + p.get("appkey") + p.get("format") + p.get("method") + p.get("timestamp")
                + p.get("v") + APP_SECRET;
        if (!md5(sig.toLowerCase()).equals(p.get("sign")))
            return error("1002", "sign does not match");
        Map<String, String> token = tokens.get(p.get("tokenidentity"));
        if (token == null || !users.containsKey(token.get("userkey")))
            return error("2001", "unknown or missing token");
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        String method = p.get("method");
        if ("ng.tokeninfo.get".equals(method)) {
            Map<String, String> user = users.get(token.get("userkey"));
            Map<String, Object> claims = new LinkedHashMap<String, Object>();
            claims.put("isadmin", Boolean.valueOf(user.get("isadmin")));
            claims.put("logonkey", p.get("tokenidentity"));
            claims.put("userkey", user.get("userkey"));
            claims.put("username", user.get("username"));
            claims.put("userstatus", user.get("userstatus"));
            claims.put("fullname", user.get("fullname"));
            claims.put("notbefore", token.get("notbefore"));
            claims.put("notonorafter", token.get("notonorafter"));
            claims.put("mapuserid", user.get("userno"));
            answer.put("tokeninfo", claims);
            return answer;
        }
        if ("ng.calendarsettings.isrestday".equals(method)) {
            Calendar day = Calendar.getInstance();
            try {
                day.setTime(new SimpleDateFormat("yyyyMMddHHmmss").parse(p.get("DtTime")));
            } catch (Exception e) {
                return error("3005", "DtTime is not yyyyMMddHHmmss");
            }
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            answer.put("isrestday", weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY);
            return answer;
        }
        if ("ng.usermanage.add".equals(method)) {
            if (empty(p.get("username")) || empty(p.get("password")))
                return error("3002", "username and password are required");
            for (Map<String, String> user : users.values()) {
                if (user.get("username").equals(p.get("username")))
                    return error("3003", "username is taken");
            }
            answer.put("userkey", addUser(p, "false"));
            return answer;
        }
        if ("ng.specificuser.get".equals(method)) {
            List<Object> groups = new ArrayList<Object>();
            for (String key : String.valueOf(p.get("userkeys")).split(",")) {
                Map<String, String> user = users.get(key);
                if (user == null)
                    return error("3001", "unknown user " + key);
                List<Object> entries = new ArrayList<Object>();
                for (String[] app : APPS) {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>();
                    entry.put("appkey", app[0]);
                    entry.put("appname", app[1]);
                    entry.put("booksno", app[2]);
                    entry.put("appurl", app[3]);
                    entry.put("appmapuserid", user.get("userno"));
                    entries.add(entry);
                }
                Map<String, Object> group = new LinkedHashMap<String, Object>();
                group.put("uiakey", key);
                group.put("appspecificusers", entries);
                groups.add(group);
            }
            answer.put("listappspecificuserresponse", groups);
            return answer;
        }
        String[] keyParams = { "ng.usermanage.update", "userkey", "ng.usermanage.cpw", "changeuserkey",
                "ng.usermanage.disable", "disableuserkey", "ng.usermanage.del", "deluserkey", "ng.usermanage.get",
                "getuserkey" };
        for (int i = 0; i < keyParams.length; i += 2) {
            if (!keyParams[i].equals(method))
                continue;
            Map<String, String> user = users.get(p.get(keyParams[i + 1]));
            if (user == null)
                return error("3001", "unknown user");
            if ("ng.usermanage.get".equals(method)) {
                answer.put("userkey", user.get("userkey"));
                for (String field : USER_FIELDS) {
                    if (user.get(field) != null)
                        answer.put(field, user.get(field));
                }
                answer.put("userstatus", user.get("userstatus"));
                return answer;
            }
            if ("ng.usermanage.update".equals(method)) {
                for (String field : USER_FIELDS) {
                    if (p.get(field) != null)
                        user.put(field, p.get(field));
                }
                if (!empty(p.get("password")))
                    user.put("password", p.get("password"));
            } else if ("ng.usermanage.cpw".equals(method)) {
                if (!user.get("password").equals(p.get("oldpassword")))
                    return error("3004", "old password does not match");
                user.put("password", p.get("newpassword"));
            } else if ("ng.usermanage.disable".equals(method)) {
                user.put("userstatus", "0");
            } else {
                users.remove(user.get("userkey"));
            }
            answer.put("userkey", user.get("userkey"));
            return answer;
        }
        return error("1003", "unknown method");
    }

    private String addUser(Map<String, String> p, String isadmin) {
        Map<String, String> user = new HashMap<String, String>();
        for (String field : USER_FIELDS) {
            if (p.get(field) != null)
                user.put(field, p.get(field));
        }
        user.put("password", p.get("password"));
        user.put("userkey", "U" + (nextUser++));
        user.put("userstatus", "1");
        user.put("isadmin", isadmin);
        users.put(user.get("userkey"), user);
        return user.get("userkey");
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("errcode", code);
        answer.put("errmsg", message);
        answer.put("iserror", Boolean.TRUE);
        return answer;
    }

    private static String root(String method) {
        if ("ng.tokeninfo.get".equals(method))
            return "TokenClaimGetResponse";
        if ("ng.calendarsettings.isrestday".equals(method))
            return "CalendarSettingsResponse";
        if ("ng.usermanage.get".equals(method))
            return "UserInfoResponse";
        if ("ng.specificuser.get".equals(method))
            return "ListAppSpecificUserResponse";
        return "UserResponse";
    }

    // One element per field, nested maps nested, a list as one element per item, no whitespace between.
    @SuppressWarnings("unchecked")
    private static String toXml(String name, Object value) {
        if (value instanceof List) {
            StringBuilder items = new StringBuilder();
            for (Object item : (List<Object>) value)
                items.append(toXml(name, item));
            return items.toString();
        }
        StringBuilder xml = new StringBuilder("<" + name + ">");
        if (value instanceof Map) {
            for (Map.Entry<String, Object> field : ((Map<String, Object>) value).entrySet())
                xml.append(toXml(field.getKey(), field.getValue()));
        } else {
            xml.append(String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return xml.append("</" + name + ">").toString();
    }

    @SuppressWarnings("unchecked")
    private static String toJson(Object value) {
        StringBuilder json = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> field : ((Map<String, Object>) value).entrySet())
                json.append(json.length() == 0 ? "{" : ",").append(toJson(field.getKey())).append(":")
                        .append(toJson(field.getValue()));
            return json.length() == 0 ? "{}" : json.append("}").toString();
        }
        if (value instanceof List) {
            for (Object item : (List<Object>) value)
                json.append(json.length() == 0 ? "[" : ",").append(toJson(item));
            return json.length() == 0 ? "[]" : json.append("]").toString();
        }
        if (value instanceof Boolean)
            return value.toString();
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String input(String name, String value) {
        return "<input name=\"" + name + "\" value=\"" + value + "\"/>";
    }

    private static Map<String, String> parse(String query) throws java.io.UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        if (query == null)
            return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
        }
        return params;
    }

    private static String decrypt(String hex) throws Exception {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        byte[] key = DES_KEY.getBytes("utf-8");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        return new String(cipher.doFinal(bytes), "utf-8");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8")))
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
