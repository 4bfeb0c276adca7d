// Stand-in for com.dantsu.escposprinter.EscPosPrinter (DantSu ESC/POS library, not served): turns
// the library's formatted text into ESC/POS bytes and sends them to the connected printer. Each line
// holds one or more columns, each opened by [L], [C] or [R] (left, centre, right within an equal
// share of the line); inside a column <b>..</b> is bold and <font size='normal|wide|tall|big'>..
// </font> the character size; a <qrcode size='n'>data</qrcode> column prints a QR code (module
// size n / 4, at least 1) with the printer's own QR commands.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits each line of the text on its [L]/[C]/[R] tags into columns of equal width, with the
 * remainder going to the last column, and pads each column with spaces according to its width as
 * measured by visibleWidth. writeStyled turns the <b> and <font> tags into ESC/POS style bytes,
 * and writeQrCode sends a QR column. The whole job is built in one buffer and sent with a single
 * write and send.
 */
public class EscPosPrinter {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final Pattern COLUMN = Pattern.compile("\\[([LCR])\\]");
    private static final Pattern TAG = Pattern.compile("<(/?)([a-z]+)([^>]*)>");
    private static final Pattern SIZE = Pattern.compile("size\\s*=\\s*'([^']*)'");

    private DeviceConnection printer;
    private final int printerDpi;
    private final float printerWidthMM;
    private final int printerNbrCharactersPerLine;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        this.printer = printerConnection;
        this.printerDpi = printerDpi;
        this.printerWidthMM = printerWidthMM;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
        if (this.printer != null) {
            this.printer.connect();
            // ESC @ resets the printer to its default mode.
            this.printer.write(new byte[] {ESC, 0x40});
        }
    }

    public int getPrinterDpi() {
        return this.printerDpi;
    }

    public float getPrinterWidthMM() {
        return this.printerWidthMM;
    }

    public int getPrinterNbrCharactersPerLine() {
        return this.printerNbrCharactersPerLine;
    }

    public EscPosPrinter disconnectPrinter() {
        if (this.printer != null) {
            this.printer.disconnect();
            this.printer = null;
        }
        return this;
    }

    public EscPosPrinter printFormattedText(String text) throws EscPosConnectionException {
        return this.printFormattedText(text, 20f);
    }

    /** Prints the text, then feeds the paper by mmFeedPaper millimetres. */
    public EscPosPrinter printFormattedText(String text, float mmFeedPaper) throws EscPosConnectionException {
        if (this.printer == null) {
            throw new EscPosConnectionException("Printer is disconnected.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String line : text.split("\n", -1)) {
            this.writeLine(out, line);
        }
        int dots = Math.min(255, Math.round(mmFeedPaper * this.printerDpi / 25.4f));
        if (dots > 0) {
            out.write(ESC);
            out.write(0x4A);
            out.write(dots);
        }
        this.printer.write(out.toByteArray());
        this.printer.send();
        return this;
    }

    private void writeLine(ByteArrayOutputStream out, String line) {
        ArrayList<String> aligns = new ArrayList<>();
        ArrayList<String> contents = new ArrayList<>();
        Matcher matcher = COLUMN.matcher(line);
        int start = 0;
        String align = "L";
        boolean opened = false;
        while (matcher.find()) {
            // Text before the first tag is a left column of its own.
            if (opened || matcher.start() > 0) {
                aligns.add(align);
                contents.add(line.substring(start, matcher.start()));
            }
            opened = true;
            align = matcher.group(1);
            start = matcher.end();
        }
        aligns.add(align);
        contents.add(line.substring(start));

        out.write(ESC);
        out.write(0x61);
        out.write(0);
        int columns = contents.size();
        int width = this.printerNbrCharactersPerLine / columns;
        for (int i = 0; i < columns; i++) {
            int columnWidth = i == columns - 1 ? this.printerNbrCharactersPerLine - width * (columns - 1) : width;
            String content = contents.get(i);
            if (content.contains("<qrcode")) {
                this.writeQrCode(out, aligns.get(i), content);
                continue;
            }
            int visible = visibleWidth(content);
            int free = Math.max(0, columnWidth - visible);
            int before = "C".equals(aligns.get(i)) ? free / 2 : "R".equals(aligns.get(i)) ? free : 0;
            writeSpaces(out, before);
            this.writeStyled(out, content);
            writeSpaces(out, free - before);
        }
        // Every line ends in the plain style.
        out.write(new byte[] {ESC, 0x45, 0, GS, 0x21, 0}, 0, 6);
        out.write(0x0A);
    }

    private void writeStyled(ByteArrayOutputStream out, String content) {
        Matcher tag = TAG.matcher(content);
        int start = 0;
        while (tag.find()) {
            writeText(out, content.substring(start, tag.start()));
            boolean closing = !tag.group(1).isEmpty();
            String name = tag.group(2);
            // Only <b> and <font> are turned into bytes here. Any other tag, such as the library's
            // <u>, <img> or <barcode>, is dropped without a trace and counts for no width, whereas
            // the library prints it.
            if ("b".equals(name)) {
                out.write(new byte[] {ESC, 0x45, (byte) (closing ? 0 : 1)}, 0, 3);
            } else if ("font".equals(name)) {
                out.write(new byte[] {GS, 0x21, closing ? 0 : sizeByte(tag.group(3))}, 0, 3);
            }
            start = tag.end();
        }
        writeText(out, content.substring(start));
    }

    private void writeQrCode(ByteArrayOutputStream out, String align, String content) {
        Matcher sizeMatcher = SIZE.matcher(content);
        int size = 20;
        if (sizeMatcher.find()) {
            try {
                size = Integer.parseInt(sizeMatcher.group(1).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        int open = content.indexOf('>', content.indexOf("<qrcode"));
        int close = content.indexOf("</qrcode>");
        String data = content.substring(open + 1, close < 0 ? content.length() : close);
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        out.write(0x0A);
        out.write(new byte[] {ESC, 0x61, (byte) ("C".equals(align) ? 1 : "R".equals(align) ? 2 : 0)}, 0, 3);
        // GS ( k: model 2, module size, error correction M, store the data, print it.
        out.write(new byte[] {GS, 0x28, 0x6B, 4, 0, 0x31, 0x41, 0x32, 0}, 0, 9);
        out.write(new byte[] {GS, 0x28, 0x6B, 3, 0, 0x31, 0x43, (byte) Math.max(1, Math.min(16, size / 4))}, 0, 8);
        out.write(new byte[] {GS, 0x28, 0x6B, 3, 0, 0x31, 0x45, 0x31}, 0, 8);
        int length = bytes.length + 3;
        out.write(new byte[] {GS, 0x28, 0x6B, (byte) (length & 0xFF), (byte) ((length >> 8) & 0xFF), 0x31, 0x50, 0x30}, 0, 8);
        out.write(bytes, 0, bytes.length);
        out.write(new byte[] {GS, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30}, 0, 8);
        out.write(new byte[] {ESC, 0x61, 0}, 0, 3);
    }

    private static byte sizeByte(String attributes) {
        Matcher sizeMatcher = SIZE.matcher(attributes);
        String size = sizeMatcher.find() ? sizeMatcher.group(1) : "normal";
        // Only the four sizes shown are known here; any other size, such as the library's big-2
        // and larger, prints at normal size in this stub.
        switch (size) {
            case "wide":
                return 0x10;
            case "tall":
                return 0x01;
            case "big":
                return 0x11;
            default:
                return 0x00;
        }
    }

    /** The printed width of a column in normal characters: wide and big text takes two each. */
    private static int visibleWidth(String content) {
        Matcher tag = TAG.matcher(content);
        int start = 0;
        int factor = 1;
        int width = 0;
        while (tag.find()) {
            width += factor * content.substring(start, tag.start()).length();
            if ("font".equals(tag.group(2))) {
                byte size = tag.group(1).isEmpty() ? sizeByte(tag.group(3)) : 0;
                factor = (size & 0x10) != 0 ? 2 : 1;
            }
            start = tag.end();
        }
        return width + factor * content.substring(start).length();
    }

    private static void writeSpaces(ByteArrayOutputStream out, int count) {
        for (int i = 0; i < count; i++) {
            out.write(' ');
        }
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
