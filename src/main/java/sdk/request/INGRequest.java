/*
 * Contract each request gives: an API name and its parameter map.
 */
package sdk.request;

import java.util.Map;

public interface INGRequest {
    /**
     * 取得 Request 名稱
     */
    String GetApiName();

    /**
     * 取得 Request 必要之屬性或欄位
     */
    Map<String, String> GetParameters();

}
