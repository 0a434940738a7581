// Stand-in for Minecraft's Text (class_2561): literal text, or a translation key resolved from every
// assets/*/lang/en_us.json on the class path, with %s arguments; an unknown key reads as itself.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2561 {
    /**
     * The translations load once, from the class path rather than from resource packs, and a key
     * in a later file replaces an earlier one.
     */
    private static final Map<String, String> LANG = load();
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, null);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public String getString() {
        if (literal != null) {
            return literal;
        }
        // The translation is filled in by String.format, where Minecraft parses the %s, numbered
        // %s and %% placeholders itself.
        return String.format(LANG.getOrDefault(key, key), Arrays.stream(args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }

    @Override
    public String toString() {
        return getString();
    }

    private static Map<String, String> load() {
        Map<String, String> lang = new HashMap<>();
        try {
            for (URL url : new LinkedHashSet<>(Collections.list(class_2561.class.getClassLoader().getResources("assets")))) {
                URI uri = url.toURI();
                Path assets = "jar".equals(uri.getScheme())
                        ? FileSystems.newFileSystem(uri, Map.of()).getPath("assets") : Path.of(uri);
                try (Stream<Path> namespaces = Files.list(assets)) {
                    for (Path file : (Iterable<Path>) namespaces.map(ns -> ns.resolve("lang/en_us.json"))
                            .filter(Files::isRegularFile)::iterator) {
                        try (Reader reader = Files.newBufferedReader(file)) {
                            lang.putAll(new Gson().<Map<String, String>>fromJson(reader,
                                    new TypeToken<Map<String, String>>() { }.getType()));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
        return lang;
    }
}
