// Stand-in for jPCT-AE's com.threed.jpct.TextureManager (the real engine is not served by any registry).
// A name -> Texture table.
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private static TextureManager instance;

    private final Map<String, Texture> textures = new HashMap<String, Texture>();

    private TextureManager() {
    }

    public static synchronized TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }

    /** Like jPCT, adding a name that is already there is refused (logged) and keeps the old one. */
    public synchronized void addTexture(String name, Texture tex) {
        if (textures.containsKey(name)) {
            Logger.log("A texture with the name '" + name + "' has been declared twice!");
            return;
        }
        textures.put(name, tex);
    }

    public synchronized void replaceTexture(String name, Texture tex) {
        textures.put(name, tex);
    }

    public synchronized boolean containsTexture(String name) {
        return textures.containsKey(name);
    }

    public synchronized Texture getTexture(String name) {
        return textures.get(name);
    }

    public synchronized int getTextureCount() {
        return textures.size();
    }

}
