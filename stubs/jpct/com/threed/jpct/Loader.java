// Stand-in for jPCT-AE's com.threed.jpct.Loader (the real engine is not served by any registry).
// It reads the project's placeholder model files (res/raw/*.3ds): a text file whose first line is
// "JPCT-STANDIN-MODEL" and whose further lines "object <name> [triangles]" name the parts.
// Anything else is refused with a RuntimeException, as the real loader does with a broken file.
package com.threed.jpct;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class Loader {
    public static final String MAGIC = "JPCT-STANDIN-MODEL";

    private Loader() {
    }

    public static Object3D[] load3DS(InputStream stream, float scale) {
        List<Object3D> list = new ArrayList<Object3D>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            String first = in.readLine();
            if (first == null || !first.trim().equals(MAGIC)) {
                throw new RuntimeException("[jPCT stand-in] not a model file");
            }
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 2 && parts[0].equals("object")) {
                    int tris = parts.length >= 3 ? Integer.parseInt(parts[2]) : 12;
                    Object3D obj = new Object3D(tris);
                    obj.setName(parts[1]);
                    list.add(obj);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (list.isEmpty()) {
            list.add(new Object3D(12));
        }
        return list.toArray(new Object3D[0]);
    }

}
