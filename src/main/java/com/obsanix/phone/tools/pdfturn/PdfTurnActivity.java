/*
 * Shows a menu of PDF conversion choices and opens each one in PdfBrowserActivity with the
 * converter address that getUrl picks. onClick receives taps through the binding class, which
 * wires six views to it. Four of those taps build an intent carrying a title, the extras isllq and
 * pingbi, and a url. getUrl reads a JSON list from App.getPDFZhuanHuanUrl and falls back to fixed
 * addresses when no entry matches or the list cannot be parsed. The list button opens
 * TransformFileActivity, and the return button finishes the activity.
 */
package com.obsanix.phone.tools.pdfturn;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.bdocr.CameraActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfTurnActivity extends BaseActivity {

    /**
     * pdfIntent is rebuilt on every conversion tap, so it only ever holds the last intent
     * launched.
     */
    Intent pdfIntent,cIntent;
    String picPath;
    /**
     * Assigned by PdfTurnActivity_ViewBinding and set back to null by its unbind, so it is usable
     * only while the binding is in place.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tv_title.setText("PDF转换");
        cIntent = new Intent(this, CameraActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.act_pdfturn;
    }


    @OnClick({R.id.ll_pdftoxls, R.id.ib_list, R.id.ll_pdftoppt, R.id.iv_return, R.id.ll_pdftoword, R.id.ll_pdftowordsmall})
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. The two Word buttons share a title and differ
        // only in the small flag passed to getUrl.
        switch (v.getId()) {
            case R.id.ll_pdftoxls:
                pdfIntent = new Intent(PdfTurnActivity.this, PdfBrowserActivity.class);
                pdfIntent.putExtra("name", "PDF转Excel");
                pdfIntent.putExtra("isllq", "0");
                pdfIntent.putExtra("pingbi", "");
                pdfIntent.putExtra("url", getUrl(6, false));
                startActivity(pdfIntent);
                break;
            case R.id.ll_pdftoppt:
                pdfIntent = new Intent(PdfTurnActivity.this, PdfBrowserActivity.class);
                pdfIntent.putExtra("name", "PDF转PPT");
                pdfIntent.putExtra("isllq", "0");
                pdfIntent.putExtra("pingbi", "");
                pdfIntent.putExtra("url", getUrl(7, false));
                startActivity(pdfIntent);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_pdftoword:
                pdfIntent = new Intent(PdfTurnActivity.this, PdfBrowserActivity.class);
                pdfIntent.putExtra("name", "PDF转Word");
                pdfIntent.putExtra("isllq", "0");
                pdfIntent.putExtra("pingbi", "");
                pdfIntent.putExtra("url", getUrl(5, false));
                startActivity(pdfIntent);
                break;
            case R.id.ll_pdftowordsmall:
                pdfIntent = new Intent(PdfTurnActivity.this, PdfBrowserActivity.class);
                pdfIntent.putExtra("name", "PDF转Word");
                pdfIntent.putExtra("isllq", "0");
                pdfIntent.putExtra("pingbi", "");
                pdfIntent.putExtra("url", getUrl(5, true));
                startActivity(pdfIntent);
                break;
            case R.id.ib_list:
                Intent intent = new Intent(this, TransformFileActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps n to a converter URL: 5 is Word, 6 Excel, 7 PPT, and any other value Word. small only
     * matters for Word.
     */
    public String getUrl(int n, boolean small) {
        String pdfZhuanHuanUrl = App.getPDFZhuanHuanUrl(this);
        try {
            // Each element must be an object with string keys name and url. A missing key makes
            // getString throw, which abandons the whole search and drops to the fallback below.
            JSONArray array = new JSONArray(pdfZhuanHuanUrl);
            String name;
            if (n == 5) {
                name = "PDF转Word";
            } else if (n == 6) {
                name = "PDF转Excel";
            } else if (n == 7) {
                name = "PDF转PPT";
            } else {
                name = "PDF转Word";
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String entryName = object.getString("name");
                String url = object.getString("url");
                if (name.equals("PDF转Word")) {
                    // the first Word entry is the small-file converter, the second the regular one
                    if (small) {
                        // Word entries are matched by position as well as name. With [Word A, Word
                        // B, Excel C], getUrl(5, true) returns A and getUrl(5, false) returns B,
                        // while a Word entry at index 2 or later is never returned.
                        if (entryName.equals(name) && i == 0) {
                            return url;
                        }
                    } else {
                        if (entryName.equals(name) && i == 1) {
                            return url;
                        }
                    }
                } else {
                    // Excel and PPT take the first entry whose name matches, wherever it sits in
                    // the list.
                    if (entryName.equals(name)) {
                        return url;
                    }
                }
            }
        } catch (JSONException e) {
            // The error is only printed, and execution continues to the fallback below.
            e.printStackTrace();
        }
        // Used when nothing matched or parsing failed; the n and small mapping is the same as above.
        if (n == 5) {
            if (small) {
                return "https://www.addpdf.cn/pdf-to-word";
            } else {
                return "https://www.pdfpai.com/pdf-to-word";
            }
        } else if (n == 6) {
            return "https://www.pdfpai.com/pdf-to-excel";
        } else if (n == 7) {
            return "https://www.pdfpai.com/pdf-to-powerpoint";
        }
        return "https://www.pdfpai.com/pdf-to-word";
    }
}
