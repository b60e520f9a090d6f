/*
 * Turns animated PNG and animated WebP data into frames for the player base p. read looks at the
 * first bytes to choose the container, walks its chunks, fills the inherited frames list and
 * loopCount, and returns the canvas size. Each frame keeps only what it needs to be rebuilt later
 * as a standalone image: a PNG frame keeps its compressed data plus the shared IHDR and the chunks
 * seen before the image data, and a WebP frame keeps its bitstream chunks. When p draws a frame,
 * it calls decode with one reused writer and its sample size, and decode lays out the rebuilt file
 * for BitmapFactory.
 */
package com.bytedance.adsdk.dk.dk.dk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.bytedance.sdk.commonsdk.biz.proguard.io.BigEndianByteWriter;
import com.bytedance.sdk.commonsdk.biz.proguard.io.ByteSource;
import com.bytedance.sdk.commonsdk.biz.proguard.io.StreamReader;
import com.bytedance.sdk.commonsdk.biz.proguard.loader.Loader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * The frame decoder of animated PNG (APNG) and animated WebP images. Each frame is rebuilt as a
 * still image of its own (a PNG from the chunks before the image data and the frame's data
 * chunks, or a WebP holding the frame's bitstream) and decoded by BitmapFactory. A still PNG or
 * WebP plays as one frame.
 */
public class OooO00o extends p<StreamReader, BigEndianByteWriter> {
    /**
     * The last four bytes of the eight-byte PNG signature. read checks them after the first four,
     * and PngFrame writes them back when it rebuilds a frame.
     */
    private static final int PNG_SIGNATURE_END = 0x0D0A1A0A;

    public OooO00o(Loader loader, OooOOOO listener) {
        super(loader, listener);
    }

    @Override
    public StreamReader getReader(ByteSource source) {
        return new StreamReader(source);
    }

    /**
     * p asks for the writer once, on the first frame it draws, and passes that same writer to
     * every decode, so each decode allocates it again before writing.
     */
    @Override
    public BigEndianByteWriter getWriter() {
        return new BigEndianByteWriter();
    }

    @Override
    public Rect read(StreamReader reader) throws IOException {
        // The little-endian RIFF file size is read only to move past it; the chunk walk stops on
        // the reader's available count instead.
        if (reader.matchTag("RIFF")) {
            reader.readLittleEndianInt();
            if (!reader.matchTag("WEBP")) {
                throw new IOException("not a WebP image");
            }
            return readWebp(reader);
        }
        // Goes back to the first byte so the PNG signature is matched from the start.
        reader.rewind();
        if (!reader.matchTag("\u0089PNG") || reader.readBigEndianInt() != PNG_SIGNATURE_END) {
            throw new IOException("neither a PNG nor a WebP image");
        }
        return readPng(reader);
    }

    private Rect readPng(StreamReader reader) throws IOException {
        byte[] header = null;
        ByteArrayOutputStream ancillary = new ByteArrayOutputStream();
        PngFrame frame = null;
        PngFrame stillImage = null;
        boolean imageDataSeen = false;
        while (true) {
            // Each PNG chunk is a big-endian length, a type, the data and a CRC. The CRC is
            // skipped unchecked here, and writeChunk computes a new one when chunks are written
            // out again.
            int length = reader.readBigEndianInt();
            String type = readTag(reader);
            if (type.equals("IEND")) {
                break;
            }
            byte[] data = new byte[length];
            reader.read(data, 0, length);
            reader.skip(4); // CRC
            switch (type) {
                case "IHDR":
                    header = data;
                    break;
                case "acTL":
                    // The acTL play count comes after its frame count; 0 means endless, which is
                    // what loopCount expects.
                    loopCount = intAt(data, 4);
                    break;
                case "fcTL":
                    frame = new PngFrame();
                    frame.width = intAt(data, 4);
                    frame.height = intAt(data, 8);
                    frame.x = intAt(data, 12);
                    frame.y = intAt(data, 16);
                    int delayNum = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
                    int delayDen = ((data[22] & 0xff) << 8) | (data[23] & 0xff);
                    // The delay is a fraction of a second built from two 16-bit numbers, and a
                    // denominator of 0 counts as hundredths. For example, 1/10 gives 100 ms, and
                    // 5/0 gives 5*1000/100 = 50 ms.
                    frame.delay = delayNum * 1000 / (delayDen == 0 ? 100 : delayDen);
                    // APNG dispose values 0, 1 and 2 match DISPOSE_NONE, DISPOSE_BACKGROUND and
                    // DISPOSE_PREVIOUS, and a blend byte of 1 means the frame is drawn over.
                    frame.dispose = data[24];
                    frame.blendOver = data[25] == 1;
                    frames.add(frame);
                    break;
                case "IDAT":
                    imageDataSeen = true;
                    // When an fcTL comes before the image data, that data belongs to the first
                    // frame. A frame's IDAT and fdAT payloads are appended into one stream, which
                    // PngFrame writes back as a single IDAT.
                    if (frame != null) {
                        frame.data.write(data);
                    } else {
                        // Image data before any frame control is the still image, not a frame.
                        if (stillImage == null) {
                            stillImage = new PngFrame();
                        }
                        stillImage.data.write(data);
                    }
                    break;
                case "fdAT":
                    if (frame != null) {
                        // The first four bytes of an fdAT chunk are its sequence number, not image
                        // data.
                        frame.data.write(data, 4, length - 4);
                    }
                    break;
                default:
                    // Chunks before the first image data, such as palette and transparency, are
                    // kept and re-encoded for every rebuilt frame; chunks after it are dropped.
                    if (!imageDataSeen) {
                        writeChunk(ancillary, type, data);
                    }
            }
        }
        if (header == null) {
            throw new IOException("PNG without IHDR");
        }
        int width = intAt(header, 0);
        int height = intAt(header, 4);
        // A PNG with no fcTL plays its still image once, at the full IHDR size.
        if (frames.isEmpty() && stillImage != null) {
            stillImage.width = width;
            stillImage.height = height;
            frames.add(stillImage);
            loopCount = 1;
        }
        // Every frame gets the same IHDR and the same leading chunks; only the size and the data
        // differ between frames.
        for (Frame<BigEndianByteWriter> f : frames) {
            ((PngFrame) f).header = header;
            ((PngFrame) f).ancillary = ancillary.toByteArray();
        }
        return new Rect(0, 0, width, height);
    }

    private Rect readWebp(StreamReader reader) throws IOException {
        Rect canvas = null;
        ByteArrayOutputStream still = new ByteArrayOutputStream();
        while (reader.available() > 0) {
            String type = readTag(reader);
            int size = reader.readLittleEndianInt();
            // RIFF chunks are padded to an even length, so a 7-byte chunk takes 8 bytes. Each case
            // must consume exactly the padded bytes so the next read lands on the next chunk
            // header.
            int padded = size + (size & 1);
            switch (type) {
                case "VP8X":
                    // After 4 flag bytes come the canvas width and height as 24-bit values less
                    // one, 10 bytes in all.
                    reader.skip(4);
                    int width = readUInt24(reader) + 1;
                    int height = readUInt24(reader) + 1;
                    canvas = new Rect(0, 0, width, height);
                    reader.skip(padded - 10);
                    break;
                case "ANIM":
                    // Skips 4 bytes of background colour, then reads a 16-bit little-endian loop
                    // count, 6 bytes in all.
                    reader.skip(4);
                    loopCount = (reader.readByte() & 0xff) | ((reader.readByte() & 0xff) << 8);
                    reader.skip(padded - 6);
                    break;
                case "ANMF":
                    WebpFrame frame = new WebpFrame();
                    // Offsets are stored halved, sizes less one and the duration in milliseconds.
                    // These five 24-bit fields and the flags byte take 16 bytes, and the rest of
                    // the chunk is the frame's own chunks, kept with their headers.
                    frame.x = readUInt24(reader) * 2;
                    frame.y = readUInt24(reader) * 2;
                    frame.width = readUInt24(reader) + 1;
                    frame.height = readUInt24(reader) + 1;
                    frame.delay = readUInt24(reader);
                    int flags = reader.readByte();
                    // Flag bit 0 disposes to the background. Bit 1 set means the frame replaces
                    // what lies below, so blendOver is true only when that bit is clear.
                    frame.dispose = (flags & 1) != 0 ? DISPOSE_BACKGROUND : DISPOSE_NONE;
                    frame.blendOver = (flags & 2) == 0;
                    frame.data = new byte[size - 16];
                    reader.read(frame.data, 0, frame.data.length);
                    reader.skip(padded - size);
                    frames.add(frame);
                    break;
                case "VP8 ":
                case "VP8L":
                case "ALPH":
                    // The bitstream of a still image, outside any frame.
                    byte[] payload = new byte[padded];
                    reader.read(payload, 0, padded);
                    // The chunk is written back whole, header and padded payload, so still holds
                    // ready-made chunks in the same form as an ANMF frame's data.
                    still.write(type.getBytes(StandardCharsets.ISO_8859_1));
                    writeIntLE(still, size);
                    still.write(payload);
                    if (canvas == null) {
                        // A simple-format image carries its size only in the bitstream header.
                        canvas = bitstreamCanvas(type, payload);
                    }
                    break;
                default:
                    reader.skip(padded);
            }
        }
        // Neither a VP8X chunk nor a readable VP8 or VP8L header gave a size.
        if (canvas == null) {
            throw new IOException("WebP without VP8X");
        }
        // A WebP with no ANMF plays its still chunks once, at the canvas size.
        if (frames.isEmpty() && still.size() > 0) {
            WebpFrame frame = new WebpFrame();
            frame.width = canvas.width();
            frame.height = canvas.height();
            frame.data = still.toByteArray();
            frames.add(frame);
            loopCount = 1;
        }
        return canvas;
    }

    private static String readTag(StreamReader reader) throws IOException {
        byte[] tag = new byte[4];
        reader.read(tag, 0, 4);
        return new String(tag, StandardCharsets.ISO_8859_1);
    }

    private static int readUInt24(StreamReader reader) throws IOException {
        return (reader.readByte() & 0xff) | ((reader.readByte() & 0xff) << 8)
                | ((reader.readByte() & 0xff) << 16);
    }

    private static Rect bitstreamCanvas(String type, byte[] payload) {
        // A VP8 key frame has 3 frame-tag bytes and a 3-byte start code before two 16-bit
        // little-endian sizes. The top two bits of each size are a scale and are masked off.
        if (type.equals("VP8 ") && payload.length >= 10) {
            int width = ((payload[6] & 0xff) | ((payload[7] & 0xff) << 8)) & 0x3fff;
            int height = ((payload[8] & 0xff) | ((payload[9] & 0xff) << 8)) & 0x3fff;
            return new Rect(0, 0, width, height);
        }
        if (type.equals("VP8L") && payload.length >= 5) {
            // VP8L has one signature byte, then 32 bits holding width less one and height less one
            // in 14 bits each: low bits of 99 give a width of 100. Any other type or a short
            // payload gives null, so a later chunk may still set the size.
            int bits = (payload[1] & 0xff) | ((payload[2] & 0xff) << 8)
                    | ((payload[3] & 0xff) << 16) | ((payload[4] & 0xff) << 24);
            return new Rect(0, 0, (bits & 0x3fff) + 1, ((bits >> 14) & 0x3fff) + 1);
        }
        return null;
    }

    /**
     * A big-endian 32-bit read, the byte order PNG stores numbers in.
     */
    private static int intAt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    /**
     * Little-endian, low byte first, as RIFF stores sizes.
     */
    private static void writeIntLE(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >> (i * 8)) & 0xff);
        }
    }

    /**
     * Writes a full PNG chunk: the big-endian length, the type, the data, and the CRC-32 of the
     * type and data that the PNG format requires.
     */
    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write((data.length >> shift) & 0xff);
        }
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        long value = crc.getValue();
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write((int) (value >> shift) & 0xff);
        }
    }

    /**
     * An APNG frame: rebuilt as signature, IHDR with the frame's size, the chunks that came before
     * the image data (palette, transparency, colour space), one IDAT and IEND.
     */
    static class PngFrame extends Frame<BigEndianByteWriter> {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] header;
        byte[] ancillary;

        @Override
        public Bitmap decode(BigEndianByteWriter writer, BitmapFactory.Options options) {
            // The IHDR is cloned so the shared array keeps the full image size. Only its first
            // eight bytes, width and height, are replaced; the other header fields stay as read.
            byte[] ihdr = header.clone();
            putInt(ihdr, 0, width);
            putInt(ihdr, 4, height);
            ByteArrayOutputStream chunks = new ByteArrayOutputStream();
            writeChunk(chunks, "IHDR", ihdr);
            chunks.write(ancillary, 0, ancillary.length);
            writeChunk(chunks, "IDAT", data.toByteArray());
            writeChunk(chunks, "IEND", new byte[0]);
            // Allocates 8 bytes for the signature plus the chunk bytes; decoding stops at
            // position2, the end of what was written.
            writer.allocate(8 + chunks.size());
            writer.writeIntBE(0x89504E47);
            writer.writeIntBE(PNG_SIGNATURE_END);
            writer.writeBytes(chunks.toByteArray());
            return BitmapFactory.decodeByteArray(writer.getArray(), 0, writer.position2(), options);
        }

        private static void putInt(byte[] data, int offset, int value) {
            for (int i = 0; i < 4; i++) {
                data[offset + i] = (byte) (value >> (24 - i * 8));
            }
        }
    }

    /**
     * A WebP frame: rebuilt as RIFF/WEBP holding a VP8X chunk of the frame's size (with the alpha
     * flag when it has an ALPH chunk) and the frame's bitstream chunks.
     */
    static class WebpFrame extends Frame<BigEndianByteWriter> {
        byte[] data;

        @Override
        public Bitmap decode(BigEndianByteWriter writer, BitmapFactory.Options options) {
            // The alpha flag is set when the data starts with an ALPH chunk, since WebP puts alpha
            // before the bitstream.
            boolean alpha = data.length >= 4 && data[0] == 'A' && data[1] == 'L'
                    && data[2] == 'P' && data[3] == 'H';
            // The header takes 30 bytes: the RIFF tag and size (8), the WEBP and VP8X tags (8),
            // the VP8X size (4), the flags and reserved bytes (4), and width and height less one
            // (6).
            writer.allocate(30 + data.length);
            writer.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
            // The RIFF size counts from WEBP: its 4 bytes, the 18 bytes of the VP8X chunk, and the
            // frame's chunks.
            writer.writeIntLE(4 + 18 + data.length);
            writer.writeBytes("WEBPVP8X".getBytes(StandardCharsets.ISO_8859_1));
            writer.writeIntLE(10);
            // Bit 4 of the VP8X flags byte marks alpha; writeIntLE puts it in the first byte,
            // followed by three zero reserved bytes.
            writer.writeIntLE(alpha ? 0x10 : 0);
            writeUInt24(writer, width - 1);
            writeUInt24(writer, height - 1);
            writer.writeBytes(data);
            return BitmapFactory.decodeByteArray(writer.getArray(), 0, writer.position2(), options);
        }

        /**
         * Writes a 24-bit little-endian value, low byte first, as WebP stores sizes.
         */
        private static void writeUInt24(BigEndianByteWriter writer, int value) {
            writer.writeByte((byte) value);
            writer.writeByte((byte) (value >> 8));
            writer.writeByte((byte) (value >> 16));
        }
    }
}
