/*
 * Stand-in for the app's back end, written for this project (not the real service).
 * Plain renderer used in place of the real generators: draws pictures with java.awt (headless),
 * builds short MP4 videos (H.264 Constrained Baseline, every macroblock stored as I_PCM, so no
 * real encoder is needed) and short WAV tones.
 */
package stubs.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Renders the back end's media in memory. picture paints either the photo scaled to cover or a
 * text-seeded gradient with ovals, then the caption badge, up to five wrapped text lines and, for
 * video frames, a progress bar and arc. mp4 sets a 256-pixel long side rounded down to even and
 * pads it to whole macroblocks, with the padding cropped in the SPS. Each frame is converted to
 * YUV 4:2:0, written as a length-prefixed IDR slice and wrapped by container, which builds moov
 * twice to learn the mdat data offset. wav writes a fixed 8 kHz header followed by the samples.
 */
final class Media {
    private Media() {}

    /** Draws one frame of a video (index of count). */
    interface Painter {
        BufferedImage frame(int width, int height, int index, int count);
    }

    private static volatile String fontFamily;

    /** A font family able to show Chinese text if the machine has one, else the logical SansSerif. */
    private static String family() {
        if (fontFamily == null) {
            String found = Font.SANS_SERIF;
            for (String f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
                if (new Font(f, Font.PLAIN, 12).canDisplayUpTo("图片生成视频") == -1) { found = f; break; }
            }
            fontFamily = found;
        }
        return fontFamily;
    }

    static BufferedImage decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A picture of w x h made from the text (colours and shapes are seeded by it, the text is
     * written on it) and, when given, the photo (scaled to cover). phase in [0,1] animates a video
     * frame (zoom, drift and a progress bar); a negative phase draws a still picture.
     */
    static BufferedImage picture(int w, int h, String text, String caption, BufferedImage photo, double phase) {
        String t = text == null ? "" : text;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int seed = t.hashCode() * 31 + (caption == null ? 0 : caption.hashCode());
        double p = Math.max(0, phase);
        Color c1 = Color.getHSBColor((seed & 0xff) / 255f, 0.55f, 0.9f);
        Color c2 = Color.getHSBColor(((seed >>> 8) & 0xff) / 255f, 0.65f, 0.45f);
        if (photo != null) {
            double s = Math.max(w / (double) photo.getWidth(), h / (double) photo.getHeight()) * (1 + 0.15 * p);
            int dw = (int) Math.ceil(photo.getWidth() * s), dh = (int) Math.ceil(photo.getHeight() * s);
            g.drawImage(photo, (w - dw) / 2, (h - dh) / 2, dw, dh, null);
            g.setColor(new Color(c1.getRed(), c1.getGreen(), c1.getBlue(), 50));
            g.fillRect(0, 0, w, h);
        } else {
            g.setPaint(new GradientPaint(0, 0, c1, w, h, c2));
            g.fillRect(0, 0, w, h);
            Random r = new Random(seed);
            for (int i = 0; i < 7; i++) {
                Color c = Color.getHSBColor(r.nextFloat(), 0.5f + r.nextFloat() / 2, 0.6f + r.nextFloat() * 0.4f);
                g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 110));
                int d = (int) (Math.min(w, h) * (0.15 + r.nextDouble() * 0.35));
                int x = (int) (r.nextDouble() * w + p * w * 0.2 * (r.nextBoolean() ? 1 : -1)) - d / 2;
                int y = (int) (r.nextDouble() * h) - d / 2;
                g.fillOval(x, y, d, d);
            }
        }
        int fs = Math.max(8, Math.min(w, h) / 16);
        if (caption != null && !caption.isEmpty()) {
            g.setFont(new Font(family(), Font.BOLD, fs));
            g.setColor(new Color(0, 0, 0, 120));
            FontMetrics fm = g.getFontMetrics();
            g.fillRoundRect(fs / 2, fs / 2, fm.stringWidth(caption) + fs, fm.getHeight() + fs / 3, fs, fs);
            g.setColor(Color.WHITE);
            g.drawString(caption, fs, fs / 2 + fs / 6 + fm.getAscent());
        }
        if (!t.isEmpty()) {
            g.setFont(new Font(family(), Font.PLAIN, fs));
            FontMetrics fm = g.getFontMetrics();
            List<String> lines = wrap(t, fm, w - 2 * fs, 5);
            int lh = fm.getHeight(), boxH = lines.size() * lh + fs;
            int top = h - boxH - (phase >= 0 ? fs : fs / 2);
            g.setColor(new Color(0, 0, 0, 140));
            g.fillRect(0, top, w, boxH);
            g.setColor(Color.WHITE);
            for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), fs, top + fs / 2 + fm.getAscent() + i * lh);
        }
        if (phase >= 0) {
            int bh = Math.max(2, h / 60);
            g.setColor(new Color(255, 255, 255, 90));
            g.fillRect(0, h - bh, w, bh);
            g.setColor(Color.WHITE);
            g.fillRect(0, h - bh, (int) Math.round(w * p), bh);
            g.setStroke(new BasicStroke(Math.max(1, fs / 6f)));
            int r = fs;
            g.drawArc(w - 2 * r, r, r, r, 90, -(int) Math.round(360 * p));
        }
        g.dispose();
        return img;
    }

    private static List<String> wrap(String text, FontMetrics fm, int maxW, int maxLines) {
        List<String> lines = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int[] cps = text.replace('\n', ' ').codePoints().toArray();
        for (int i = 0; i < cps.length; i++) {
            String next = cur + new String(Character.toChars(cps[i]));
            if (fm.stringWidth(next) > maxW && cur.length() > 0) {
                if (lines.size() == maxLines - 1) { cur.append("…"); break; }
                lines.add(cur.toString());
                cur = new StringBuilder(new String(Character.toChars(cps[i])));
            } else {
                cur = new StringBuilder(next);
            }
        }
        if (cur.length() > 0) lines.add(cur.toString());
        return lines;
    }

    /** Frame size of the videos made here: the long side is 256 pixels, the aspect as asked. */
    static int[] videoSize(int aspectW, int aspectH) {
        int aw = Math.max(1, aspectW), ah = Math.max(1, aspectH);
        int w, h;
        if (aw >= ah) { w = 256; h = (int) Math.round(256.0 * ah / aw); } else { h = 256; w = (int) Math.round(256.0 * aw / ah); }
        return new int[] {Math.max(16, w & ~1), Math.max(16, h & ~1)};
    }

    /** An MP4 of the given length at fps frames a second, frames drawn by the painter. */
    static byte[] mp4(int aspectW, int aspectH, int seconds, int fps, Painter painter) {
        int[] size = videoSize(aspectW, aspectH);
        int w = size[0], h = size[1], mbw = (w + 15) / 16, mbh = (h + 15) / 16;
        byte[] sps = nal(0x67, sps(mbw, mbh, (mbw * 16 - w) / 2, (mbh * 16 - h) / 2));
        byte[] pps = nal(0x68, pps());
        int n = Math.max(1, seconds * fps);
        List<byte[]> samples = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            byte[] slice = nal(0x65, idrSlice(painter.frame(w, h, i, n), mbw, mbh, i));
            byte[] s = new byte[slice.length + 4];
            s[0] = (byte) (slice.length >>> 24); s[1] = (byte) (slice.length >>> 16);
            s[2] = (byte) (slice.length >>> 8); s[3] = (byte) slice.length;
            System.arraycopy(slice, 0, s, 4, slice.length);
            samples.add(s);
        }
        return container(w, h, fps, samples, sps, pps);
    }

    /** 16-bit mono PCM WAV with a tone that rises and falls. */
    static byte[] wav(int millis, double freq) {
        int rate = 8000, n = rate * millis / 1000;
        Box b = new Box();
        b.str("RIFF").le32(36 + n * 2).str("WAVE").str("fmt ").le32(16).le16(1).le16(1).le32(rate).le32(rate * 2).le16(2).le16(16)
                .str("data").le32(n * 2);
        for (int i = 0; i < n; i++) {
            double env = Math.sin(Math.PI * i / n);
            b.le16((int) (Math.sin(2 * Math.PI * freq * (1 + 0.25 * env) * i / rate) * 9000 * env));
        }
        return b.bytes();
    }

    // ---- H.264 bitstream ----

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        void u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((v >>> i) & 1);
                if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            }
        }

        void ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            u(len - 1, 0);
            u(len, v + 1);
        }

        void se(int v) { ue(v <= 0 ? -2 * v : 2 * v - 1); }

        void align() { while (n != 0) u(1, 0); }

        byte[] trailing() { u(1, 1); align(); return out.toByteArray(); }
    }

    private static byte[] sps(int mbw, int mbh, int cropRight, int cropBottom) {
        Bits b = new Bits();
        b.u(8, 66);            // profile_idc: Baseline
        b.u(8, 0xC0);          // constraint_set0/1: Constrained Baseline
        b.u(8, 30);            // level 3.0
        b.ue(0);               // seq_parameter_set_id
        b.ue(0);               // log2_max_frame_num_minus4
        b.ue(2);               // pic_order_cnt_type
        b.ue(1);               // max_num_ref_frames
        b.u(1, 0);             // gaps_in_frame_num_value_allowed_flag
        b.ue(mbw - 1);
        b.ue(mbh - 1);
        b.u(1, 1);             // frame_mbs_only_flag
        b.u(1, 1);             // direct_8x8_inference_flag
        boolean crop = cropRight > 0 || cropBottom > 0;
        b.u(1, crop ? 1 : 0);
        if (crop) { b.ue(0); b.ue(cropRight); b.ue(0); b.ue(cropBottom); }
        b.u(1, 0);             // vui_parameters_present_flag
        return b.trailing();
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0); b.ue(0);      // pps id, sps id
        b.u(1, 0);             // CAVLC
        b.u(1, 0);             // bottom_field_pic_order_in_frame_present_flag
        b.ue(0);               // num_slice_groups_minus1
        b.ue(0); b.ue(0);      // num_ref_idx_l0/l1_default_active_minus1
        b.u(1, 0); b.u(2, 0);  // weighted_pred_flag, weighted_bipred_idc
        b.se(0); b.se(0); b.se(0); // pic_init_qp/qs_minus26, chroma_qp_index_offset
        b.u(1, 1);             // deblocking_filter_control_present_flag
        b.u(1, 0);             // constrained_intra_pred_flag
        b.u(1, 0);             // redundant_pic_cnt_present_flag
        return b.trailing();
    }

    private static byte[] idrSlice(BufferedImage img, int mbw, int mbh, int idrId) {
        int w = img.getWidth(), h = img.getHeight(), cw = mbw * 16, ch = mbh * 16;
        int[] rgb = img.getRGB(0, 0, w, h, null, 0, w);
        int[] y = new int[cw * ch], u = new int[cw * ch / 4], v = new int[cw * ch / 4];
        for (int j = 0; j < ch; j++) {
            for (int i = 0; i < cw; i++) {
                int p = rgb[Math.min(j, h - 1) * w + Math.min(i, w - 1)];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, bl = p & 0xff;
                y[j * cw + i] = ((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16;
                int c = (j / 2) * (cw / 2) + i / 2;
                u[c] += ((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128;
                v[c] += ((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128;
            }
        }
        Bits b = new Bits();
        b.ue(0);               // first_mb_in_slice
        b.ue(7);               // slice_type: I (all slices)
        b.ue(0);               // pic_parameter_set_id
        b.u(4, 0);             // frame_num
        b.ue(idrId & 0xffff);  // idr_pic_id
        b.u(1, 0); b.u(1, 0);  // no_output_of_prior_pics_flag, long_term_reference_flag
        b.se(0);               // slice_qp_delta
        b.ue(1);               // disable_deblocking_filter_idc
        for (int my = 0; my < mbh; my++) {
            for (int mx = 0; mx < mbw; mx++) {
                b.ue(25);      // mb_type I_PCM
                b.align();     // pcm_alignment_zero_bit
                for (int j = 0; j < 16; j++)
                    for (int i = 0; i < 16; i++) b.u(8, clamp(y[(my * 16 + j) * cw + mx * 16 + i]));
                for (int[] plane : new int[][] {u, v})
                    for (int j = 0; j < 8; j++)
                        for (int i = 0; i < 8; i++) b.u(8, clamp(plane[(my * 8 + j) * (cw / 2) + mx * 8 + i] / 4));
            }
        }
        return b.trailing();
    }

    private static int clamp(int s) { return Math.max(1, Math.min(255, s)); }

    /** NAL unit with its header byte and emulation prevention bytes. */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(rbsp.length + 16);
        out.write(header);
        int zeros = 0;
        for (byte x : rbsp) {
            int b = x & 0xff;
            if (zeros >= 2 && b <= 3) { out.write(3); zeros = 0; }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    // ---- MP4 container ----

    private static final class Box {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        private final DataOutputStream out = new DataOutputStream(buf);

        Box i32(int... vs) { try { for (int v : vs) out.writeInt(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
        Box i16(int... vs) { try { for (int v : vs) out.writeShort(v); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
        Box i8(int... vs) { for (int v : vs) buf.write(v); return this; }
        Box raw(byte[] b) { buf.write(b, 0, b.length); return this; }
        Box str(String s) { return raw(s.getBytes(StandardCharsets.US_ASCII)); }
        Box le16(int v) { return i8(v & 0xff, (v >> 8) & 0xff); }
        Box le32(int v) { return i8(v & 0xff, (v >> 8) & 0xff, (v >> 16) & 0xff, (v >>> 24) & 0xff); }
        Box zeros(int n) { return raw(new byte[n]); }
        byte[] bytes() { return buf.toByteArray(); }

        /** This content wrapped as a box of the given type. */
        byte[] as(String type) {
            byte[] c = bytes();
            return new Box().i32(c.length + 8).str(type).raw(c).bytes();
        }
    }

    private static final int[] MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private static byte[] container(int w, int h, int fps, List<byte[]> samples, byte[] sps, byte[] pps) {
        int timescale = 1000, delta = 1000 / fps, duration = delta * samples.size();
        byte[] ftyp = new Box().str("isom").i32(512).str("isom").str("iso2").str("avc1").str("mp41").as("ftyp");
        byte[] moov = moov(w, h, timescale, delta, duration, samples, sps, pps, 0);
        int offset = ftyp.length + moov.length + 8;
        moov = moov(w, h, timescale, delta, duration, samples, sps, pps, offset);
        Box mdat = new Box();
        for (byte[] s : samples) mdat.raw(s);
        return new Box().raw(ftyp).raw(moov).raw(mdat.as("mdat")).bytes();
    }

    private static byte[] moov(int w, int h, int timescale, int delta, int duration, List<byte[]> samples,
                               byte[] sps, byte[] pps, int offset) {
        byte[] mvhd = new Box().i32(0, 0, 0, timescale, duration, 0x10000).i16(0x100, 0).zeros(8).i32(MATRIX).zeros(24).i32(2).as("mvhd");
        byte[] tkhd = new Box().i32(3, 0, 0, 1, 0, duration).zeros(8).i16(0, 0, 0, 0).i32(MATRIX).i32(w << 16, h << 16).as("tkhd");
        byte[] mdhd = new Box().i32(0, 0, 0, timescale, duration).i16(0x55C4, 0).as("mdhd");
        byte[] hdlr = new Box().i32(0, 0).str("vide").zeros(12).str("VideoHandler").i8(0).as("hdlr");
        byte[] vmhd = new Box().i32(1).i16(0, 0, 0, 0).as("vmhd");
        byte[] dref = new Box().i32(0, 1).raw(new Box().i32(1).as("url ")).as("dref");
        byte[] avcC = new Box().i8(1, sps[1] & 0xff, sps[2] & 0xff, sps[3] & 0xff, 0xFF, 0xE1).i16(sps.length).raw(sps)
                .i8(1).i16(pps.length).raw(pps).as("avcC");
        byte[] name = new byte[32];
        byte[] avc1 = new Box().zeros(6).i16(1, 0, 0).zeros(12).i16(w, h).i32(0x480000, 0x480000, 0).i16(1).raw(name)
                .i16(0x18, 0xFFFF).raw(avcC).as("avc1");
        byte[] stsd = new Box().i32(0, 1).raw(avc1).as("stsd");
        byte[] stts = new Box().i32(0, 1, samples.size(), delta).as("stts");
        byte[] stsc = new Box().i32(0, 1, 1, samples.size(), 1).as("stsc");
        Box sz = new Box().i32(0, 0, samples.size());
        for (byte[] s : samples) sz.i32(s.length);
        byte[] stco = new Box().i32(0, 1, offset).as("stco");
        byte[] stbl = new Box().raw(stsd).raw(stts).raw(stsc).raw(sz.as("stsz")).raw(stco).as("stbl");
        byte[] minf = new Box().raw(vmhd).raw(new Box().raw(dref).as("dinf")).raw(stbl).as("minf");
        byte[] mdia = new Box().raw(mdhd).raw(hdlr).raw(minf).as("mdia");
        byte[] trak = new Box().raw(tkhd).raw(mdia).as("trak");
        return new Box().raw(mvhd).raw(trak).as("moov");
    }
}
