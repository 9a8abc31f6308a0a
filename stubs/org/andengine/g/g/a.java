/* Stand-in of AndEngine's IEntityLoader (org.andengine.util.level.IEntityLoader), under the obfuscated name the game implements. */
package org.andengine.g.g;

import org.xml.sax.Attributes;

public interface a {
    /** onLoadEntity: the entity for this element, or null. */
    org.andengine.c.b_2 a(String elementName, Attributes attributes);
}
