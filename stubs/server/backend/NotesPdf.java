// Replacement for the app's back end (a stand-in, not the real server): writes the chapter notes as a plain PDF (text only, no library).
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A4 pages of Helvetica text. Lines starting with "# " are headings (bold); other lines are
 * paragraphs, wrapped to the page width. Text outside printable ASCII is written as "?".
 */
final class NotesPdf {

    private static final int WIDTH = 595, HEIGHT = 842, MARGIN = 56, LEADING = 16, WRAP = 84;

    private NotesPdf() {
    }

    static byte[] write(String title, List<String> lines) {
        // each page's content stream
        List<StringBuilder> pages = new ArrayList<>();
        StringBuilder page = null;
        int y = 0;
        for (String line : lines) {
            boolean heading = line.startsWith("# ");
            List<String> rows = wrap(heading ? line.substring(2) : line);
            for (int i = 0; i < rows.size(); i++) {
                int gap = heading && i == 0 ? LEADING : 0;
                if (page == null || y - gap - LEADING < MARGIN) {
                    page = new StringBuilder();
                    pages.add(page);
                    y = HEIGHT - MARGIN + LEADING;
                    gap = 0;
                }
                y -= gap + LEADING;
                page.append("BT /").append(heading ? "F2 13" : "F1 11").append(" Tf ").append(MARGIN).append(' ')
                        .append(y).append(" Td (").append(escape(rows.get(i))).append(") Tj ET\n");
            }
        }
        if (pages.isEmpty()) pages.add(new StringBuilder());

        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(6 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold >>");
        objects.add("<< /Title (" + escape(title) + ") /Producer (replacement back end) >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + WIDTH + " " + HEIGHT + "]"
                    + " /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (7 + 2 * i) + " 0 R >>");
            String content = pages.get(i).toString();
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 5 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static List<String> wrap(String text) {
        List<String> rows = new ArrayList<>();
        StringBuilder row = new StringBuilder();
        for (String word : text.split(" ")) {
            if (row.length() > 0 && row.length() + 1 + word.length() > WRAP) {
                rows.add(row.toString());
                row.setLength(0);
            }
            if (row.length() > 0) row.append(' ');
            row.append(word);
        }
        rows.add(row.toString());
        return rows;
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c >= 32 && c < 127 ? c : '?');
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
