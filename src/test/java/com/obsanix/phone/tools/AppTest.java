/*
 * Checks App.getDownloadDir under Robolectric. Called with null, it gives an existing directory
 * whose path has no trailing separator. Called with a name, it gives root, separator, name and
 * separator, which is also an existing directory, so a file name can be appended as is.
 */
package com.obsanix.phone.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void downloadDirRootHasNoTrailingSeparatorAndSubDirHasOne() {
        String root = App.getDownloadDir(null);
        assertFalse(root.endsWith(File.separator));
        assertTrue(new File(root).isDirectory());

        // Callers append a file name directly to the sub-directory form.
        String luying = App.getDownloadDir("Luying");
        assertEquals(root + File.separator + "Luying" + File.separator, luying);
        assertTrue(new File(luying).isDirectory());
    }
}
