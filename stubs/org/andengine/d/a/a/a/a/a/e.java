/* Stand-in of AndEngine's TexturePackTextureRegionLibrary (extension.texturepacker...TexturePackTextureRegionLibrary), under the obfuscated name the game calls. */
package org.andengine.d.a.a.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class e {
    private final Map<Integer, f> regions = new HashMap<>();

    void put(f region) {
        if (regions.putIfAbsent(region.id, region) != null) throw new IllegalArgumentException("Duplicate region id: " + region.id);
    }

    /** get(id); null for an unknown id. */
    public f a(int id) { return regions.get(id); }
}
