// A stand-in for the device's PDF renderer (the native side of android.graphics.pdf.PdfDocument),
// which Robolectric lacks: each page is drawn on a white bitmap, and the document is written as a
// minimal PDF that holds each page as one JPEG image.
package com.m23.qitakomgrosir;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric swaps PdfDocument's native methods for these, so a document really gets drawn and
 * written in a test.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Static because nativeStartPage is static and has no instance. It holds the page being drawn
     * from nativeStartPage until nativeFinishPage, so only one page can be open at a time in the
     * whole JVM.
     */
    private static Bitmap started;
    /**
     * Finished pages, in finish order, which is also their order in the file.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle. The methods below ignore their document argument, so all documents share
        // it.
        return 1;
    }

    /** The page's canvas draws on a bitmap of the page's size; PdfDocument wraps its native canvas. */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        // Only width and height size the bitmap; the content rectangle is not used.
        started = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // JPEG has no alpha, so the page is filled white first and undrawn areas come out white.
        started.eraseColor(Color.WHITE);
        // Makes a native raster canvas on the bitmap through Canvas's hidden nInitRaster and
        // returns its pointer, which PdfDocument wraps as the page's Canvas.
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, started.getNativeInstance()));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pages.add(started);
    }

    /** Catalog, page tree, then per page: the page, its image and the content that draws it. */
    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws java.io.IOException {
        // The whole file is built in memory so that each object's byte offset for the xref table
        // is just the buffer size at that moment.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Entry i is the byte offset of object i+1.
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Object 1 is the catalog and object 2 the page tree; page k (from 0) takes 3+3k, with
            // its image at 4+3k and its content at 5+3k. Two pages give "3 0 R 6 0 R ".
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<</Type/Catalog/Pages 2 0 R>>");
        object(pdf, offsets, "<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>");
        for (Bitmap page : pages) {
            int width = page.getWidth();
            int height = page.getHeight();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The cm matrix stretches the image's unit square to width by height points, filling a
            // MediaBox that uses the bitmap's pixels as points.
            byte[] draw = ("q " + width + " 0 0 " + height + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
            // offsets.size() counts the objects written so far. The page becomes size+1, its image
            // size+2 and its content size+3; on the first page these are 3, 4 and 5.
            int image = offsets.size() + 2;
            object(pdf, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + width + " " + height
                    + "]/Resources<</XObject<</Im " + image + " 0 R>>>>/Contents " + (image + 1) + " 0 R>>");
            // DCTDecode lets the JPEG bytes go in unchanged. Length is their byte count.
            object(pdf, offsets, "<</Type/XObject/Subtype/Image/Width " + width + "/Height " + height
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">>", jpeg.toByteArray());
            object(pdf, offsets, "<</Length " + draw.length + ">>", draw);
        }
        // startxref must hold the byte offset where the xref keyword begins.
        int xref = pdf.size();
        // Size counts the free object 0 as well, so 2 pages (8 objects) give 9. Each entry ends in
        // a space and a newline, which keeps it at 20 bytes.
        StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // A ten-digit zero-padded offset, generation 0, n for an object in use.
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<</Size ").append(offsets.size() + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, tail.toString());
        pdf.writeTo(out);
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[]... stream) {
        // The offset is taken before the header, so it points at "N 0 obj". The object's number is
        // the list size after the add, so numbers follow the order of calls from 1.
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary);
        // With no stream array only the dictionary is written; with one, its bytes follow as the
        // stream.
        for (byte[] bytes : stream) {
            write(pdf, "\nstream\n");
            pdf.write(bytes, 0, bytes.length);
            write(pdf, "\nendstream");
        }
        write(pdf, "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        // Every text written here is ASCII, so each character is one byte and the offsets stay
        // exact.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        pdf.write(bytes, 0, bytes.length);
    }
}
