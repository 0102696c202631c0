/*
 * Persists a GameConfig as Java-serialized bytes, Base64-encoded without line breaks, under the
 * key config in the config preferences file. save encodes and writes; load decodes and casts,
 * falling back to a new GameConfig on any read failure. getInstance keeps one shared instance and
 * rebuilds it when isStale reports the held one no longer fits the context.
 */
package com.garriro.race2.data;

import android.content.Context;
import android.util.Base64;

import com.garriro.race2.model.GameConfig;
import com.garriro.race2.util.GameLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the last game config from the server in SharedPreferences, so it holds between runs. With
 * none saved, or an unreadable one, load() gives the built-in default config.
 */
public class ConfigStore extends PrefsStore {
    private static GameLogger logger = GameLogger.getLogger(ConfigStore.class);
    private static ConfigStore instance;

    private ConfigStore(Context context) {
        super(context, "config");
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (isStale(instance, context)) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    public GameConfig load() {
        // The "" default marks a config that was never saved, which skips straight to the default.
        String saved = prefs.getString("config", "");
        if (!"".equals(saved)) {
            // Base64.decode throws IllegalArgumentException on malformed text; the catch below
            // turns that into the default config.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
                return (GameConfig) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
                logger.warn("Saved config unreadable, using the default");
            }
        }
        return new GameConfig();
    }

    public void save(GameConfig config) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // toByteArray runs only after try-with-resources has closed the stream, which flushes its
        // buffered data into the bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        } catch (IOException e) {
            logger.error("Config not saved: " + e);
            // Nothing is written on failure, so the config saved earlier stays in place.
            return;
        }
        prefs.edit().putString("config", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }
}
