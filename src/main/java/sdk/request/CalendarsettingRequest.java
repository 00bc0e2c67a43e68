/*
 * Builds the request that asks whether a given time is a rest day. The Date is turned into a
 * 14-digit "yyyyMMddHHmmss" string once, in the constructor, and GetParameters sends that string
 * with the token.
 */
package sdk.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CalendarsettingRequest implements INGRequest {

    private String tokenkey;
    /**
     * Holds the already formatted time string, not a Date.
     */
    private String DtTime;

    public CalendarsettingRequest(String tokenkey, Date DtTime) {
        this.tokenkey = tokenkey;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Formatting uses the JVM's default time zone.
        this.DtTime = dateFormat.format(DtTime);
    }


    @Override
    public String GetApiName() {
        return "ng.calendarsettings.isrestday";
    }

    @Override
    public Map<String, String> GetParameters() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("tokenidentity", tokenkey);
        // Unlike the other keys here, this parameter name keeps its mixed case.
        map.put("DtTime", DtTime);

        return map;
    }

    public String getTokenkey() {
        return tokenkey;
    }

    public void setTokenkey(String tokenkey) {
        this.tokenkey = tokenkey;
    }

    public String getDtTime() {
        return DtTime;
    }

    /**
     * Stores the string as given, so the caller must pass it already in "yyyyMMddHHmmss" form.
     */
    public void setDtTime(String dtTime) {
        DtTime = dtTime;
    }

}
