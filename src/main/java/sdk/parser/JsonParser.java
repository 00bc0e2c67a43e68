package sdk.parser;

import net.sf.json.JSONObject;

public class JsonParser {
    private Class clazz;

    public JsonParser(Class cl) {
        clazz = cl;
    }

    public Object jsontoObject(String json) {

        JSONObject jsonobject = JSONObject.fromObject(json);
        return JSONObject.toBean(jsonobject, clazz);
    }
}
