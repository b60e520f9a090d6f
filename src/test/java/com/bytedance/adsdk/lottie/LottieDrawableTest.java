/*
 * Parses a small composition from JSON and draws it at half progress on a Robolectric canvas. It
 * checks that each layer type is built from its asset, that the solid follows its keyframes and
 * its parent, and that image opacity is animated. It also checks that text is split into coloured
 * ranges and that the video provider is asked for one view of the asset's size.
 */
package com.bytedance.adsdk.lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.JsonReader;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.commonsdk.biz.proguard.composition.LottieCompositionParser;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.EmptyLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.ImageLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.ShapeLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.TextLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.layer.VideoLayer;
import com.bytedance.sdk.commonsdk.biz.proguard.model.TextDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LottieDrawableTest {
    /**
     * Written with single quotes and turned into JSON by the replace below: 31 frames at 30 fps on
     * a 100x100 canvas, three assets and five layers.
     */
    private static final String JSON = ("{'v':'5.7.1','ip':0,'op':31,'fr':30,'w':100,'h':100,"
            + "'assets':[{'id':'video','w':30,'h':20,'p':'videoview:main'},"
            + "{'id':'text','w':40,'h':10,'p':'title','tc':[{'l':0,'le':3,'s':10,'c':'#ff0000'},"
            + "{'l':-2,'le':2,'s':10,'c':'#00ff00'}]},"
            + "{'id':'img','w':4,'h':4,'p':'img.png'}],"
            + "'layers':[{'ty':2,'ind':1,'refId':'video','ip':0,'op':31},"
            + "{'ty':2,'ind':2,'refId':'text','ip':0,'op':31},"
            + "{'ty':2,'ind':3,'refId':'img','ip':0,'op':31,'ks':{'p':{'a':0,'k':[10,10,0]},"
            + "'o':{'a':1,'k':[{'t':0,'s':[0]},{'t':30,'s':[100]}]}}},"
            + "{'ty':1,'ind':4,'parent':5,'sw':20,'sh':10,'sc':'#0000ff','ip':0,'op':31,"
            + "'ks':{'p':{'a':1,'k':[{'t':0,'s':[0,0]},{'t':20,'s':[40,60]}]}}},"
            + "{'ty':3,'ind':5,'ip':0,'op':31,'ks':{'p':{'a':0,'k':[5,5]}}}]}")
            .replace('\'', '"');

    @Test
    public void drawsEachLayerOfParsedComposition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LottieComposition composition =
                LottieCompositionParser.parseComposition(new JsonReader(new StringReader(JSON)));
        LottieDrawable drawable = new LottieDrawable(context);
        drawable.setComposition(composition);

        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.YELLOW);
        // The yellow 4x4 bitmap is supplied under the asset id img.
        drawable.updateBitmap("img", image);
        TextDelegate texts = new TextDelegate();
        // Replaces the text of the asset whose p is title with Hello, which the asset's tc ranges
        // then split.
        texts.setText("title", "Hello");
        drawable.setTextDelegate(texts);
        List<String> videoKeys = new ArrayList<>();
        List<Integer> videoSizes = new ArrayList<>();
        // Records each key it is asked for and returns a view that records its laid-out size when
        // drawn instead of painting.
        drawable.setVideoProvider((key, params) -> {
            videoKeys.add(key);
            return new View(context) {
                @Override
                public void draw(Canvas canvas) {
                    videoSizes.add(getWidth());
                    videoSizes.add(getHeight());
                }
            };
        });

        // One layer per JSON entry, in order: ty 2 becomes a video, text or image layer by its
        // asset, ty 1 becomes a shape layer for the solid, and ty 3 becomes an empty layer.
        assertTrue(drawable.layers.get(0) instanceof VideoLayer);
        assertTrue(drawable.layers.get(1) instanceof TextLayer);
        // The exact class is compared here, so a layer of any subclass of ImageLayer would not
        // pass.
        assertEquals(ImageLayer.class, drawable.layers.get(2).getClass());
        assertTrue(drawable.layers.get(3) instanceof ShapeLayer);
        assertTrue(drawable.layers.get(4) instanceof EmptyLayer);

        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        drawable.setBounds(0, 0, 100, 100);
        // Progress 0.5 of 31 frames is frame 15.5, the frame the expectations below are worked out
        // for.
        drawable.setProgress(0.5f);
        drawable.draw(canvas);

        // Drawn from the bottom layer up: the solid moved by its keyframes (frame 15.5 of 20
        // towards 40,60) and its parent (5,5), then the image at its opacity at frame 15.5.
        ShadowCanvas shadow = shadowOf(canvas);
        RectF solid = new RectF();
        shadow.getDrawnPath(0).computeBounds(solid, true);
        assertEquals(35.99f, solid.left, 0.01f);
        assertEquals(51.485f, solid.top, 0.01f);
        // The size is sw by sh (20 by 10), unscaled, since the solid's transform has no scale.
        assertEquals(20f, solid.width(), 0.01f);
        assertEquals(10f, solid.height(), 0.01f);
        // Blue comes from the solid's sc #0000ff.
        assertEquals(Color.BLUE, shadow.getDrawnPathPaint(0).getColor());
        // The yellow 4x4 bitmap (0xffffff00) is drawn whole from its own bounds; endsWith means it
        // was the last drawing on the canvas.
        assertTrue(shadow.getDescription().endsWith(
                "Bitmap (4, 4) erased with 0xffffff00 at (0,0) with height=4 and width=4 taken from Rect(0, 0 - 4, 4)"));
        // Opacity goes from 0 at frame 0 to 100 at frame 30, so frame 15.5 gives 15.5/30 ≈ 51.7%,
        // and 0.517 × 255 ≈ 131.8 rounds to 132.
        assertEquals(132, ((ImageLayer) drawable.layers.get(2)).paint.getAlpha());

        TextLayer text = (TextLayer) drawable.layers.get(1);
        // The range l 0, le 3 of Hello is Hel; the range l -2, le 2 counts from the end, 5 - 2 =
        // 3, giving lo in green.
        assertEquals("Hel", text.textViews.get(0).getText().toString());
        assertEquals("lo", text.textViews.get(1).getText().toString());
        assertEquals(Color.GREEN, text.textViews.get(1).getCurrentTextColor());

        // The provider is asked once, with the text of p up to and including its colon.
        assertEquals(List.of("videoview:"), videoKeys);
        // The view's size is the video asset's w 30 and h 20.
        assertEquals(List.of(30, 20), videoSizes);
    }
}
