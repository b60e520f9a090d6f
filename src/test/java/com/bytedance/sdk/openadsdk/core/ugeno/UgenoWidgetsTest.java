/*
 * Renders list templates through the template engine under Robolectric and checks the RecyclerView
 * it produces. Each test parses a JSON template whose root is a RecyclerLayout with one child
 * tagged "row" and renders it. It then gives the list ListItems whose data fills that row's
 * placeholders and refreshes the engine. Finally it puts the RecyclerView into an activity and
 * idles the main looper, so layout and binding finish before anything is asserted. The first test
 * follows row activation as the list scrolls; the second checks that a row's child takes its width
 * from its item's data.
 */
package com.bytedance.sdk.openadsdk.core.ugeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateParser;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.ItemStateListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerComponent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ad templates' list, as the template engine builds it. */
@RunWith(RobolectricTestRunner.class)
public class UgenoWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listActivatesTheMostVisibleRowNearTheReferenceLine() throws Exception {
        // Each test initialises the widget manager itself, so neither relies on the other having
        // run first.
        WidgetManager.getInstance().init(context, null, null);
        // The row child's tag is what each ListItem names, and its text reads the label
        // placeholder. The fixed height of 150 gives the row size that the scroll numbers below
        // depend on.
        String template = "{\"main_template\":{\"type\":\"RecyclerLayout\",\"id\":\"list\",\"layoutType\":\"linear\","
                + "\"children\":[{\"type\":\"Text\",\"tag\":\"row\",\"text\":\"${label}\",\"height\":\"150\"}]},\"template_info\":{}}";
        TemplateEngine engine = new TemplateEngine(context);
        RecyclerComponent list = (RecyclerComponent) engine.render(new TemplateParser(new JSONObject(template), null).parseRoot());
        List<ListItem> rows = new ArrayList<>();
        for (String label : Arrays.asList("A", "B", "C", "D", "E")) {
            // Each item names the row template by its tag and supplies the label its text
            // placeholder reads.
            rows.add(new ListItem("row", new JSONObject().put("label", label)));
        }
        list.setItems(rows);
        List<String> states = new ArrayList<>();
        // Every activation change is recorded as "on" or "off" plus the row's text, so the order
        // of events can be compared as one list.
        list.setItemStateListener(new ItemStateListener() {
            public void onItemActivated(BaseWidget<View> item) { states.add("on " + ((TextView) item.getView()).getText()); }
            public void onItemDeactivated(BaseWidget<View> item) { states.add("off " + ((TextView) item.getView()).getText()); }
        });
        engine.refresh(new JSONObject());
        RecyclerView recycler = (RecyclerView) list.getView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(recycler);
        // Idling the main looper lets the posted layout pass and row binding run before the states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows of 150 px with 10 px gaps; the line sits at screen height / 2.3 (204 px of 470).
        // The top row is active on its first bind, then the row nearest the line takes over.
        assertEquals(Arrays.asList("on A", "on B"), states);
        // Scrolling by one row pitch (150 + 10 = 160 px) moves every row up one slot. B leaves the
        // line and C, now where B was, is nearest, so B is switched off before C is switched on.
        recycler.scrollBy(0, 160);
        assertEquals(Arrays.asList("on A", "on B", "off B", "on C"), states);
    }

    @Test
    public void rowWidgetsTakeTheLayoutTheirItemGives() throws Exception {
        WidgetManager.getInstance().init(context, null, null);
        // The row is a container whose Text child takes its width from the item's w field.
        String template = "{\"main_template\":{\"type\":\"RecyclerLayout\",\"id\":\"list\",\"layoutType\":\"linear\",\"children\":[{\"type\":\"View\","
                + "\"tag\":\"row\",\"children\":[{\"type\":\"Text\",\"text\":\"-\",\"width\":\"${w}\"}]}]},\"template_info\":{}}";
        TemplateEngine engine = new TemplateEngine(context);
        RecyclerComponent list = (RecyclerComponent) engine.render(new TemplateParser(new JSONObject(template), null).parseRoot());
        // A single item with w = "40", so its row is the recycler's first child.
        list.setItems(Collections.singletonList(new ListItem("row", new JSONObject().put("w", "40"))));
        engine.refresh(new JSONObject());
        RecyclerView recycler = (RecyclerView) list.getView();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(recycler);
        shadowOf(Looper.getMainLooper()).idle();
        View text = ((ViewGroup) recycler.getChildAt(0)).getChildAt(0);
        // The template width is treated as dp, so the text's layout width must equal dpToPx of 40.
        assertEquals((int) DisplayUtils.dpToPx(context, 40), text.getLayoutParams().width);
    }
}
