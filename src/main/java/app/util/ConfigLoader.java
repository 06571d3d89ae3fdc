/*
 * Both readers return the whole stream as trimmed UTF-8 text and turn read failures into an empty
 * string plus a warning, so callers check for empty instead of catching exceptions.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.unity3d.player.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the encoded config text: from the asset named by the caller, or as a fallback from the
 * raw resource whose name is that asset name without its extension (for example res/raw/nf_config).
 */
public final class ConfigLoader {

    /** The asset's text, or "" when it cannot be read. */
    public static String loadConfigJson(Context context, String name) {
        // AssetManager.open throws IOException for a missing asset, which lands in the catch
        // below.
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        } catch (IOException e) {
            Logger.warn("read String From Asset error " + name + ": " + e.getMessage());
            return "";
        }
    }

    /** The raw resource's text, or "" when there is none. */
    public static String loadRawConfig(Context context) {
        String name = context.getString(R.string.lib_google_config_name);
        int dot = name.lastIndexOf('.');
        // For example, "nf_config.json" becomes "nf_config". A name that starts with its only dot,
        // such as ".cfg", keeps it because dot > 0 fails. The result is lowercased because raw
        // resource names are lowercase.
        String rawName = (dot > 0 ? name.substring(0, dot) : name).toLowerCase();
        Resources res = context.getResources();
        int id = res.getIdentifier(rawName, "raw", context.getPackageName());
        // getIdentifier returns 0 for an unknown name.
        if (id == 0) {
            Logger.warn("raw config not found: " + rawName);
            return "";
        }
        try (InputStream in = res.openRawResource(id)) {
            return readAll(in);
        } catch (IOException | Resources.NotFoundException e) {
            Logger.warn("read String From raw error " + rawName + ": " + e.getMessage());
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the stream in 8 KB chunks until read signals the end with -1.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        // trim drops surrounding whitespace such as a trailing newline.
        return out.toString(StandardCharsets.UTF_8.name()).trim();
    }
}
