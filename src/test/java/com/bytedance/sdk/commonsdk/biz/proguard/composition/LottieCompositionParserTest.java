/*
 * Parses one hand-built Lottie JSON and checks the standard fields: bounds, end frame, layers,
 * precomps, fonts, characters and markers. It also checks the extra fields this parser reads:
 * asset md5 and event lists, glyph styling, timer, render config, global event and area.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.composition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.JsonReader;

import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.adsdk.lottie.model.layer.Layer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.Character;
import com.bytedance.sdk.commonsdk.biz.proguard.model.ImageAsset;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class LottieCompositionParserTest {
    /**
     * Single quotes are turned into double quotes so the JSON needs no escaping. Any apostrophe
     * inside a value would be turned as well.
     */
    private static final String JSON = ("{'v':'4.3.9','ip':0,'op':60,'fr':30,'w':100,'h':50,"
            + "'layers':[{'ty':2,'ind':1,'refId':'img_0','ip':0,'op':60},"
            + "{'ty':1,'ind':2,'sw':10,'sh':8,'sc':'#ff0000','ip':0,'op':60}],"
            + "'assets':[{'id':'img_0','w':20,'h':10,'u':'images/','p':'img.png','md5':'abc',"
            + "'ugen_v':'2','el':'click','inel':[[32,28]],'lel':[{'vid':'v1','hd':1,'x':5}],"
            + "'tc':[{'l':1,'le':2,'s':12,'c':'#ffffff','fcl':'#000000','bold':0,'f':'#00ff00',"
            + "'bs':3,'ali':'left'}]},"
            + "{'id':'comp_0','layers':[{'ty':3,'ind':7,'ip':0,'op':60}]}],"
            + "'fonts':{'list':[{'fFamily':'Roboto','fName':'Roboto-Regular','fStyle':'Regular'}]},"
            + "'chars':[{'ch':'A','size':12,'w':8,'style':'Regular','fFamily':'Roboto'}],"
            + "'markers':[{'cm':'intro','tm':5,'dr':10},{}],"
            + "'timer':{'ke':3,'id':'t1','tl':'10','inel':[5],'lel':[{'vid':'tv','hd':0}]},"
            + "'gc':{'se':1,'pc':2,'be':{'lel':[{'vid':'b'}],'lottie_back':{'hd':1}},"
            + "'ee':{'lottie_back':{'hd':0}},'cpf':{'fr':24,'el':'cp','lel':[{'vid':'c'}]}},"
            + "'dl':'folder','globalEvent':{'inel':[[1,2]],'el':'g'},"
            + "'area':{'x':'10','y':20,'w':'30','h':'40'}}").replace('\'', '"');

    @Test
    public void parsesCompositionWithExtras() throws Exception {
        LottieComposition c =
                LottieCompositionParser.parseComposition(new JsonReader(new StringReader(JSON)));

        assertEquals(100, c.getBounds().width());
        // The end frame is the out point minus 0.01: 60 − 0.01 = 59.99.
        assertEquals(59.99f, c.getEndFrame(), 0.001f);
        assertEquals(Layer.LayerType.IMAGE, c.getLayers().get(0).getLayerType());
        // "sc" "#ff0000" becomes an opaque ARGB int, 0xffff0000.
        assertEquals(0xffff0000, c.layerModelForId(2).getSolidColor());
        // An asset that carries layers is stored as a precomp under its id; ty 3 is the null layer
        // type.
        assertEquals(Layer.LayerType.NULL, c.precomps.get("comp_0").get(0).getLayerType());
        // Version 4.3.9 is older than 4.4.0, so a warning naming 4.4.0 is recorded.
        assertTrue(c.warnings.get(0).contains("4.4.0"));

        ImageAsset asset = c.getImages().get("img_0");
        assertEquals("abc", asset.md5);
        assertEquals("2", asset.ugenV);
        assertArrayEquals(new int[]{32, 28}, asset.inel[0]);
        // Each "lel" entry keeps only vid and hd; the "x":5 field is dropped from the stored
        // object.
        assertEquals("{\"vid\":\"v1\",\"hd\":1}", asset.lel.get(0).toString());
        // Glyph fields come from the "tc" entry: l becomes start, le count, c fill, fcl stroke, f
        // background, bs spacing and ali alignment.
        ImageAsset.Glyph glyph = asset.getGlyphs().get(0);
        assertEquals(1, glyph.start);
        assertEquals(2, glyph.count);
        assertEquals("#ffffff", glyph.fillColor);
        assertEquals("#000000", glyph.strokeColor);
        assertEquals("#00ff00", glyph.backgroundColor);
        assertEquals(3, glyph.spacing);
        assertEquals("left", glyph.alignment);

        assertEquals("Roboto-Regular", c.fonts.keySet().iterator().next());
        // Characters are keyed by a hash of the character, font family and style, not by the
        // character alone.
        assertEquals('A', c.characters.get(Character.hashFor('A', "Roboto", "Regular")).character);
        assertEquals(2, c.markers.size());
        // The empty marker object still produces a marker, with a null name.
        assertNull(c.markers.get(1).name);
        assertEquals("folder", c.folderName);

        assertEquals(3, c.timerInfo.ke);
        // A one-value "inel" [5] is padded with -1 to two entries.
        assertArrayEquals(new int[]{5, -1}, c.timerInfo.inel);
        assertEquals("tv", c.timerInfo.lel.getJSONObject(0).getString("vid"));

        LottieComposition.RenderConfig gc = c.renderConfig;
        assertEquals(1, gc.se);
        assertEquals(2, gc.pc);
        assertEquals(24, gc.fr);
        assertEquals("cp", gc.el);
        // The "lottie_back" object in "be" is appended to its "lel" list as an entry with vid
        // "lottie_back", after the given entry, giving length 2.
        JSONArray begin = (JSONArray) gc.be.get("lel");
        assertEquals(2, begin.length());
        assertEquals("lottie_back", begin.getJSONObject(1).getString("vid"));
        // "ee" has no "lel" of its own, so one is built from its "lottie_back" and keeps hd 0.
        assertEquals(0, ((JSONArray) gc.ee.get("lel")).getJSONObject(0).getInt("hd"));

        assertArrayEquals(new int[]{1, 2}, c.globalEvent.inel[0]);
        // Area values stay strings even when the JSON gives a number, as y 20 shows.
        assertEquals("20", c.area.y);
    }
}
