/*
 * Builds a LottieComposition from Lottie animation JSON in a single forward pass over an android
 * JsonReader. parseComposition reads the root object and hands each known key to a helper. Each
 * helper must consume exactly that key's value, so the reader stays in step for the next key.
 * Results collect in local lists, maps and config objects, and only after the root object closes
 * are they passed to composition.init together with pixel bounds scaled by Utils.getScale. The
 * helpers for area, timer, globalEvent, gc and cpf catch and print their exceptions instead of
 * throwing them, while the rest pass IOException up to the caller.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.composition;

import android.graphics.Rect;
import android.util.JsonReader;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.LottieComposition.Area;
import com.bytedance.adsdk.lottie.LottieComposition.GlobalEvent;
import com.bytedance.adsdk.lottie.LottieComposition.RenderConfig;
import com.bytedance.adsdk.lottie.LottieComposition.TimerInfo;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset.Glyph;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Character;
import com.bytedance.sdk.commonsdk.biz.proguard.model.FontFamily;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Marker;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; every method is static and writes only to the reader position and to the
 * containers or config objects passed in.
 */
public class LottieCompositionParser {

    /**
     * Reads an array of marker objects and appends one Marker per element in array order. An
     * element without "cm", "tm" or "dr" is still added, with a null name or 0 frames.
     */
    public static void parseMarkers(JsonReader reader, List<Marker> markers) throws IOException {
        String commentName = null;
        float startFrame = 0;
        float durationFrames = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            // Resetting for each element stops values from the previous marker leaking into one
            // that omits a key.
            commentName = null;
            startFrame = 0;
            durationFrames = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "cm":
                        commentName = reader.nextString();
                        break;
                    case "tm":
                        startFrame = (float) reader.nextDouble();
                        break;
                    case "dr":
                        durationFrames = (float) reader.nextDouble();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            markers.add(new Marker(commentName, startFrame, durationFrames));
        }
        reader.endArray();
    }

    /**
     * Root keys may come in any order because each one is stored in a local and combined only
     * after endObject. The composition object is created first so LayerParser and CharacterParser
     * receive it while layers, assets and chars are read, before init runs.
     */
    public static LottieComposition parseComposition(JsonReader reader)
            throws IOException {
        // Read once; it is applied only to width and height at the end, so frame values are never
        // scaled.
        float scale = Utils.getScale();
        // Passed to isAtLeastVersion in the order majorVer, minVer, maxVer, which gives the 4.4.0
        // shown in the warning text.
        int minVer = 4;
        int majorVer = 4;
        int maxVer = 0;

        float startFrame = 0;
        float endFrame = 0;
        int width = 0;
        int height = 0;
        float frameRate = 0;

        LongSparseArray<Layer> layerMap = new LongSparseArray<>();
        List<Layer> layers = new ArrayList<>();
        Map<String, List<Layer>> preComps = new HashMap<>();
        Map<String, ImageAsset> images = new HashMap<>();
        Map<String, FontFamily> fonts = new HashMap<>();
        List<Marker> markers = new ArrayList<>();
        SparseArray<Character> characters = new SparseArray<>();

        TimerInfo timerInfo = new TimerInfo();
        RenderConfig renderConfig = new RenderConfig();
        String folderName = null;
        GlobalEvent globalEvent = new GlobalEvent();
        Area areaInfo = new Area();

        LottieComposition composition = new LottieComposition();

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "v":
                    String version = reader.nextString();
                    String[] versions = version.split("\\.");
                    if (!Utils.isAtLeastVersion(Integer.parseInt(versions[0]),
                            Integer.parseInt(versions[1]),
                            Integer.parseInt(versions[2]),
                            majorVer,
                            minVer,
                            maxVer)) {
                        // An older version only adds a warning; parsing of the remaining keys goes
                        // on.
                        composition.addWarning("Lottie only supports bodymovin >= " +
                                majorVer + "." + minVer + "." + maxVer);
                    }
                    break;
                case "ip":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "op":
                    // Subtracting 0.01 puts the end frame just below the "op" value, so op 60
                    // gives 59.99.
                    endFrame = (float) reader.nextDouble() - 0.01f;
                    break;
                case "fr":
                    frameRate = (float) reader.nextDouble();
                    break;
                case "w":
                    width = reader.nextInt();
                    break;
                case "h":
                    height = reader.nextInt();
                    break;
                case "layers":
                    // Fills both containers: the list keeps file order and the map gives lookup by
                    // layer id.
                    parseLayers(reader, composition, layers, layerMap);
                    break;
                case "assets":
                    // Each asset lands in exactly one of preComps or images, depending on whether
                    // it names a file.
                    parseAssets(reader, composition, preComps, images);
                    break;
                case "fonts":
                    parseFonts(reader, fonts);
                    break;
                case "chars":
                    parseChars(reader, composition, characters);
                    break;
                case "timer": //解析timer字段，赋值给timerInfo
                    parseTimer(reader, timerInfo);
                    break;
                case "gc": //解析gc字段，赋值给renderConfig
                    parseGlobalConfig(reader, renderConfig);
                    break;
                case "markers":
                    parseMarkers(reader, markers);
                    break;
                case "dl":
                    folderName = reader.nextString();
                    break;
                case "globalEvent":
                    parseGlobalEvent(reader, globalEvent);
                    break;
                case "area":
                    parseArea(reader, areaInfo);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Keys that never appeared keep their defaults: size 0, frame rate 0, empty collections
        // and a null folderName.
        reader.endObject();

        // The int cast truncates, so width 375 at scale 1.5 gives 562.5, stored as 562.
        int width1 = (int) (width * scale);
        int height1 = (int) (height * scale);

        // The rect starts at the origin. The collections passed here are the same instances the
        // helpers filled above.
        composition.init(new Rect(0,0,width1,height1),startFrame, endFrame, frameRate, layers, layerMap, preComps, images, characters, fonts,markers, timerInfo, folderName, renderConfig,globalEvent,areaInfo);
        return composition;
    }

    /**
     * 对 lottieComposition 中的 area 字段的解析
     */
    public static void parseArea(JsonReader reader, Area areaInfo) {
        // All four values are kept as strings, and unknown keys are skipped. An exception is
        // printed and swallowed, so fields set before it remain and parseComposition goes on to
        // its next key.
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "x":
                        areaInfo.x = reader.nextString();
                        break;
                    case "y":
                        areaInfo.y = reader.nextString();
                        break;
                    case "w":
                        areaInfo.w = reader.nextString();
                        break;
                    case "h":
                        areaInfo.h = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }

            reader.endObject();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 对 lottieComposition 中的 timer 字段的解析
     */
    public static void parseTimer(JsonReader reader, TimerInfo timerInfo) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "ke":
                        timerInfo.ke = reader.nextInt();
                        break;
                    case "id":
                        timerInfo.id = reader.nextString();
                        break;
                    case "tl":
                        timerInfo.tl = reader.nextString();
                        break;
                    case "at":
                        timerInfo.at = reader.nextString();
                        break;
                    case "inel":
                        // Both slots start at -1 and the array is attached before reading, so [7]
                        // gives {7, -1}, [] gives {-1, -1}, and even a failed read leaves the
                        // array set on timerInfo.
                        int[] nums = {-1, -1};
                        timerInfo.inel = nums;
                        reader.beginArray();
                        int i = 0;
                        // The loop runs exactly twice and consumes at most two values. With a
                        // third element, endArray throws, and the catch below ends timer parsing
                        // with later keys unread.
                        while (i < 2) {
                            if (reader.hasNext()) {
                                nums[i] = reader.nextInt();
                            }
                            i++;
                        }
                        reader.endArray();
                        break;
                    case "el":
                        timerInfo.el = reader.nextString();
                        break;
                    case "lel":
                        // Becomes a JSONArray holding only the vid and hd of each element; see
                        // parseJsonArray.
                        timerInfo.lel = parseJsonArray(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对 lottieComposition 中的 globalEvent 字段的解析
     */
    public static void parseGlobalEvent(JsonReader reader, GlobalEvent globalEvent) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "inel":
                        // Only the first inner pair is read: [] keeps {{-1,-1}}, [[32]] gives
                        // {{32,-1}}, and [[32,28]] gives {{32,28}}. A second inner array is not
                        // consumed, so the outer endArray throws and the catch ends globalEvent
                        // parsing.
                        int[][] nums = {{-1, -1}};
                        globalEvent.inel = nums;
                        reader.beginArray();
                        //解析"inel":[[32,28]]
                        if (reader.hasNext()) {
                            reader.beginArray();
                            for (int i = 0; i < 2; i++) {
                                if (reader.hasNext()) {
                                    nums[0][i] = reader.nextInt();
                                }
                            }

                            reader.endArray();
                        }

                        reader.endArray();
                        break;
                    case "el":
                        globalEvent.el = reader.nextString();
                        break;
                    case "lel":
                        globalEvent.lel = parseJsonArray(reader);
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each Character is stored under its own hashCode, so a later character with an equal hash
     * code replaces the earlier one in the array.
     */
    public static void parseChars(
            JsonReader reader,
            LottieComposition composition,
            SparseArray<Character> characters) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            Character character = CharacterParser.parse(reader, composition);
            characters.put(character.hashCode(), character);
        }
        reader.endArray();
    }

    /**
     * 对 lottieComposition 中的 gc 字段的解析
     */
    public static void parseGlobalConfig(JsonReader reader, RenderConfig renderConfig) {
        // Any exception, including IOException from parseExtras, is printed here, and fields
        // assigned before it stay on renderConfig.
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                byte index = -1;
                // Each case label is the String.hashCode of the name it tests, for example "be" =
                // 98*31+101 = 3139 and "cpf" = 98713. The equals check inside rejects other names
                // that share a hash, leaving index at -1.
                switch (name.hashCode()) {
                    case 3139:
                        if (name.equals("be")) {
                            index = 1;
                        }
                        break;
                    case 3232:
                        if (name.equals("ee")) {
                            index = 2;
                        }
                        break;
                    // This case has no break, so "pc" goes on into the "se" test; that equals
                    // check fails for "pc", so index stays 3.
                    case 3571:
                        if (name.equals("pc")) {
                            index = 3;
                        }
                    case 3666:
                        if (name.equals("se")) {
                            index = 0;
                        }
                        break;
                    case 98713:
                        if (name.equals("cpf")) {
                            index = 4;
                        }
                }
                // Index -1 covers every unrecognised name, and skipValue consumes its value so the
                // next nextName call still lines up.
                switch (index) {
                    case 0:
                        renderConfig.se = reader.nextInt();
                        break;
                    case 1:
                        renderConfig.be = parseExtras(reader);
                        break;
                    case 2:
                        renderConfig.ee = parseExtras(reader);
                        break;
                    case 3:
                        renderConfig.pc = reader.nextInt();
                        break;
                    case 4:
                        // The cpf object's fields go straight onto the same renderConfig rather
                        // than into a nested object.
                        parseCpfSettings(reader, renderConfig);
                        break;
                    default:
                        reader.skipValue();
                }
            }

            reader.endObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layers are added to the list in file order and keyed by getId in the map. A repeated id
     * replaces the earlier map entry, while the list keeps both layers.
     */
    public static void parseLayers(
            JsonReader reader,
            LottieComposition composition,
            List<Layer> layers,
            LongSparseArray<Layer> layerMap) throws IOException {
        int imageLayers = 0;
        reader.beginArray();
        while (reader.hasNext()) {
            Layer layer = LayerParser.parse(reader, composition);
            if (layer.getLayerType() == Layer.LayerType.IMAGE) {
                imageLayers++;
            }
            layers.add(layer);
            layerMap.put(layer.getId(), layer);

            // The check runs after every layer, so once the fifth image layer is seen, each later
            // layer of any type logs the warning again.
            if (imageLayers > 4) {
                Logger.warning("You have " + imageLayers + " images. Lottie should primarily be " +
                        "used with shapes. If you are using Adobe Illustrator, convert the Illustrator layers" +
                        " to shape layers.");
            }
        }
        reader.endArray();
    }


    /**
     * Each array element is one asset object. A fresh layer list and map are made per element, so
     * precomps never share a list.
     */
    public static void parseAssets(
            JsonReader reader,
            LottieComposition composition,
            Map<String, List<Layer>> preComps,
            Map<String, ImageAsset> images) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            List<Layer> layers1 = new ArrayList<>();
            LongSparseArray<Layer> layerMap = new LongSparseArray<>();

            reader.beginObject();

            // Every field is reset for each asset; absent keys stay null or 0 in the resulting
            // ImageAsset.
            String id = null;
            String imageFileName = null;
            String folderName = null;
            int width = 0;
            int height = 0;
            String relFileName = null;
            List<Glyph> charList = null;
            String extraQueryParam = null;
            int[][] insetLink = null;
            JSONArray lelArray = null;
            String md5 = null;
            String uger_v = null;

            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "u"://folderName
                        folderName = reader.nextString();
                        break;
                    case "w":
                        width = reader.nextInt();
                        break;
                    case "h":
                        height = reader.nextInt();
                        break;
                    case "layers":
                        reader.beginArray();
                        while (reader.hasNext()) {
                            Layer layer = LayerParser.parse(reader, composition);
                            layerMap.put(layer.getId(), layer);
                            layers1.add(layer);
                        }
                        reader.endArray();
                        break;
                    case "id":
                        id = reader.nextString();
                        break;
                    case "p"://fileName
                        imageFileName = reader.nextString(); //文件名
                        break;
                    case "ugen_v":
                        uger_v = reader.nextString();
                        break;
                    case "el":
                        extraQueryParam = reader.nextString();
                        break;
                    case "inel":
                        // The same single-pair reading as globalEvent's inel, but the default
                        // exists only when the key is present; otherwise insetLink stays null.
                        insetLink = new int[][]{{-1, -1}};
                        reader.beginArray();
                        //解析"inel":[[32,28]]
                        if (reader.hasNext()) {
                            reader.beginArray();
                            for (int i = 0; i < 2; i++) {
                                if (reader.hasNext()) {
                                    insetLink[0][i] = reader.nextInt();
                                }
                            }
                            reader.endArray();
                        }
                        reader.endArray();
                        break;
                    case "lel":
                        lelArray = parseJsonArray(reader);
                        break;
                    case "rel":
                        relFileName = reader.nextString();
                        break;
                    case "md5":
                        md5 = reader.nextString();
                        break;
                    // tc 表示的是文字信息
                    case "tc":
                        // parseCharacterList works inside an array it does not open or close, so
                        // the brackets are consumed here around the call.
                        reader.beginArray();
                        charList = parseCharacterList(reader);
                        reader.endArray();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            // Only read images, pre-comps have layers defined
            if (imageFileName != null) {

                ImageAsset image = new ImageAsset(width, height, id, imageFileName, folderName, relFileName, charList, extraQueryParam, insetLink, lelArray, md5,uger_v);
                images.put(image.getId(), image);
            } else {
                // A repeated id replaces the earlier precomp's layer list.
                preComps.put(id, layers1);
            }
        }
        reader.endArray();
    }

    /**
     * Only the "list" array is read. Fonts are keyed by getName, so a later font with the same
     * name replaces the earlier one.
     */
    public static void parseFonts(
            JsonReader reader,
            Map<String, FontFamily> fonts) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "list":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FontFamily font = FontParser.parse(reader);
                        fonts.put(font.getName(), font);
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * The caller must already be inside the array; this reads glyph objects until the array's end
     * without consuming it. A Glyph is added before its keys are read, so absent keys keep Glyph's
     * defaults. On any exception it returns null instead of a partial list.
     */
    public static List<Glyph> parseCharacterList(JsonReader reader) {
        List<Glyph> glyphList = null;
        try {
            glyphList = new ArrayList<>();
            while (reader.hasNext()) {
                Glyph glyph = new Glyph();
                glyphList.add(glyph);
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "l":
                            glyph.start = reader.nextInt();
                            break;
                        case "le":
                            glyph.count = reader.nextInt();
                            break;
                        case "s":
                            glyph.fontSize = reader.nextInt();
                            break;
                        case "c":
                            glyph.fillColor = reader.nextString();
                            break;
                        case "fcl":
                            glyph.strokeColor = reader.nextString();
                            break;
                        case "bold":
                            glyph.fontStyle = reader.nextInt();
                            break;
                        case "f":
                            glyph.backgroundColor = reader.nextString();
                            break;
                        case "bs":
                            glyph.spacing = reader.nextInt();
                            break;
                        case "ali":
                            glyph.alignment = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
            glyphList = null;
        }
        return glyphList;
    }


    /**
     * Keeps only "vid" as a string and "hd" as an int from each element and skips other keys, so
     * [{"vid":"a","hd":1,"x":2}] becomes [{"vid":"a","hd":1}]. It always returns an array, never
     * null. If reading fails partway, the objects read so far are returned, including a partly
     * filled last one.
     */
    public static JSONArray parseJsonArray(JsonReader reader) {
        JSONArray vidArray = new JSONArray();
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                JSONObject vidJo = new JSONObject();
                // The object is added before it is filled, which is why a failure mid-object still
                // leaves it in the result.
                vidArray.put(vidJo);

                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "vid":
                            try {
                                vidJo.put("vid", reader.nextString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "hd":
                            try {
                                vidJo.put("hd", reader.nextInt());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {

            e.printStackTrace();
        }

        return vidArray;
    }

    /**
     * Uses the same hash-then-equals lookup, for example "el" = 101*31+108 = 3239. None of these
     * cases break, so "el" runs on into the "fr" and "lel" equals tests; they fail and index stays
     * 1.
     */
    public static void parseCpfSettings(JsonReader reader, RenderConfig config) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                byte index = -1;
                switch (name.hashCode()) {
                    case 3239:
                        if (name.equals("el")) {
                            index = 1;
                        }
                    case 3276:
                        if (name.equals("fr")) {
                            index = 0;
                        }
                    case 107027:
                        if (name.equals("lel")) {
                            index = 2;
                        }
                }

                switch (index) {
                    case 0:
                        config.fr = reader.nextInt();
                        break;
                    case 1:
                        config.el = reader.nextString();
                        break;
                    case 2:
                        config.lel = parseJsonArray(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }

            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike its sibling helpers, this one lets IOException reach the caller. It gathers "lel" and
     * "lottie_back" into a map and then merges them into a single "lel" array.
     */
    public static Map<String, Object> parseExtras(JsonReader reader) throws IOException {
        HashMap<String, Object> extras = new HashMap<>();
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            byte index = -1;
            switch (name) {
                case "lel":
                    index = 1;
                    break;
                case "lottie_back":
                    index = 0;
                    break;
            }

            switch (index) {
                case 0:
                    // Stored in the map before reading, so even an empty lottie_back object is
                    // merged at the end.
                    JSONObject lottieBack = new JSONObject();
                    extras.put("lottie_back", lottieBack);
                    reader.beginObject();

                    while (reader.hasNext()) {
                        String name2 = reader.nextName();
                        byte innerIndex = -1;
                        // "hd" hashes to 104*31+100 = 3324; every other key is skipped.
                        switch (name2.hashCode()) {
                            case 3324:
                                if (name2.equals("hd")) {
                                    innerIndex = 0;
                                }
                                break;
                        }

                        switch (innerIndex) {
                            case 0:
                                try {
                                    // A present hd sets both hd and the fixed vid "lottie_back".
                                    // An object with no hd stays empty, yet it is still appended
                                    // below.
                                    lottieBack.putOpt("hd", reader.nextInt());
                                    lottieBack.putOpt("vid", "lottie_back");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                reader.skipValue();
                        }
                    }

                    reader.endObject();
                    break;
                case 1:
                    extras.put("lel", parseJsonArray(reader));
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();
        // lottie_back is appended to the end of the "lel" array
        Object lottieBackObj = extras.remove("lottie_back");
        if (lottieBackObj instanceof JSONObject) {
            Object lelObj = extras.get("lel");
            if (lelObj instanceof JSONArray) {
                ((JSONArray)lelObj).put(lottieBackObj);
            } else {
                JSONArray lotiefull = new JSONArray();
                lotiefull.put(lottieBackObj);
                extras.put("lel", lotiefull);
            }
        }

        // The map holds at most the single key "lel" and is empty when neither key appeared.
        return extras;
    }
}
