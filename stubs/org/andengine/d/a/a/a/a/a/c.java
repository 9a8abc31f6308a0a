/* Stand-in of AndEngine's TexturePackLoader (extension.texturepacker...TexturePackLoader), under the obfuscated name the game calls.
   Reads basePath + name from the assets with SAX: <texture file=".." premultiplyalpha=".."> with <textureregion id x y width height
   [src rotated ...]/> children. Nothing is uploaded, so the texture's image, size and options are not read.
   A missing or malformed file raises the checked d.a.a.a.a.a.a.a. */
package org.andengine.d.a.a.a.a.a;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.andengine.g.d_2;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class c {
    private final org.andengine.opengl.c.e textureManager;
    private final String basePath;

    public c(org.andengine.opengl.c.e textureManager, String basePath) {
        this.textureManager = textureManager;
        this.basePath = basePath;
    }

    /** loadFromAsset */
    public b a(AssetManager assets, String name) throws org.andengine.d.a.a.a.a.a.a.a {
        org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(textureManager, 0, 0, org.andengine.opengl.c.f.b);
        e library = new e();
        try (InputStream in = assets.open(basePath + name)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    String element = localName == null || localName.isEmpty() ? qName : localName;
                    if (element.equals("textureregion")) {
                        library.put(new f(atlas, d_2.c(attributes, "id"), d_2.c(attributes, "x"), d_2.c(attributes, "y"),
                                d_2.c(attributes, "width"), d_2.c(attributes, "height"), "true".equals(attributes.getValue("rotated"))));
                    } else if (!element.equals("texture")) {
                        throw new SAXException("Unexpected tag: '" + element + "'.");
                    }
                }
            });
            return new b(atlas, library);
        } catch (IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
            throw new org.andengine.d.a.a.a.a.a.a.a(e);
        }
    }
}
