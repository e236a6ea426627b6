// Stand-in for the PDF converter sites that pdfturn.PdfTurnActivity opens (pdfpai.com and addpdf.cn:
// /pdf-to-word, /pdf-to-excel, /pdf-to-powerpoint), which are not reachable here. Each path answers
// GET with an upload page and POST (multipart, field "file") by converting the PDF for real: PDFBox
// reads the text of each page, Apache POI writes it as .docx (a paragraph per line, a page break
// per page), .xlsx (a sheet per page, a row per line, cells split at tabs or runs of spaces) or
// .pptx (a slide per page). The answer page links the result under /pdf-to-download/ID/NAME, which
// is sent as an attachment. Anything that is not a PDF gets an error page (400).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConvertStandIn implements HttpHandler {

    private static final String DOWNLOAD = "/pdf-to-download/";

    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(DOWNLOAD)) {
                download(exchange);
                return;
            }
            String suffix = suffixOf(path.substring("/pdf-to-".length()));
            if (suffix == null) {
                send(exchange, 404, "text/html; charset=utf-8", page("找不到页面", "").getBytes(StandardCharsets.UTF_8), null);
            } else if (exchange.getRequestMethod().equals("POST")) {
                convert(exchange, path, suffix);
            } else {
                String form = "<form method=\"post\" enctype=\"multipart/form-data\" action=\"" + path + "\">"
                        + "<input type=\"file\" name=\"file\" accept=\".pdf\"><button type=\"submit\">开始转换</button></form>";
                send(exchange, 200, "text/html; charset=utf-8", page("PDF转" + suffix.toUpperCase(), form).getBytes(StandardCharsets.UTF_8), null);
            }
        } finally {
            exchange.close();
        }
    }

    private static String suffixOf(String kind) {
        switch (kind) {
            case "word":
                return "docx";
            case "excel":
                return "xlsx";
            case "powerpoint":
                return "pptx";
            default:
                return null;
        }
    }

    private void convert(HttpExchange exchange, String path, String suffix) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String[] upload = type == null || !type.contains("boundary=") ? null
                : filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        byte[] result = null;
        if (upload != null) {
            try {
                result = convert(suffix, upload[1].getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                result = null; // not a PDF
            }
        }
        if (result == null) {
            String back = "<a href=\"" + path + "\">返回</a>";
            send(exchange, 400, "text/html; charset=utf-8", page("请上传PDF文件", back).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String base = upload[0].replaceAll("(?i)\\.pdf$", "");
        String name = (base.isEmpty() ? "converted" : base) + "." + suffix;
        String link = DOWNLOAD + nextId.getAndIncrement() + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        results.put(link, result);
        String answer = "<p>" + name + "</p><a id=\"download\" href=\"" + link + "\">下载</a>";
        send(exchange, 200, "text/html; charset=utf-8", page("转换完成", answer).getBytes(StandardCharsets.UTF_8), null);
    }

    private void download(HttpExchange exchange) throws IOException {
        String link = exchange.getRequestURI().getRawPath();
        byte[] result = results.get(link);
        if (result == null) {
            send(exchange, 404, "text/html; charset=utf-8", page("文件已过期", "").getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String name = URLDecoder.decode(link.substring(link.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        String suffix = name.substring(name.lastIndexOf('.') + 1);
        String mime = suffix.equals("docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : suffix.equals("xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        send(exchange, 200, mime, result, "attachment; filename*=UTF-8''" + link.substring(link.lastIndexOf('/') + 1));
    }

    /** The uploaded file of a multipart body: {file name, bytes as ISO-8859-1 text}, or null. */
    static String[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            if (data.isEmpty()) {
                return null;
            }
            name = new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            return new String[]{name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1), data};
        }
        return null;
    }

    /** The text of each page of pdf, written as a document of the given suffix. */
    static byte[] convert(String suffix, byte[] pdf) throws IOException {
        List<String[]> pages = new ArrayList<>();
        try (PDDocument document = Loader.loadPDF(pdf)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                pages.add(stripper.getText(document).trim().split("\\r?\\n"));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (suffix.equals("docx")) {
            try (XWPFDocument doc = new XWPFDocument()) {
                for (int p = 0; p < pages.size(); p++) {
                    XWPFRun run = null;
                    for (String line : pages.get(p)) {
                        run = doc.createParagraph().createRun();
                        run.setText(line);
                    }
                    if (p < pages.size() - 1 && run != null) {
                        run.addBreak(BreakType.PAGE);
                    }
                }
                doc.write(out);
            }
        } else if (suffix.equals("xlsx")) {
            try (XSSFWorkbook book = new XSSFWorkbook()) {
                for (int p = 0; p < pages.size(); p++) {
                    Sheet sheet = book.createSheet("第" + (p + 1) + "页");
                    String[] lines = pages.get(p);
                    for (int r = 0; r < lines.length; r++) {
                        Row row = sheet.createRow(r);
                        String[] cells = lines[r].trim().split("\\t| {2,}");
                        for (int c = 0; c < cells.length; c++) {
                            row.createCell(c).setCellValue(cells[c]);
                        }
                    }
                }
                book.write(out);
            }
        } else {
            try (XMLSlideShow show = new XMLSlideShow()) {
                for (String[] lines : pages) {
                    XSLFTextBox box = show.createSlide().createTextBox();
                    box.setAnchor(new Rectangle2D.Double(40, 40, 640, 460));
                    box.setText(String.join("\n", lines));
                }
                show.write(out);
            }
        }
        return out.toByteArray();
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String disposition) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (disposition != null) {
            exchange.getResponseHeaders().set("Content-Disposition", disposition);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
