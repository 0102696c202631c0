/*
 * Reads a whole asset into memory in 4 KB chunks, decodes it as UTF-8, then replaces each map
 * entry's {key} placeholder with its value's text. Any read failure returns an empty string rather
 * than a partial template.
 */
package com.garriro.race2.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Dialog text from an HTML template in assets: each {key} of the map is replaced by its value.
 * A missing template gives "".
 */
public class DialogHtmlBuilder {

    public static String build(Context context, String assetName, Map map) {
        String text;
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream; the loop also stops on a read of 0 bytes.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Replacements follow the map's iteration order, so a value that itself contains
                // another {key} may or may not be replaced. A null value becomes the text "null".
                text = text.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
            }
        }
        return text;
    }
}
