/*
 * Finds the binding classes by listing the compiled package directory. It then calls each class's
 * static inflate(inflater, parent, false) by reflection under a themed context. Every failure is
 * gathered with its deepest cause, and the test fails once with the whole list.
 */
package com.obsanix.phone.tools;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every view-binding class in the databinding package inflates its layout: the layout holds each
 * id the binding looks up, with the view type it casts to, under the app's AppCompat theme.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private static final String PACKAGE = "com.obsanix.phone.tools.databinding";

    /** The binding classes, found by listing the compiled package on the class path. */
    private static List<String> bindingClasses() throws Exception {
        String path = PACKAGE.replace('.', '/');
        URL url = LayoutsTest.class.getClassLoader().getResource(path);
        // Listing works only when the package is a plain directory on the class path, not inside a
        // jar.
        assertTrue("package not on the class path: " + path, url != null && "file".equals(url.getProtocol()));
        File dir = new File(URLDecoder.decode(url.getPath(), "UTF-8"));
        TreeSet<String> names = new TreeSet<>();
        for (String f : dir.list()) {
            // Skips nested classes, whose names hold $; the TreeSet sorts the names so failures
            // are reported in a stable order.
            if (f.endsWith("Binding.class") && !f.contains("$")) {
                names.add(PACKAGE + "." + f.substring(0, f.length() - ".class".length()));
            }
        }
        return new ArrayList<>(names);
    }

    @Test
    public void everyBindingInflates() throws Exception {
        // AppTheme supplies the AppCompat attributes that AppCompat widgets in the layouts need
        // when inflated.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent only lends layout params: attachToParent is false below, so no root is ever
        // added to it.
        ViewGroup parent = new FrameLayout(context);

        List<String> classes = bindingClasses();
        // The count is pinned, so a layout added or removed, or a listing that finds nothing,
        // fails here.
        assertEquals("binding classes", 116, classes.size());

        List<String> failures = new ArrayList<>();
        for (String name : classes) {
            try {
                Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                View root = binding.getRoot();
                if (root == null) {
                    failures.add(name + ": getRoot() is null");
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Walks to the deepest cause, stopping at a cause that points to itself, so the
                // report shows the inflation error rather than its reflective wrappers.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            } catch (Throwable t) {
                // Anything else, such as a missing inflate method or a root that is not a
                // ViewBinding, is recorded with the rest.
                failures.add(name + ": " + t);
            }
        }
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
