/*
 * Turns an XML response string into an instance of the class given at construction, using XStream.
 * The class name picks the root element alias, and for the app-specific user list it also rewrites
 * the XML text first. The leading BOM character is stripped before any branch runs. A new XStream
 * instance is made on every call, so nothing is shared between calls.
 */
package sdk.parser;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.StringReader;

import sdk.response.AppSpecificUserInfo;
import sdk.response.AppSpecificUserResponse;

public class XmlParser {
    private Class clazz;

    public XmlParser(Class cl) {
        clazz = cl;
    }

    /**
     * Precondition: xml is non-empty, because charAt(0) throws on an empty string.
     */
    public Object xmltoObject(String xml) {
        /* 判斷開頭是否為BOM字元 */
        if (xml.charAt(0) == 65279) {
            xml = xml.substring(1, xml.length());
        }

        // Branches test substrings of the class name and the first match wins; any class matching
        // none of them falls to the "UserResponse" alias.
        if (clazz.getName().contains("TokenClaimGetResponse")) {
            XStream xstream = new XStream(new DomDriver());
            xstream.alias("TokenClaimGetResponse", clazz);
            return xstream.fromXML(new StringReader(xml));
        } else if (clazz.getName().contains("CalendarSettingsResponse")) {
            XStream xstream = new XStream(new DomDriver());
            xstream.alias("CalendarSettingsResponse", clazz);
            return xstream.fromXML(new StringReader(xml));
        } else if (clazz.getName().contains("ListAppSpecificUserResponse")) {

            // Wraps each list element's content in an item element so XStream can map it to
            // AppSpecificUserInfo.
            xml = xml.replaceAll("<appspecificusers>", "<appspecificusers><AppSpecificUserInfo>");
            xml = xml.replaceAll("</appspecificusers>", "</AppSpecificUserInfo></appspecificusers>");
            xml = xml.replaceAll("<listappspecificuserresponse>",
                    "<listappspecificuserresponse><AppSpecificUserResponse>");
            xml = xml.replaceAll("</listappspecificuserresponse>",
                    "</AppSpecificUserResponse></listappspecificuserresponse>");

            // Removing the close/open pair joins repeated siblings into one container:
            // "<appspecificusers>A</appspecificusers><appspecificusers>B</appspecificusers>"
            // becomes one appspecificusers holding two AppSpecificUserInfo items. Only the exact
            // text matches, so whitespace between siblings leaves them apart.
            xml = xml.replaceAll("</appspecificusers><appspecificusers>", "");
            xml = xml.replaceAll("</listappspecificuserresponse><listappspecificuserresponse>", "");

            XStream xstream = new XStream(new DomDriver());
            // Each alias maps an element name, as rewritten above, to the class XStream builds for
            // it.
            xstream.alias("ListAppSpecificUserResponse", clazz);
            xstream.alias("AppSpecificUserResponse", AppSpecificUserResponse.class);
            xstream.alias("AppSpecificUserInfo", AppSpecificUserInfo.class);
            return xstream.fromXML(new StringReader(xml));
        } else if (clazz.getName().contains("UserInfoResponse")) {
            XStream xstream = new XStream(new DomDriver());
            xstream.alias("UserInfoResponse", clazz);
            return xstream.fromXML(new StringReader(xml));
        } else {
            XStream xstream = new XStream(new DomDriver());
            xstream.alias("UserResponse", clazz);
            return xstream.fromXML(new StringReader(xml));
        }

    }
}
