// Part of the stand-in host, in place of Fabric Loader: reads fabric.mod.json from the class path and boots its entry points once.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean booted;

    private Loader() {
    }

    /** Calls every mod's "main" entry points, then its "client" ones, as a client with an integrated server does. */
    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        List<JsonObject> mods = readMods();
        for (JsonObject mod : mods) {
            for (Object entry : entrypoints(mod, "main")) {
                ((ModInitializer) entry).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (Object entry : entrypoints(mod, "client")) {
                ((ClientModInitializer) entry).onInitializeClient();
            }
        }
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> files = Loader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static List<Object> entrypoints(JsonObject mod, String name) {
        List<Object> created = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(name)) {
            return created;
        }
        for (JsonElement entry : all.getAsJsonArray(name)) {
            // Only a plain class name is read: an object entry's adapter is ignored, and the
            // Class::member form that Fabric Loader accepts would fail in Class.forName.
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                created.add(Class.forName(className).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entry point " + className, e);
            }
        }
        return created;
    }
}
