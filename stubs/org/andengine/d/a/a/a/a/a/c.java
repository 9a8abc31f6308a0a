/* Stand-in of AndEngine's TexturePackLoader (extension.texturepacker...TexturePackLoader), under the obfuscated name the game calls.
   Reads basePath + name from the assets with SAX: <texture file=".." premultiplyalpha=".."> with <textureregion id x y width height
   [src rotated ...]/> children. The texture's size comes from the PNG named by "file", or else from the regions' extent.
   A missing or malformed file raises the checked d.a.a.a.a.a.a.a. */
package org.andengine.d.a.a.a.a.a;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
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
        List<String[]> regions = new ArrayList<>();
        String[] texture = new String[2]; // file, premultiplyalpha
        try (InputStream in = assets.open(basePath + name)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    String element = localName == null || localName.isEmpty() ? qName : localName;
                    if (element.equals("texture")) {
                        texture[0] = optional(attributes, "file");
                        texture[1] = optional(attributes, "premultiplyalpha");
                    } else if (element.equals("textureregion")) {
                        regions.add(new String[] {
                            org.andengine.g.d_2.a(attributes, "id"), org.andengine.g.d_2.a(attributes, "x"), org.andengine.g.d_2.a(attributes, "y"),
                            org.andengine.g.d_2.a(attributes, "width"), org.andengine.g.d_2.a(attributes, "height"),
                            optional(attributes, "src"), optional(attributes, "rotated")});
                    } else {
                        throw new SAXException("Unexpected tag: '" + element + "'.");
                    }
                }
            });
            int[][] values = new int[regions.size()][5];
            int width = 0, height = 0;
            for (int i = 0; i < values.length; i++) {
                for (int j = 0; j < 5; j++) values[i][j] = Integer.parseInt(regions.get(i)[j].trim());
                width = Math.max(width, values[i][1] + values[i][3]);
                height = Math.max(height, values[i][2] + values[i][4]);
            }
            if (texture[0] != null) {
                try {
                    int[] size = org.andengine.opengl.c.a.a.b.readImageSize(assets, basePath + texture[0]);
                    width = size[0];
                    height = size[1];
                } catch (IOException noImage) {
                    // keep the regions' extent
                }
            }
            org.andengine.opengl.c.a.a.a_2 atlas = new org.andengine.opengl.c.a.a.a_2(textureManager, width, height,
                "true".equals(texture[1]) ? org.andengine.opengl.c.f.f : org.andengine.opengl.c.f.b);
            e library = new e();
            for (int i = 0; i < values.length; i++) {
                int[] v = values[i];
                library.put(new f(atlas, v[0], regions.get(i)[5], v[1], v[2], v[3], v[4], "true".equals(regions.get(i)[6])));
            }
            return new b(atlas, library);
        } catch (IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
            throw new org.andengine.d.a.a.a.a.a.a.a(e);
        }
    }

    private static String optional(Attributes attributes, String name) {
        String value = attributes.getValue("", name);
        return value != null ? value : attributes.getValue(name);
    }
}
