package com.bytedance.sdk.commonsdk.biz.proguard.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONArray;

import java.io.File;
import java.util.List;

/**
 * An image of a Lottie composition ("assets" entry with a file name "p"). An asset that carries
 * glyphs ("tc") is drawn as text; one whose file name starts with {@link #VIDEO_PREFIX} is a
 * place for a video view.
 */
public class ImageAsset {
    public static final String VIDEO_PREFIX = "videoview:";

    public final int width;
    public final int height;
    public final String id;
    public final String fileName;
    public final String folderName;
    public final String relFileName;
    public final List<Glyph> glyphs;
    public final String el;
    public final int[][] inel;
    public final JSONArray lel;
    public final String md5;
    public final String ugenV;
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String id, String fileName, String folderName,
                      String relFileName, List<Glyph> glyphs, String el, int[][] inel,
                      JSONArray lel, String md5, String ugenV) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.folderName = folderName;
        this.relFileName = relFileName;
        this.glyphs = glyphs;
        this.el = el;
        this.inel = inel;
        this.lel = lel;
        this.md5 = md5;
        this.ugenV = ugenV;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<Glyph> getGlyphs() {
        return glyphs;
    }

    /**
     * The key under which the text delegate holds this asset's text: its file name.
     */
    public String getTextKey() {
        return fileName;
    }

    public boolean isVideo() {
        return fileName != null && fileName.startsWith(VIDEO_PREFIX);
    }

    /**
     * The image embedded in the file name as a base64 data URI, else the file folderName/fileName.
     * Decoded once; null when neither gives an image.
     */
    public Bitmap loadBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
            byte[] data;
            try {
                data = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            File file = folderName == null ? new File(fileName) : new File(folderName, fileName);
            if (file.isFile()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            }
        }
        return bitmap;
    }

    /**
     * One run of text drawn by a text asset: the slice [start, start + count) of the text (negative
     * values count from its end) and how it looks. The JSON key of each field is given beside it.
     */
    public static class Glyph {
        public int start;              // "l"
        public int count;              // "le"
        public int fontSize;           // "s", in sp
        public String fillColor;       // "c"
        public String strokeColor;     // "fcl"
        public int fontStyle;          // "bold": 0 is bold
        public String backgroundColor; // "f"
        public int spacing;            // "bs", bottom margin in dp
        public String alignment;       // "ali": left, right or centre
    }
}
