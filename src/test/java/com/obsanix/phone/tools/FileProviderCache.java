package com.obsanix.phone.tools;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric gives each test new storage folders, but FileProvider keeps the roots it read first
 * in a static cache that outlives the test: tests that share files through it forget them first.
 */
public final class FileProviderCache {

    private FileProviderCache() {
    }

    public static void clear() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
