// Replacement for the app's back end (a stand-in, not the real server): the media it serves (HLS playlists with a placeholder segment, chapter notes PDFs).
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Catalogue.integer;
import static backend.Catalogue.text;

/**
 * Every video the catalogue names (a topic's or an activity video's "video", a question's
 * "solution_video") is a VOD playlist of as many 10-second entries as its minutes need, each
 * pointing at the one placeholder segment; every chapter's "notes" is a PDF written from the
 * chapter's catalogue text.
 */
final class Media {

    static final String SEGMENT = "media/segment.ts";
    static final int SEGMENT_SECONDS = 10;

    private static final byte[] SEGMENT_BYTES = segment();

    /** Playlist path -> length in seconds. */
    private final Map<String, Integer> playlists = new HashMap<>();
    /** Notes path -> chapter row. */
    private final Map<String, JsonObject> notes = new HashMap<>();
    private final Catalogue catalogue;

    Media(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (JsonObject t : catalogue.table("topics")) {
            if (text(t, "video") != null) playlists.put(text(t, "video"), integer(t, "minutes") * 60);
        }
        for (JsonObject q : catalogue.table("questions")) {
            if (text(q, "solution_video") != null) playlists.put(text(q, "solution_video"), integer(q, "solution_minutes") * 60);
        }
        for (JsonObject v : catalogue.table("activity_videos")) {
            if (text(v, "video") != null) playlists.put(text(v, "video"), integer(v, "minutes") * 60);
        }
        for (JsonObject ch : catalogue.table("chapters")) {
            if (text(ch, "notes") != null) notes.put(text(ch, "notes"), ch);
        }
    }

    /** The media file at this path under /files/, or null when the catalogue names none there. */
    State.StoredFile file(BackendServer s, String relative) {
        if (relative.equals(SEGMENT)) return new State.StoredFile("video/mp2t", SEGMENT_BYTES);
        Integer seconds = playlists.get(relative);
        if (seconds != null) {
            return new State.StoredFile("application/vnd.apple.mpegurl",
                    playlist(s.fileUrl(SEGMENT), seconds).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject ch = notes.get(relative);
        if (ch != null) return new State.StoredFile("application/pdf", notesPdf(ch));
        return null;
    }

    static String playlist(String segmentUrl, int seconds) {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int left = Math.max(seconds, 1); left > 0; left -= SEGMENT_SECONDS) {
            m.append("#EXTINF:").append(Math.min(left, SEGMENT_SECONDS)).append(".0,\n").append(segmentUrl).append('\n');
        }
        return m.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The chapter's notes: its subject and name, its goal, then each topic with its summary. */
    private byte[] notesPdf(JsonObject ch) {
        JsonObject subject = catalogue.row("subjects", integer(ch, "subject_id"));
        List<String> lines = new ArrayList<>();
        lines.add("# " + text(subject, "name") + " - " + text(ch, "name"));
        lines.add(plain(text(ch, "goal")));
        for (JsonObject t : catalogue.rows("topics", "chapter_id", integer(ch, "id"))) {
            lines.add("# " + text(t, "name"));
            lines.add(plain(text(t, "summary")));
        }
        return NotesPdf.write(text(ch, "name"), lines);
    }

    /** HTML to plain text. */
    private static String plain(String html) {
        if (html == null) return "";
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&").replaceAll("\\s+", " ").trim();
    }

    /**
     * A placeholder MPEG-TS segment: a program association table and an empty program map table,
     * each in one 188-byte packet.
     */
    private static byte[] segment() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PAT: program 1 -> PMT on PID 0x1000
        packet(out, 0x0000, section(new byte[]{0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) 0xF0, 0x00}));
        // PMT of program 1: no PCR PID, no streams
        packet(out, 0x1000, section(new byte[]{0x02, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xF0, 0x00}));
        return out.toByteArray();
    }

    private static void packet(ByteArrayOutputStream out, int pid, byte[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | (pid >> 8)); // payload unit start
        p[2] = (byte) pid;
        p[3] = 0x10; // payload only, continuity 0
        p[4] = 0x00; // pointer field
        System.arraycopy(section, 0, p, 5, section.length);
        out.writeBytes(p);
    }

    /** The section followed by its CRC-32/MPEG-2. */
    private static byte[] section(byte[] body) {
        int crc = 0xFFFFFFFF;
        for (byte b : body) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        byte[] out = java.util.Arrays.copyOf(body, body.length + 4);
        out[body.length] = (byte) (crc >>> 24);
        out[body.length + 1] = (byte) (crc >>> 16);
        out[body.length + 2] = (byte) (crc >>> 8);
        out[body.length + 3] = (byte) crc;
        return out;
    }
}
