package com.veldevel.neteasevisualization;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part for Aria: Android's HttpURLConnection hands response headers keyed by name
 * regardless of case (as HTTP names them), the JVM's keys them as the server spelled them, so
 * Aria's file-length reader looks up "Content-Length" in a map keyed the Android way.
 */
@Implements(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter", isInAndroidSdk = false)
public class ShadowAriaFileLen {
    @RealObject
    private Object adapter;

    @Implementation
    protected long handleFileLen(Map<String, List<String>> headers) {
        // Lookups here ignore case, so "content-length" is found as "Content-Length".
        Map<String, List<String>> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.forEach((name, values) -> {
            // HttpURLConnection lists the status line under a null name, and a TreeMap with this
            // comparator throws on a null key.
            if (name != null) {
                byName.put(name, values);
            }
        });
        // @Direct calls Aria's own method, not this shadow again, so there is no recursion.
        return reflector(FileLen.class, adapter).handleFileLen(byName);
    }

    @ForType(className = "com.arialyy.aria.http.download.HttpDFileInfoTask$FileLenAdapter")
    interface FileLen {
        @Direct
        long handleFileLen(Map<String, List<String>> headers);
    }
}
