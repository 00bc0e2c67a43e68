/*
 * Turns a JSON string into an instance of the class given at construction, using json-lib's bean
 * mapping; the nested response and user lists are built as their typed classes.
 */
package sdk.parser;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;
import sdk.response.AppSpecificUserInfo;
import sdk.response.AppSpecificUserResponse;

public class JsonParser {
    /**
     * Root bean type that jsontoObject builds; it is fixed when the parser is constructed.
     */
    private Class clazz;

    public JsonParser(Class cl) {
        clazz = cl;
    }

    public Object jsontoObject(String json) {

        JSONObject jsonobject = JSONObject.fromObject(json);
        // Maps a JSON property name to the class used for its elements, so those nested arrays
        // become typed objects instead of generic beans.
        Map<String, Class> classMap = new HashMap<String, Class>();
        classMap.put("listappspecificuserresponse", AppSpecificUserResponse.class);
        classMap.put("appspecificusers", AppSpecificUserInfo.class);
        return JSONObject.toBean(jsonobject, clazz, classMap);
    }
}
