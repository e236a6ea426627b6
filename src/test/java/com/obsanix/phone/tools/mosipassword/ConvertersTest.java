/*
 * Opens each of six converter activities, checks its title, and drives it the way a user would:
 * text into et_input, a click on an action button, then a read of tv_result after the main looper
 * is drained. copyThenEmpty then copies the result, checks the clipboard and toast, and confirms
 * that blank input only raises that screen's prompt. The last test checks that tile ids 1501 to
 * 1506 and the shortcut intents both resolve to the same six classes.
 */
package com.obsanix.phone.tools.mosipassword;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each converter through its own screen: type, tap the action, read tv_result, copy it, and the
 * prompt for empty input. Then the tile and shortcut paths of all six.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /**
     * Checking the title also confirms the screen was built with its layout before any view is
     * looked up.
     */
    private Activity open(Class<? extends Activity> screen, String title) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, text(a, R.id.tv_title));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns tv_result even when the action only shows a toast, so tests expecting failure read
     * the toast instead.
     */
    private static String convert(Activity a, String input, int action) {
        ((EditText) a.findViewById(R.id.et_input)).setText(input);
        a.findViewById(action).performClick();
        ShadowLooper.idleMainLooper();
        return text(a, R.id.tv_result);
    }

    /** Copies the shown result to the clipboard, then checks the prompt for empty input. */
    private static void copyThenEmpty(Activity a, int action, String emptyPrompt) {
        String result = text(a, R.id.tv_result);
        a.findViewById(R.id.iv_copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        // The clipboard must hold exactly the text shown in tv_result.
        assertEquals(result, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Two spaces count as empty input; the toast is trimmed before comparing.
        convert(a, "  ", action);
        assertEquals(emptyPrompt, ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void morse() {
        Activity a = open(MosipasswordActivity.class, "摩斯密码");
        // On this screen btn_mosi encodes and btn_mw decodes; decoding gives capitals.
        assertEquals("... --- ...", convert(a, "sos", R.id.btn_mosi));
        assertEquals("SOS", convert(a, "... --- ...", R.id.btn_mw));
        copyThenEmpty(a, R.id.btn_mw, "没有可以转换的内容");
    }

    @Test
    public void md5() {
        Activity a = open(Md5Activity.class, "MD5加密");
        assertEquals("5d41402abc4b2a76b9719d911017c592", convert(a, "hello", R.id.btn_md5));
        copyThenEmpty(a, R.id.btn_md5, "请输入要加密的内容");
    }

    @Test
    public void amountToCapitals() {
        Activity a = open(JeToDxActivity.class, "金额转大写");
        // The amount screen reuses the btn_md5 id under its own label.
        assertEquals("转大写", text(a, R.id.btn_md5));
        assertEquals("壹仟零伍拾元贰角伍分", convert(a, "1050.25", R.id.btn_md5));
        copyThenEmpty(a, R.id.btn_md5, "请输入要转换的金额");
    }

    @Test
    public void base64() {
        Activity a = open(Bas64Activity.class, "Base64编码转换");
        // Chinese text is encoded from its UTF-8 bytes.
        assertEquals("5L2g5aW9IGFiYw==", convert(a, "你好 abc", R.id.btn_mosi));
        assertEquals("你好 abc", convert(a, "5L2g5aW9IGFiYw==", R.id.btn_mw));
        // Text outside the Base64 alphabet shows a failure toast.
        convert(a, "不是Base64", R.id.btn_mw);
        assertEquals("转换失败，不是有效的Base64编码", ShadowToast.getTextOfLatestToast());
        copyThenEmpty(a, R.id.btn_mosi, "没有可以转换的内容");
    }

    @Test
    public void numberSuperSubscripts() {
        Activity a = open(NumSXbiaoActivity.class, "数字上下标");
        // On this screen btn_mw makes superscripts and btn_mosi subscripts.
        assertEquals("²⁰⁵", convert(a, "205", R.id.btn_mw));
        assertEquals("₂₀₅", convert(a, "205", R.id.btn_mosi));
        copyThenEmpty(a, R.id.btn_mosi, "没有可以转换的内容");
    }

    @Test
    public void miniEnglish() {
        Activity a = open(EnglishMiniActivity.class, "Mini英语转换");
        assertEquals("ʰⁱ ᵗʰᵉʳᵉ!", convert(a, "Hi there!", R.id.btn_mw));
        assertEquals("ʜɪ ᴛʜᴇʀᴇ!", convert(a, "Hi there!", R.id.btn_mosi));
        copyThenEmpty(a, R.id.btn_mw, "没有可以转换的内容");
    }

    @Test
    public void tilesAndShortcutsOpenTheSix() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Tile ids are paired by index with the screens array.
        int[] ids = {1501, 1502, 1503, 1504, 1505, 1506};
        Class<?>[] screens = {MosipasswordActivity.class, Md5Activity.class, JeToDxActivity.class,
                Bas64Activity.class, NumSXbiaoActivity.class, EnglishMiniActivity.class};
        for (int i = 0; i < ids.length; i++) {
            AddAppData.turnEvent(host, ids[i]);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Intent shortcut = AddAppData.getShortCutIntent(host, ids[i]);
            assertEquals(screens[i].getName(), shortcut.getComponent().getClassName());
            // A default of 0 makes a shortcut without an appId extra fail the check.
            assertEquals(ids[i], shortcut.getIntExtra("appId", 0));
        }
    }
}
