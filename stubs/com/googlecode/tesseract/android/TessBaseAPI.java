// Stand-in for tess-two's TessBaseAPI: hands the picture to Debian's tesseract command and gives
// back what it read: the text, word confidences, and boxes from its TSV and box outputs. The data
// path given to init is not used: the command uses its installed language data.
package com.googlecode.tesseract.android;

import android.graphics.Rect;

import com.googlecode.leptonica.android.Pix;
import com.googlecode.leptonica.android.Pixa;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class TessBaseAPI {
    /** Levels of the page's layout; the result iterator here walks symbols only. */
    public static final class PageIteratorLevel {
        public static final int RIL_SYMBOL = 4;
    }

    private String language = "eng";
    private Pix image;
    // what the command read from image: text, TSV rows and symbol boxes
    private String text;
    private List<String[]> rows;
    private List<int[]> symbols;

    /**
     * Always true here, unlike tess-two, which gives false when the language data cannot be
     * loaded.
     */
    public boolean init(String datapath, String language) {
        this.language = language;
        return true;
    }

    public void setImage(Pix pix) {
        image = pix;
        text = null;
    }

    public String getUTF8Text() {
        recognize();
        return text;
    }

    public int meanConfidence() {
        int[] confidences = wordConfidences();
        if (confidences.length == 0) return 0;
        int sum = 0;
        for (int confidence : confidences) sum += confidence;
        return sum / confidences.length;
    }

    public int[] wordConfidences() {
        recognize();
        List<Integer> confidences = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals("5")) confidences.add((int) Float.parseFloat(row[10]));
        }
        int[] result = new int[confidences.size()];
        for (int i = 0; i < result.length; i++) result[i] = confidences.get(i);
        return result;
    }

    /** the blocks */
    public Pixa getRegions() {
        return boxes("2");
    }

    public Pixa getTextlines() {
        return boxes("4");
    }

    /** the command gives no strips of its own, so these are its lines */
    public Pixa getStrips() {
        return boxes("4");
    }

    public Pixa getWords() {
        return boxes("5");
    }

    /** over the symbols */
    public ResultIterator getResultIterator() {
        recognize();
        return new ResultIterator(symbols);
    }

    public void clear() {
        image = null;
        text = null;
    }

    private Pixa boxes(String level) {
        recognize();
        ArrayList<Rect> boxes = new ArrayList<>();
        for (String[] row : rows) {
            if (row[0].equals(level)) {
                int left = Integer.parseInt(row[6]);
                int top = Integer.parseInt(row[7]);
                boxes.add(new Rect(left, top, left + Integer.parseInt(row[8]), top + Integer.parseInt(row[9])));
            }
        }
        return new Pixa(boxes);
    }

    // Runs "tesseract picture out -l <lang> txt tsv makebox" once per picture.
    private void recognize() {
        if (text != null) return;
        if (image == null) throw new IllegalStateException("no image");
        try {
            File dir = Files.createTempDirectory("tess").toFile();
            File picture = new File(dir, "picture.pgm");
            writeGray(image, picture);
            List<String> command = new ArrayList<>();
            command.add("tesseract");
            command.add(picture.getPath());
            command.add(new File(dir, "out").getPath());
            command.add("-l");
            command.add(language);
            command.add("txt");
            command.add("tsv");
            command.add("makebox");
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File(dir, "log")).start();
            if (process.waitFor() != 0) throw new RuntimeException("tesseract failed");
            text = read(new File(dir, "out.txt")).replace("\f", "");
            rows = new ArrayList<>();
            String[] tsv = read(new File(dir, "out.tsv")).split("\n");
            for (int i = 1; i < tsv.length; i++) {
                String[] row = tsv[i].split("\t", -1);
                if (row.length >= 12) rows.add(row);
            }
            // box lines: symbol left bottom right top page, counted from the picture's bottom
            symbols = new ArrayList<>();
            for (String line : read(new File(dir, "out.box")).split("\n")) {
                String[] parts = line.split(" ");
                if (parts.length < 6) continue;
                int n = parts.length;
                symbols.add(new int[]{Integer.parseInt(parts[n - 5]), image.height - Integer.parseInt(parts[n - 2]),
                        Integer.parseInt(parts[n - 3]), image.height - Integer.parseInt(parts[n - 4])});
            }
            for (File file : dir.listFiles()) file.delete();
            dir.delete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    private static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    // The picture as an 8-bit grey PGM file.
    private static void writeGray(Pix pix, File file) throws IOException {
        byte[] gray = new byte[pix.width * pix.height];
        for (int i = 0; i < gray.length; i++) {
            int p = pix.pixels[i];
            gray[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("P5\n" + pix.width + " " + pix.height + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            out.write(gray);
        }
    }
}
