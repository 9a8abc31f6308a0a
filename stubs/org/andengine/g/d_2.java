/* Stand-in of AndEngine's SAXUtils (org.andengine.util.SAXUtils), under the obfuscated name the game calls. */
package org.andengine.g;

import org.xml.sax.Attributes;

public final class d_2 {
    private d_2() {}

    /** getAttributeOrThrow */
    public static String a(Attributes attributes, String name) {
        String value = attributes.getValue("", name);
        if (value == null) value = attributes.getValue(name);
        if (value == null) throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
        return value;
    }

    /** getIntAttributeOrThrow */
    public static int c(Attributes attributes, String name) {
        return Integer.parseInt(a(attributes, name));
    }
}
