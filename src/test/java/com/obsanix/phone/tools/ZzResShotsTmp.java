package com.obsanix.phone.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzResShotsTmp {
    @Test
    public void shots() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File dir = new File(LayoutsTest.class.getClassLoader().getResource("com/obsanix/phone/tools/databinding").getPath());
        String only = System.getProperty("only", "");
        for (String f : dir.list()) {
            if (!f.endsWith("Binding.class") || f.contains("$")) continue;
            String n = f.substring(0, f.length() - 6);
            if (!only.isEmpty() && !only.contains(n)) continue;
            try {
                FrameLayout parent = new FrameLayout(context);
                ViewBinding b = (ViewBinding) Class.forName("com.obsanix.phone.tools.databinding." + n)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, true);
                int w = 720, h = 1280;
                parent.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, w, h);
                Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bm);
                c.drawColor(Color.rgb(200, 230, 200));
                parent.draw(c);
                try (FileOutputStream out = new FileOutputStream("/tmp/resgen/shots/" + n + ".png")) {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Throwable t) {
                System.out.println("SHOTFAIL " + n + " " + t);
            }
        }
    }
}
