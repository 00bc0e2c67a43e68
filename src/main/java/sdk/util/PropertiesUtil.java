/*
 * Loads the posthtml bundle once at class initialization, for the default locale, and serves its
 * strings by key.
 */
package sdk.util;

import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class PropertiesUtil {

    private PropertiesUtil() {
    }

    static ClassLoader cl = PropertiesUtil.class.getClassLoader();
    public static PropertyResourceBundle prb;

    static {
        prb = (PropertyResourceBundle) ResourceBundle.getBundle("posthtml");
    }

    public static String getString(String key) {
        // Throws MissingResourceException when the key is absent.
        return prb.getString(key);
    }

}
