/*
 * Plain holder of public fields; it does not implement INGRequest, so it has no API name.
 */
package sdk.request;

public class TokenIdentityGetRequest {
    /**
     * SSO的網站辨識碼
     */
    public String ssositeidentity;

    /**
     * 申請服務的主動型網址
     */
    public String requesturl;

    /**
     * 申請服務的被動型網址
     */
    public String replyurl;

    /**
     * 要給SSO單位的欄位值
     */
    public String isvkey;
}
