/*
 * Signs API calls, sends them over HTTP GET and turns each reply into a typed response object. It
 * also runs a separate POST login exchange that returns a token key. Each typed call takes the
 * request's parameter map and adds the app key, format, method name, a fresh timestamp and the
 * version. It then builds an MD5 signature over those values joined with the app secret, drops the
 * secret, and sends the rest through the shared WebUtil. The format field decides whether
 * JsonParser or XmlParser reads the reply. The getTokenidentity overloads post DES-encrypted
 * credentials, check the fields of a form in the reply, and return its token.
 */
package sdk;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import sdk.parser.JsonParser;
import sdk.parser.XmlParser;
import sdk.request.CalendarsettingRequest;
import sdk.request.INGRequest;
import sdk.response.AppSpecificUserInfo;
import sdk.response.AppSpecificUserResponse;
import sdk.response.CalendarSettingsResponse;
import sdk.response.ListAppSpecificUserResponse;
import sdk.response.TokenClaimGetResponse;
import sdk.response.UserInfoResponse;
import sdk.response.UserResponse;
import sdk.util.MD5;
import sdk.util.PropertiesUtil;
import sdk.util.WebUtil;

/**
 * Every signed call reads serverUrl, appKey, appSecret, format and version from this instance and
 * writes the timestamp field, so a setter changes every later call.
 */
public class DefaultClient {

  /**
   * Leaves every field null except format (xml), including webutil and version, so the server URL,
   * app key, secret, version and WebUtil must all be set before any signed call.
   */
  public DefaultClient() {
  
  }
  
  /**
   * Sends a signed GET for the request and reads the reply as a TokenClaimGetResponse; the other
   * typed call methods follow the same steps and differ only in the target class.
   */
  public TokenClaimGetResponse getClaimResponseObject(INGRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    // A fresh value on every call, fourteen digits from year down to second; it is also kept in
    // the field, so getTimestamp returns the last one sent.
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    // The secret is put into the map only so the signature line below can read it back by key.
    params.put(APPSECRET, appSecret);

    // The signature text is seven values joined with no separator in a fixed order: tokenidentity,
    // appkey, format, method, timestamp, v, appsecret. A missing tokenidentity contributes the
    // text null, and other request parameters are not signed. Everything is lowercased before
    // hashing, so a case difference in any value does not change the sign.
    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    // Removed after signing so the secret itself is not sent with the parameters.
    params.remove(APPSECRET);
    // Set on every call because setWebutil can swap in another WebUtil.
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);
    // Any format other than exactly json, including null, falls to the XML parser.
    if ("json".equals(format)) {
      JsonParser jsonparser = new JsonParser(TokenClaimGetResponse.class);
      return (TokenClaimGetResponse) jsonparser.jsontoObject(stringobject);
    } else {
      XmlParser xmlparser = new XmlParser(TokenClaimGetResponse.class);
      return (TokenClaimGetResponse) xmlparser.xmltoObject(stringobject);
    }
  }
  
  /**
   * Same signed GET as getClaimResponseObject, but it takes a CalendarsettingRequest and reads a
   * CalendarSettingsResponse.
   */
  public CalendarSettingsResponse getCalendarSettings(CalendarsettingRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    params.put(APPSECRET, appSecret);

    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    params.remove(APPSECRET);
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);
    if ("json".equals(format)) {
      JsonParser jsonparser = new JsonParser(CalendarSettingsResponse.class);
      return (CalendarSettingsResponse) jsonparser.jsontoObject(stringobject);
    } else {
      XmlParser xmlparser = new XmlParser(CalendarSettingsResponse.class);
      return (CalendarSettingsResponse) xmlparser.xmltoObject(stringobject);
    }
  }
  
  /**
   * Same signing and sending as the typed calls, but it returns the raw body as text whatever the
   * format.
   */
  public String getResponseString(INGRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    params.put(APPSECRET, appSecret);

    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    params.remove(APPSECRET);
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);

    // Drops a leading byte order mark U+FEFF so callers can hand the text straight to a parser.
    if (stringobject.startsWith("\uFEFF"))
      stringobject = stringobject.substring(1, stringobject.length());
    
    return stringobject;
  }
  
  /**
   * Signed GET whose reply is read into a UserResponse.
   */
  public UserResponse getUserResponseObject(INGRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    params.put(APPSECRET, appSecret);

    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    params.remove(APPSECRET);
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);
    if ("json".equals(format)) {
      JsonParser jsonparser = new JsonParser(UserResponse.class);
      return (UserResponse) jsonparser.jsontoObject(stringobject);
    } else {
      XmlParser xmlparser = new XmlParser(UserResponse.class);
      return (UserResponse) xmlparser.xmltoObject(stringobject);
    }
  }
  
  /**
   * Signed GET whose reply is read into a UserInfoResponse.
   */
  public UserInfoResponse getUserRequest(INGRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    params.put(APPSECRET, appSecret);

    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    params.remove(APPSECRET);
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);
    if ("json".equals(format)) {
    	  JsonParser jsonparser = new JsonParser(UserInfoResponse.class);
    	  return (UserInfoResponse) jsonparser.jsontoObject(stringobject);
    } else {
    	  XmlParser xmlparser = new XmlParser(UserInfoResponse.class);
    	  return (UserInfoResponse) xmlparser.xmltoObject(stringobject);
    }
  }
  
  /**
   * Signed GET whose reply is read into a ListAppSpecificUserResponse, the nested list shape that
   * main prints.
   */
  public ListAppSpecificUserResponse getSpecificUserInfo(INGRequest ingrequest) {
    Map<String, String> params = ingrequest.GetParameters();
    params.put(APPKEY, appKey);
    params.put(FORMAT, format);
    params.put(METHOD, ingrequest.GetApiName());
    timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    params.put(TIMESTAMP, timestamp);
    params.put(VERSION, version);
    params.put(APPSECRET, appSecret);

    String sig = params.get("tokenidentity") + params.get("appkey") + params.get("format")
        + params.get("method") + params.get("timestamp") + params.get("v") + params.get("appsecret");
    params.put(SIGN, MD5.MD5Encode(sig.toLowerCase(), "utf-8"));
    params.remove(APPSECRET);
    webutil.setDefaultContentEncoding("utf-8");
    String stringobject = webutil.sendGet(serverUrl, params);
    if ("json".equals(format)) {
    	  JsonParser jsonparser = new JsonParser(ListAppSpecificUserResponse.class);
    	  return (ListAppSpecificUserResponse) jsonparser.jsontoObject(stringobject);
    } else {
    	  XmlParser xmlparser = new XmlParser(ListAppSpecificUserResponse.class);
    	  return (ListAppSpecificUserResponse) xmlparser.xmltoObject(stringobject);
    }
  }
  
  /**
   * Login exchange with every setting passed in rather than read from properties. It posts request
   * fields and encrypted credentials to serverUrl and returns the TOKENKEY from the reply form.
   * Any failure, whether network, parsing, a missing field or a failed check, yields the string
   * error instead of an exception.
   */
  public String getTokenidentity(String username, String password, String websiteidentity, String ssositeidentity, String isvkey, String md5key, String deskey) {
    try {
    	URL url = new URL(serverUrl);
      HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setRequestMethod("POST");
      urlConnection.setDoOutput(true);
      urlConnection.setDoInput(true);
      urlConnection.setUseCaches(false);
      Date now = new Date();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
      String tr = dateFormat.format(now);// 请求时间，格式："yyyy/MM/dd HH:mm:ss"
      String rk = websiteidentity;// 请求目标
      String tk = ssositeidentity;// 请求来源
      String mk = isvkey;// 服务商appkey
      // The sign text is target, source, request time and md5key joined. It is lowercased before
      // hashing here but not in the properties-based overload, so the two overloads give different
      // signs when any part has upper-case letters.
      String mt = rk + tk + tr + md5key;// 请求来源与目标双方约定的秘钥串
      mt = MD5.MD5Encode(mt.toLowerCase(), "utf-8");
      // Forces lowercase hex whatever case MD5Encode returns.
      mt = mt.toLowerCase();// 小写MD5
      String _username = null;
      String _password = null;
      try {
        // Each credential is DES-encrypted with deskey and hex-encoded. If encrypt throws, for
        // example on a key of the wrong length, the stack trace is printed and error is returned.
        _username = toHexString(encrypt(username, deskey));// DES加密
        _password = toHexString(encrypt(password, deskey));
      } catch (Exception e1) {
        e1.printStackTrace();
        return "error";
      }
      
      // Values go in as they are, without URL encoding; hex encoding keeps the username and
      // password to the characters 0-9 and a-f.
      String param = "&tr=" + tr +
                     "&rk=" + rk +
                     "&tk=" + tk +
                     "&mk=" + mk +
                     "&md=1" +
                     "&sign=" + mt +
                     "&username=" + _username + 
                     "&password=" + _password;
      urlConnection.getOutputStream().write(param.getBytes("utf-8"));
      urlConnection.getOutputStream().flush();
      urlConnection.getOutputStream().close();
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
          urlConnection.getInputStream(), "utf-8"));
      StringBuilder builder = new StringBuilder();
      String str;
      // readLine strips line breaks, so body holds all reply lines joined together, which is
      // enough for the XML parse below.
      while ((str = bufferedReader.readLine()) != null) {
        builder.append(str);
      }
      bufferedReader.close();
      String body = builder.toString();

      // The reply is parsed as XML, so the returned page must be well-formed. External entities
      // and external DTD loading are off, so the parse reads only the body text.
      SAXReader saxReader = new SAXReader();
      saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document document = saxReader.read(new StringReader(body));
      // 获取根节点
      document.getRootElement();

      // Every input inside a form inside a body element, at any depth, becomes a name-value pair;
      // a later input with the same name overwrites an earlier one.
      List<Element> list = document.selectNodes("//body/form/input");

      Map<String, String> map = new HashMap<String, String>();
      for (Element ele : list) {
        map.put(ele.attributeValue("name"), ele.attributeValue("value"));
      }
      // Three checks come before the token is returned. The source must echo tk, the target must
      // echo websiteidentity, and MD5TEXT must equal the lowercased MD5 of TOKENKEY, RESPONSETIME
      // and TARGETAPPKEY joined. If FROMAPPKEY, TARGETAPPKEY or MD5TEXT is missing, get returns
      // null and the call throws, which the catch below also turns into error.
      if (!map.get("FROMAPPKEY").equals(tk))
        throw new Exception("请求来源标识不匹配！");
      if (!map.get("TARGETAPPKEY").equals(websiteidentity))
        throw new Exception("请求目标标识不匹配！");
      if (!map.get("MD5TEXT").equals(
          MD5.MD5Encode(map.get("TOKENKEY") + map.get("RESPONSETIME") + map.get("TARGETAPPKEY"),
              "utf-8").toLowerCase()))
        throw new Exception("请求来源约定的密钥串不匹配！");
      return map.get("TOKENKEY");
    } catch (Exception e1) {
      return "error";
    }
  }
  
  /**
   * Same exchange as the seven-argument overload, but it reads WebSiteIdentity, SSOSiteIdentity,
   * ISVkey, MD5key and DESKEY through PropertiesUtil.
   */
  public String getTokenidentity(String username, String password) {
    try {
      URL url = new URL(serverUrl);
      HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setRequestMethod("POST");
      urlConnection.setDoOutput(true);
      urlConnection.setDoInput(true);
      urlConnection.setUseCaches(false);
      Date now = new Date();
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
      String tr = dateFormat.format(now);// 请求时间，格式："yyyy/MM/dd HH:mm:ss"
      String rk = PropertiesUtil.getString("WebSiteIdentity");// 请求目标
      String tk = PropertiesUtil.getString("SSOSiteIdentity");// 请求来源
      String mk = PropertiesUtil.getString("ISVkey");// 服务商appkey
      String mt = rk + tk + tr + PropertiesUtil.getString("MD5key");// 请求来源与目标双方约定的秘钥串
      // Here the sign text is hashed without lowercasing it first.
      mt = MD5.MD5Encode(mt, "utf-8");
      mt = mt.toLowerCase();// 小写MD5
      String _username = null;
      String _password = null;
      try {
        _username = toHexString(encrypt(username, PropertiesUtil.getString("DESKEY")));// DES加密
        _password = toHexString(encrypt(password, PropertiesUtil.getString("DESKEY")));
      } catch (Exception e1) {
        e1.printStackTrace();
        return "error";
      }
      
      String param = "&tr=" + tr +
                     "&rk=" + rk +
                     "&tk=" + tk +
                     "&mk=" + mk +
                     "&md=1" +
                     "&sign=" + mt +
                     "&username=" + _username + 
                     "&password=" + _password;
      urlConnection.getOutputStream().write(param.getBytes("utf-8"));
      urlConnection.getOutputStream().flush();
      urlConnection.getOutputStream().close();
      BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
          urlConnection.getInputStream(), "utf-8"));
      StringBuilder builder = new StringBuilder();
      String str;
      while ((str = bufferedReader.readLine()) != null) {
        builder.append(str);
      }
      bufferedReader.close();
      String body = builder.toString();

      SAXReader saxReader = new SAXReader();
      saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document document = saxReader.read(new StringReader(body));
      // 获取根节点
      document.getRootElement();

      List<Element> list = document.selectNodes("//body/form/input");

      Map<String, String> map = new HashMap<String, String>();
      for (Element ele : list) {
        map.put(ele.attributeValue("name"), ele.attributeValue("value"));
      }
      if (!map.get("FROMAPPKEY").equals(tk))
        throw new Exception("请求来源标识不匹配！");
      // Reads WebSiteIdentity again rather than reusing rk; the two match as long as the property
      // returns the same value both times.
      if (!map.get("TARGETAPPKEY").equals(PropertiesUtil.getString("WebSiteIdentity")))
        throw new Exception("请求目标标识不匹配！");
      if (!map.get("MD5TEXT").equals(
          MD5.MD5Encode(map.get("TOKENKEY") + map.get("RESPONSETIME") + map.get("TARGETAPPKEY"),
              "utf-8").toLowerCase()))
        throw new Exception("请求来源约定的密钥串不匹配！");
      return map.get("TOKENKEY");
    } catch (Exception e1) {
      return "error";
    }
  }
  
  /**
   * Parameter names used by the signed calls; VERSION is sent under the short name v.
   */
  public static final String APPKEY = "appkey";
  public static final String FORMAT = "format";
  public static final String METHOD = "method";
  public static final String TIMESTAMP = "timestamp";
  public static final String VERSION = "v";
  public static final String SIGN = "sign";
  public static final String FORMAT_XML = "xml";
  /**
   * Used only as a map key during signing and removed before the request goes out.
   */
  public static final String APPSECRET = "appsecret";
  private String serverUrl;
  private String appKey;
  private String appSecret;
  private String format = FORMAT_XML;
  /**
   * The last timestamp generated; every signed call makes a new one, so setTimestamp does not
   * change what is sent.
   */
  private String timestamp;
  private String version;
  private WebUtil webutil;
  
  /**
   * Sets version to 1.0 and creates a WebUtil, so a client built this way can make signed calls at
   * once; format stays xml until setFormat.
   */
  public DefaultClient(String serverUrl, String appKey, String appSecret) {
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.serverUrl = serverUrl;
    Date now = new Date();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    this.timestamp = dateFormat.format(now);
    this.version = "1.0";
    this.webutil = new WebUtil();
  }

  /**
   * DES in CBC mode with PKCS5 padding, using the key bytes as both key and IV. The IV must be
   * eight bytes, so the key must encode to exactly eight UTF-8 bytes or init throws. Padding
   * rounds the output up to a multiple of eight: a 5-byte message gives 8 bytes, and an 8-byte
   * message gives 16.
   */
  public byte[] encrypt(String message, String key) throws Exception {
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
    SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
    IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
    // 用密匙初始化Cipher对象
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
    // 执行加密操作
    return cipher.doFinal(message.getBytes("UTF-8"));
  }

  /**
   * Writes two lowercase hex digits per byte. Masking with 0xff maps negative bytes to 0-255, so
   * byte -1 gives ff, and byte 10 gives a, padded to 0a. An empty array gives an empty string.
   */
  public String toHexString(byte[] b) {
    StringBuffer hexString = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      String hex = Integer.toHexString(0xff & b[i]);
      if (hex.length() < 2)
        hex = "0" + hex;
      hexString.append(hex);
    }
    return hexString.toString();
  }
  
  public String getServerUrl() {
    return this.serverUrl;
  }

  public String getVersion() {
    return this.version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setServerUrl(String serverUrl) {
    this.serverUrl = serverUrl;
  }

  public String getAppKey() {
    return this.appKey;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public String getAppSecret() {
    return appSecret;
  }

  public void setAppSecret(String appSecret) {
    this.appSecret = appSecret;
  }

  public String getFormat() {
    return format;
  }

  /**
   * Only the exact value json selects the JSON parser; any other value is still sent as the format
   * parameter.
   */
  public void setFormat(String format) {
    this.format = format;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public WebUtil getWebutil() {
    return webutil;
  }

  /**
   * The signed calls set utf-8 encoding on whichever WebUtil is stored here before sending.
   */
  public void setWebutil(WebUtil webutil) {
    this.webutil = webutil;
  }

  /**
   * Builds a ListAppSpecificUserResponse holding one AppSpecificUserResponse with two user
   * entries, then prints it as XML through XStream.
   */
  public static void main(String[] args) {
    ListAppSpecificUserResponse listapp = new ListAppSpecificUserResponse();
    AppSpecificUserResponse app = new AppSpecificUserResponse();
    app.setUiakey("1111111111111");
    
    AppSpecificUserInfo in1 = new AppSpecificUserInfo();
    AppSpecificUserInfo in2 = new AppSpecificUserInfo();
    
    in1.setAppkey("1");
    in1.setAppmapuserid("11");
    in1.setAppname("111");
    in1.setAppurl("11111");
    in1.setBooksno("111111");
    
    in2.setAppkey("2");
    in2.setAppmapuserid("22");
    in2.setAppname("222");
    in2.setAppurl("2222");
    in2.setBooksno("22222");
        
    // A list is set first so the two adds below have a list to go into.
    app.setAppspecificusers(new ArrayList<AppSpecificUserInfo>());
    app.getAppspecificusers().add(in1);
    app.getAppspecificusers().add(in2);
    
    listapp.setListappspecificuserresponse(new ArrayList<AppSpecificUserResponse>());
    listapp.getListappspecificuserresponse().add(app);
    
    XStream xstream = new XStream(new DomDriver());  
    // Without this alias XStream would name the root element after the full class name,
    // sdk.response.ListAppSpecificUserResponse.
    xstream.alias("ListAppSpecificUserResponse", ListAppSpecificUserResponse.class);
    String str = xstream.toXML(listapp);
    System.out.println(str);
  }
}
