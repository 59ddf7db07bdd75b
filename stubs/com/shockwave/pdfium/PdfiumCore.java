// Stand-in for pdfium (native Android code that cannot load on the JVM), with only what the PDF viewer calls:
// reads the page count, each page's MediaBox (in points) and the Info strings from the PDF bytes themselves
// (uncompressed objects), and renders each page as a plain white page. Outlines and links are not read.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJ = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    public PdfiumCore(Context ctx) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    /**
     * The password is ignored here, unlike pdfium, which uses it to open an encrypted document.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String pdf = new String(data, StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) {
            throw new IOException("not a PDF file");
        }
        PdfDocument doc = new PdfDocument();
        Matcher obj = OBJ.matcher(pdf);
        while (obj.find()) {
            if (PAGE.matcher(obj.group(1)).find()) {
                Matcher box = BOX.matcher(obj.group(1));
                if (!box.find()) {
                    throw new IOException("page without MediaBox");
                }
                doc.pageSizes.add(new Size(
                        Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                        Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))));
            }
        }
        doc.meta.title = info(pdf, "Title");
        doc.meta.author = info(pdf, "Author");
        doc.meta.subject = info(pdf, "Subject");
        doc.meta.keywords = info(pdf, "Keywords");
        doc.meta.creator = info(pdf, "Creator");
        doc.meta.producer = info(pdf, "Producer");
        doc.meta.creationDate = info(pdf, "CreationDate");
        doc.meta.modDate = info(pdf, "ModDate");
        return doc;
    }

    private static String info(String pdf, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*\\(([^)]*)\\)").matcher(pdf);
        return m.find() ? m.group(1) : "";
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    /**
     * Opens nothing and returns the index itself, unlike pdfium, which loads the page and returns
     * a native handle.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    /**
     * Offsets and draw size are ignored, so the whole bitmap turns white, unlike pdfium, which
     * draws into that area.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return doc.meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    // page points (origin bottom left) to the device rectangle the page is drawn in
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        // The rotate argument is ignored here, unlike pdfium, which maps through the given
        // rotation.
        Size page = doc.pageSizes.get(pageIndex);
        float sx = (float) sizeX / page.getWidth();
        float sy = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * sx, startY + (page.getHeight() - coords.top) * sy,
                startX + coords.right * sx, startY + (page.getHeight() - coords.bottom) * sy);
    }

    public void closeDocument(PdfDocument doc) {
        doc.pageSizes.clear();
    }
}
