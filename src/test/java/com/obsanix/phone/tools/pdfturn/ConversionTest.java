/*
 * Exercises PDF conversion under Robolectric: PdfTurnActivity's tile opens PdfBrowserActivity,
 * whose download callback onDownloadStart fetches a file from StandInServer, saves it and records
 * a Conversionfile row through LitePal, and TransformFileActivity lists those rows for filtering,
 * opening and deleting. The tests act the web page's part themselves: upload posts a generated PDF
 * to the server and returns the download link the page would follow, and that link is fed to
 * onDownloadStart. Downloads finish while the test thread waits, so await polls the database and
 * UI and idles the looper between checks. Each test gets its own server, started in setUp and
 * stopped in tearDown.
 */
package com.obsanix.phone.tools.pdfturn;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.pdfread.TbsActivity;
import com.obsanix.phone.tools.util.NetUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PDF conversion: a tile opens the converter page, the page's download is saved and recorded,
 * and "my documents" lists, filters, opens and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /**
     * One server per test; its base() address prefixes every URL the tests build.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared so nothing FileProviderCache keeps from an earlier test carries into this one.
        FileProviderCache.clear();
        server = StandInServer.start();
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click in an
        // earlier test can leave off, and while it is off bound clicks such as the tile here are
        // ignored, so it is forced back on through reflection.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls done up to 400 times with 25 ms sleeps, about 10 s, idling the main looper between
     * checks so posted results land, then fails with "not done in time" if it is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /** What the page does when the user uploads a PDF: posts it and answers the download link. */
    private String upload(String name) throws Exception {
        // A one-page PDF with a single Helvetica text line is built in memory with PDFBox, so the
        // server receives a real document.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                text.newLineAtOffset(50, 700);
                text.showText("Quarterly report");
                text.endText();
            }
            doc.save(pdf);
        }
        // Sent as the multipart field file under the given file name, through the app's own
        // NetUtils client.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.get("application/pdf"), pdf.toByteArray())).build();
        Request request = new Request.Builder().url(server.base() + "/pdf-to-word").post(body).build();
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            // The first href in the answer is taken as a path under the server address and made
            // absolute by prefixing base().
            Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(response.body().string());
            assertTrue(link.find());
            return server.base() + link.group(1);
        }
    }

    /**
     * Newest record first, by descending id.
     */
    private static List<Conversionfile> rows() {
        return DataSupport.order("id desc").find(Conversionfile.class);
    }

    /**
     * Measure and layout make the list create its row views; without them getChildAt returns null.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.xreyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void convertedDownloadIsListedOpenedAndDeleted() throws Exception {
        Activity menu = Robolectric.buildActivity(PdfTurnActivity.class).setup().get();
        // The PDF-to-Word tile starts PdfBrowserActivity, and the page it loads is the server's
        // /pdf-to-word.
        menu.findViewById(R.id.ll_pdftoword).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfBrowserActivity.class.getName(), next.getComponent().getClassName());

        PdfBrowserActivity browser = Robolectric.buildActivity(PdfBrowserActivity.class, next).setup().get();
        // The X5WebView is the first child of the webView1 container.
        X5WebView web = (X5WebView) ((ViewGroup) browser.findViewById(R.id.webView1)).getChildAt(0);
        assertEquals(server.base() + "/pdf-to-word", web.getUrl());

        // Arguments follow the download-listener order: URL, user agent, content disposition (null
        // here), MIME type and content length (-1, unknown).
        browser.onDownloadStart(upload("report.pdf"), "Mozilla/5.0", null,
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", -1);
        // Waits until the newest row is finished, type 0 (a failed download keeps type 1), and an
        // AlertDialog is showing.
        await(() -> !rows().isEmpty() && rows().get(0).getType() == 0 && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Conversionfile row = rows().get(0);
        // The record takes the uploaded name report.pdf with the Word extension, and its path
        // points at the saved, non-empty file.
        assertEquals("report.docx", row.getName());
        File saved = new File(row.getPath());
        assertTrue(saved.length() > 0);

        Activity mine = Robolectric.buildActivity(TransformFileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = list(mine);
        assertEquals("report.docx", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The PDF filter hides the only row, a Word file; tv_doc is then picked from the latest
        // dialog without tapping tv_type again.
        mine.findViewById(R.id.tv_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pdf).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_nodata).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_doc).performClick();
        list = list(mine);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(TbsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), open.getStringExtra(App.FILE_PATH));

        // Confirming the delete removes both the file and its row and reports 删除成功.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        assertTrue(rows().isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameConversionTwiceGivesEachDownloadItsOwnFileAndRow() throws Exception {
        PdfBrowserActivity browser = Robolectric.buildActivity(PdfBrowserActivity.class,
                new Intent().putExtra("url", "https://www.pdfpai.com/pdf-to-word")).setup().get();
        // Each pass waits for its own row, so the second download starts only after report.docx
        // exists and must be saved as report(1).docx.
        for (int i = 1; i <= 2; i++) {
            browser.onDownloadStart(upload("report.pdf"), "Mozilla/5.0", null,
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", -1);
            // Copied to an effectively final local so the lambda can use it.
            int n = i;
            await(() -> rows().size() == n && rows().get(0).getType() == 0);
        }
        assertEquals("report(1).docx", rows().get(0).getName());
        // Both files share one folder: the second path is the first one's parent joined with
        // report(1).docx.
        assertEquals(new File(new File(rows().get(1).getPath()).getParent(), "report(1).docx").getPath(), rows().get(0).getPath());

        Activity mine = Robolectric.buildActivity(TransformFileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Row 0 is the newer report(1).docx; deleting it must leave the report.docx row untouched.
        list(mine).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("report.docx", rows().get(0).getName());
        assertEquals(1, rows().size());
    }

    @Test
    public void failedDownloadStaysUnfinishedAndDoesNotOpen() throws Exception {
        PdfBrowserActivity browser = Robolectric.buildActivity(PdfBrowserActivity.class,
                new Intent().putExtra("url", "https://www.pdfpai.com/pdf-to-excel")).setup().get();
        // The server has no file at this path, so the download fails with 下载失败 and its row keeps
        // type 1.
        browser.onDownloadStart(server.base() + "/pdf-to-download/99/lost.xlsx", "Mozilla/5.0", null, null, -1);
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows().get(0).getType());

        Activity mine = Robolectric.buildActivity(TransformFileActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View row = list(mine).getChildAt(0);
        // An unfinished row shows 未完成 where the size would be, and tapping it starts nothing.
        assertEquals("未完成", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        row.performClick();
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void pageFileChooserGetsThePickedFile() throws Exception {
        PdfBrowserActivity browser = Robolectric.buildActivity(PdfBrowserActivity.class,
                new Intent().putExtra("url", "https://www.addpdf.cn/pdf-to-word")).setup().get();
        X5WebView web = (X5WebView) ((ViewGroup) browser.findViewById(R.id.webView1)).getChildAt(0);
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        // One-slot array so the lambda callback can store the URIs it receives.
        Uri[][] chosen = new Uri[1][];
        // onShowFileChooser must accept by returning true and start a picker for result that wraps
        // an ACTION_GET_CONTENT intent.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> chosen[0] = value, null));
        Intent picker = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri pdf = Uri.parse("content://media/external/file/7");
        // A picked content URI returned with RESULT_OK must reach the page's callback as a
        // one-element array.
        shadowOf(browser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pdf));
        assertArrayEquals(new Uri[]{pdf}, chosen[0]);
    }
}
