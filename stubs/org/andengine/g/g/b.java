/* Stand-in of AndEngine's LevelLoader (org.andengine.util.level.LevelLoader), under the obfuscated name the game calls.
   Parses the XML with SAX and hands each element's name and attributes to the loader registered for that name; a child's
   entity is attached to its parent's entity when both are non-null. */
package org.andengine.g.g;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class b {
    private final Map<String, a> loaders = new HashMap<>();

    /** registerEntityLoader */
    public void a(String element, a loader) { loaders.put(element, loader); }

    /** loadLevelFromAsset: IOException for a missing file, IllegalArgumentException for an element without loader;
        other parse errors are logged. */
    public void a(AssetManager assets, String path) throws IOException {
        List<org.andengine.c.b_2> open = new ArrayList<>();
        try (InputStream in = assets.open(path)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    String element = localName == null || localName.isEmpty() ? qName : localName;
                    a loader = loaders.get(element);
                    if (loader == null) throw new IllegalArgumentException("Unexpected tag: '" + element + "'.");
                    org.andengine.c.b_2 entity = loader.a(element, attributes);
                    org.andengine.c.b_2 parent = open.isEmpty() ? null : open.get(open.size() - 1);
                    if (parent != null && entity != null) parent.b(entity);
                    open.add(entity);
                }

                @Override
                public void endElement(String uri, String localName, String qName) {
                    open.remove(open.size() - 1);
                }
            });
        } catch (SAXException | ParserConfigurationException e) {
            org.andengine.g.e.a.a(e);
        }
    }
}
