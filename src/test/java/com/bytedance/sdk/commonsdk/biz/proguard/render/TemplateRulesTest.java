/*
 * Calls the rules under rendering directly, without rendering anything. These are the layout
 * parameter builders for plain, frame and flex containers, gravity string parsing, colour and
 * linear-gradient parsing, and TemplateParser's child ordering and sub-template lookup. Only the
 * sub-template case needs the widget manager singleton initialised first.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.flexbox.FlexboxComponent;
import com.bytedance.sdk.commonsdk.biz.proguard.container.ViewGroupWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.frame.FrameWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizesAndMarginsFallBackToTheSharedMargin() {
        // A per-side margin overrides the shared margin only for that side. marginLeft "4" gives a
        // left margin of 4, and "8" fills the right margin.
        ViewGroupWidget.LayoutParams plain = new ViewGroupWidget.LayoutParams(null);
        plain.setAttribute(context, "width", "match_parent");
        plain.setAttribute(context, "height", "20");
        plain.setAttribute(context, "margin", "8");
        plain.setAttribute(context, "marginLeft", "4");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) plain.toLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(20, params.height);
        assertEquals(4, params.leftMargin);
        assertEquals(8, params.rightMargin);
        // With no width attribute the params default to WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, new ViewGroupWidget.LayoutParams(null).toLayoutParams().width);

        // Frame params follow the same fallback: margin "6" fills the left side, and marginTop "2"
        // wins for the top.
        FrameWidget.GravityLayoutParams frame = new FrameWidget.GravityLayoutParams(null);
        frame.setAttribute(context, "margin", "6");
        frame.setAttribute(context, "marginTop", "2");
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frame.toLayoutParams();
        assertEquals(6, frameParams.leftMargin);
        assertEquals(2, frameParams.topMargin);

        // Flex params take the shared margin too, 5 at the bottom. flexGrow "2" becomes 2f, and
        // alignSelf "center" becomes 2, the flexbox library's code for center.
        FlexboxComponent.FlexLayoutParams flex = new FlexboxComponent.FlexLayoutParams(null);
        flex.setAttribute(context, "margin", "5");
        flex.setAttribute(context, "flexGrow", "2");
        flex.setAttribute(context, "alignSelf", "center");
        com.google.android.flexbox.FlexboxLayout.LayoutParams flexParams =
                (com.google.android.flexbox.FlexboxLayout.LayoutParams) flex.toLayoutParams();
        assertEquals(5, flexParams.bottomMargin);
        assertEquals(2f, flexParams.getFlexGrow(), 0f);
        assertEquals(2, flexParams.getAlignSelf());
    }

    @Test
    public void gravityStrings() {
        FrameWidget.GravityLayoutParams frame = new FrameWidget.GravityLayoutParams(null);
        // Tokens are split on the bar and OR-ed. An unknown token, even next to a known one, gives
        // -1 instead of a partial gravity, and so does an empty string.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, frame.parseGravity("top|center_horizontal"));
        assertEquals(Gravity.CENTER, frame.parseGravity("center"));
        assertEquals(-1, frame.parseGravity("middle"));
        assertEquals(-1, frame.parseGravity("left|middle"));
        assertEquals(-1, frame.parseGravity(""));
    }

    @Test
    public void coloursAndGradients() {
        // "#f00" expands to full red. Eight digits put alpha first, so "#80ff0000" is 0x80FF0000.
        // In rgba, 0.5 × 255 = 127.5 becomes 0x80. A name other than "transparent", such as
        // "blue", gives black.
        assertEquals(Color.RED, ColorUtils.parseColor("#f00"));
        assertEquals(Color.GREEN, ColorUtils.parseColor("#00ff00"));
        assertEquals(0x80FF0000, ColorUtils.parseColor("#80ff0000"));
        assertEquals(0x800000FF, ColorUtils.parseColor("rgba(0,0,255,0.5)"));
        assertEquals(Color.TRANSPARENT, ColorUtils.parseColor("transparent"));
        assertEquals(Color.BLACK, ColorUtils.parseColor("blue"));
        // parseColorOrDefault returns the given default when the input does not parse as a colour.
        assertEquals(Color.WHITE, ColorUtils.parseColorOrDefault("", Color.WHITE));

        // The commas inside rgba() do not split the stop list. 90deg maps to LEFT_RIGHT, and the
        // 0% and 100% stops become positions 0 and 1.
        ColorUtils.GradientData gradient = ColorUtils.parseGradient("linear-gradient(90deg, #ffffff 0%, rgba(0, 0, 0, 0.5) 100%)");
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.orientation);
        assertArrayEquals(new int[]{Color.WHITE, 0x80000000}, gradient.colors);
        assertArrayEquals(new float[]{0f, 1f}, gradient.positions, 0f);
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, ColorUtils.parseGradient("linear-gradient(180deg, #000 0%, #fff 100%)").orientation);
        // A gradient with a single stop gives null.
        assertNull(ColorUtils.parseGradient("linear-gradient(90deg, #000 0%)"));
    }

    @Test
    public void parserKeepsChildOrderAroundDroppedAndAbsoluteChildren() throws Exception {
        // The bare number 5 is not a node and is dropped. The absolute child A is moved after B
        // and C, which keep their order.
        TemplateParser parser = new TemplateParser(new JSONObject("{\"main_template\":{\"type\":\"View\",\"children\":["
                + "5,{\"type\":\"Text\",\"id\":\"A\",\"position\":\"absolute\"},{\"type\":\"Text\",\"id\":\"B\"},{\"type\":\"Text\",\"id\":\"C\"}]}}"), null);
        assertEquals("[UGNode{id='B', name='Text'}, UGNode{id='C', name='Text'}, UGNode{id='A', name='Text'}]",
                parser.parseRoot().getChildren().toString());

        // A "Template" child whose sub-template is missing is dropped; the next ones keep their order.
        WidgetManager.getInstance().init(context, null, null);
        // Template children name entries of sub_templates by id. "${second}" is resolved against
        // the data to "y", and the entry that is not found is dropped, so X and Y remain.
        parser = new TemplateParser(new JSONObject("{\"main_template\":{\"type\":\"Template\",\"children\":["
                + "{\"id\":\"missing\"},{\"id\":\"x\"},{\"id\":\"${second}\"}]},"
                + "\"sub_templates\":{\"x\":{\"type\":\"Text\",\"id\":\"X\"},\"y\":{\"type\":\"Text\",\"id\":\"Y\"}}}"),
                new JSONObject("{\"second\":\"y\"}"));
        List<TemplateParser.TemplateNode> children = parser.parseRoot().getChildren();
        assertEquals(2, children.size());
        assertEquals("X", children.get(0).getNodeId());
        assertEquals("Y", children.get(1).getNodeId());
    }
}
