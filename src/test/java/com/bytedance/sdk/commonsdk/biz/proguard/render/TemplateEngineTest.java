/*
 * Renders JSON templates through TemplateEngine under Robolectric and inspects the Android views
 * that come out. Each test builds its own engine and renders a template whose ${...} expressions
 * are evaluated against a data object. The setup method gives the widget manager singleton the
 * application context before every test. The tests cover both top-level template shapes,
 * refreshing a rendered tree with new data, how each widget type maps its attributes, the Swiper's
 * per-item pages and page effects, and the recycler list's rows, touch handler, node callbacks and
 * appends.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.adsdk.ugeno.flexbox.FlexboxLayout;
import com.bytedance.adsdk.ugeno.swiper.Swiper;
import com.bytedance.adsdk.ugeno.widget.dislike.DislikeView;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.adsdk.ugeno.widget.progressbar.UGProgressBar;
import com.bytedance.adsdk.ugeno.widget.scroll.UGScrollView;
import com.bytedance.adsdk.ugeno.widget.text.RichTextView;
import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.WidgetManager;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem;
import com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerComponent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateEngineTest {
    private static final String ICON = "local://abc_btn_check_to_on_mtrl_000";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test, so the singleton holds the application context whenever a
        // template is rendered; both other arguments are null.
        WidgetManager.getInstance().init(context, null, null);
    }

    /**
     * Finds a widget by its template id under root and reads its view as a TextView. A missing id
     * or a non-text view throws an exception instead of failing an assertion.
     */
    private static String text(BaseWidget root, String id) {
        return ((TextView) root.findById(id).getView()).getText().toString();
    }

    /**
     * Measures and lays the view out at exactly 480 by 800 px. A RecyclerView binds rows only
     * during a layout pass, so without this call its child count stays 0.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void rendersBothTemplateFormsWithDataAndRefreshes() throws Exception {
        // The price text is an arithmetic expression and its visibility a ternary. With price 4 it
        // shows "8" and stays visible; with price 0 the ternary picks 'gone'.
        String body = "{\"type\":\"View\",\"id\":\"card\",\"flexDirection\":\"column\",\"children\":["
                + "{\"type\":\"Text\",\"id\":\"title\",\"text\":\"${title}\"},"
                + "{\"type\":\"Text\",\"id\":\"price\",\"text\":\"${price * 2}\",\"visibility\":\"${price > 0 ? 'visible' : 'gone'}\"}]}";
        TemplateEngine engine = new TemplateEngine(context);
        // The "body"/"meta" form wraps the tree in an extra root with id "virtualNode", so the
        // template's own root "card" is reached through findById.
        BaseWidget root = engine.renderWithData(new JSONObject("{\"body\":" + body + ",\"meta\":{}}"),
                new JSONObject("{\"title\":\"Hi\",\"price\":4}"), null);
        assertEquals("virtualNode", root.getId());
        assertEquals("Hi", text(root, "title"));
        assertEquals("8", text(root, "price"));
        FlexboxLayout card = (FlexboxLayout) root.findById("card").getView();
        // The flexDirection value "column" arrives as the flexbox library's code 2 for column.
        assertEquals(2, card.getFlexDirection());

        // Refresh re-evaluates the expressions on the tree already built, so the same root's views
        // now show the new values.
        engine.refresh(new JSONObject("{\"title\":\"Bye\",\"price\":0}"));
        assertEquals("Bye", text(root, "title"));
        assertEquals(View.GONE, root.findById("price").getView().getVisibility());

        // The "main_template"/"template_info" form returns the template root "card" itself, and
        // the engine keeps template_info's sdk_version on its templateTree.
        TemplateEngine other = new TemplateEngine(context);
        BaseWidget main = other.renderWithData(new JSONObject("{\"main_template\":" + body
                + ",\"template_info\":{\"sdk_version\":\"5.1\"}}"), new JSONObject("{\"title\":\"Main\",\"price\":1}"), null);
        assertEquals("card", main.getId());
        assertEquals("Main", text(main, "title"));
        assertEquals("5.1", other.templateTree.getSdkVersion());
    }

    @Test
    public void createsEachLeafAndContainerWidget() throws Exception {
        // One FrameLayout holds a ScrollView container and one node of each leaf type. There are
        // no ${} expressions, so an empty data object is enough.
        String template = "{\"main_template\":{\"type\":\"FrameLayout\",\"id\":\"frame\",\"children\":["
                + "{\"type\":\"ScrollView\",\"id\":\"scroll\",\"layoutGravity\":\"bottom|right\",\"margin\":\"4\",\"children\":[{\"type\":\"View\",\"id\":\"box\"}]},"
                + "{\"type\":\"Text\",\"id\":\"text\",\"text\":\"Go\",\"textColor\":\"#ff0000\",\"image\":\"" + ICON + "\"},"
                + "{\"type\":\"RichText\",\"id\":\"rich\",\"text\":\"<b>Bold</b> text\",\"textSize\":\"12\"},"
                + "{\"type\":\"Image\",\"id\":\"image\",\"src\":\"" + ICON + "\",\"borderRadius\":\"4\"},"
                + "{\"type\":\"ProgressBar\",\"id\":\"bar\",\"progress\":\"40\",\"text\":\"40%\",\"textSize\":\"10\"},"
                + "{\"type\":\"Dislike\",\"id\":\"dislike\",\"dislikeColor\":\"#ffffff\",\"dislikeWidth\":\"2\"},"
                + "{\"type\":\"SkipButton\",\"id\":\"skip\"}]},\"template_info\":{}}";
        BaseWidget root = new TemplateEngine(context).renderWithData(new JSONObject(template), new JSONObject(), null);
        assertTrue(root.getView() instanceof UGFrameLayout);
        View scroll = root.findById("scroll").getView();
        assertTrue(scroll instanceof UGScrollView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scroll.getLayoutParams();
        // "bottom|right" is split on the bar and the parts are OR-ed. The shared margin "4"
        // reaches leftMargin as 4.
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(4, params.leftMargin);
        // A "View" node is backed by a FlexboxLayout, here the ScrollView's only child.
        assertTrue(((UGScrollView) scroll).getChildAt(0) instanceof FlexboxLayout);
        TextView text = (TextView) root.findById("text").getView();
        assertEquals("Go", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        // Index 0 of the compound drawables is the left one, so the image attribute places the
        // icon there.
        assertNotNull(text.getCompoundDrawables()[0]);
        // The RichText widget parses its text as HTML, so the <b> tags do not appear in the plain
        // text.
        assertEquals("Bold text", ((RichTextView) root.findById("rich").getView()).getText().toString());
        assertNotNull(((RoundImageView) root.findById("image").getView()).getDrawable());
        UGProgressBar bar = (UGProgressBar) root.findById("bar").getView();
        assertEquals(40f, bar.getProgress(), 0f);
        // For a textSize of "10" the bar reports 10.5, so it does not store the raw value.
        assertEquals(10.5f, bar.getTextSize(), 0f);
        DislikeView dislike = (DislikeView) root.findById("dislike").getView();
        assertEquals(Color.WHITE, dislike.getDislikeColor());
        assertEquals(2, dislike.getDislikeWidth());
        // The SkipButton node gives no text attribute, yet the widget shows this built-in label.
        assertEquals("跳过", text(root, "skip"));
    }

    @Test
    public void swiperRendersAPagePerItemWithItsEffect() throws Exception {
        // dataList binds the items array. The single child template is repeated once per element,
        // and ${name} is evaluated against that element.
        String template = "{\"main_template\":{\"type\":\"Swiper\",\"id\":\"swiper\",\"dataList\":\"${items}\","
                + "\"effect\":\"cube\",\"speed\":\"1000\",\"children\":[{\"type\":\"Text\",\"id\":\"page\",\"text\":\"${name}\"}]},\"template_info\":{}}";
        BaseWidget root = new TemplateEngine(context).renderWithData(new JSONObject(template),
                new JSONObject("{\"items\":[{\"name\":\"A\"},{\"name\":\"B\"},{\"name\":\"C\"}]}"), null);
        Swiper swiper = (Swiper) root.getView();
        assertEquals(3, swiper.getItemCount());
        // The pager fills its pages only once it is in a window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(swiper);
        shadowOf(Looper.getMainLooper()).idle();
        // The child at index 1 holds the second item, "B".
        TextView second = (TextView) swiper.getPager().getChildAt(1);
        assertEquals("B", second.getText().toString());
        // The cube effect turns the page to the right of the current one by -90 degrees.
        assertEquals(-90f, second.getRotationX(), 0.01f);
        // The rotate effect turns that page about Y; the scale effect shrinks and fades it.
        ViewPager pager = swiper.getPager();
        swiper.setEffect("rotate");
        // beginFakeDrag followed by fakeDragBy(0) makes the pager run its page transformer again
        // without moving. The effect set just before is then applied to the same page at the same
        // offset.
        pager.beginFakeDrag();
        pager.fakeDragBy(0);
        assertEquals(90f, second.getRotationY(), 0.01f);
        swiper.setEffect("scale");
        pager.fakeDragBy(0);
        // The scale effect leaves the neighbouring page at scale 0.8 and alpha 0.5.
        assertEquals(0.8f, second.getScaleX(), 0.01f);
        assertEquals(0.5f, second.getAlpha(), 0.01f);
        pager.endFakeDrag();
        // Advances the main looper by 1000 ms, the same figure as the speed attribute, so pending
        // pager work runs before the current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, swiper.getPager().getCurrentItem());
    }

    @Test
    public void listRendersRowsFromTheirTemplateAndAppends() throws Exception {
        // The row node has a tag instead of an id. ListItem's first argument "row" names that tag
        // for each row.
        String template = "{\"main_template\":{\"type\":\"RecyclerLayout\",\"id\":\"list\",\"layoutType\":\"linear\","
                + "\"children\":[{\"type\":\"Text\",\"tag\":\"row\",\"text\":\"${label}\",\"height\":\"40\"}]},\"template_info\":{}}";
        TemplateEngine engine = new TemplateEngine(context);
        final List<String> touched = new ArrayList<>();
        // Records the text of whichever row widget receives a touch.
        engine.setEventHandler(new TouchHandler() {
            @Override
            public void onTouch(BaseWidget view, MotionEvent event) {
                touched.add(((TextView) view.getView()).getText().toString());
            }
        });
        final List<String> created = new ArrayList<>();
        // Records node names as nodes are created. A "destroyed" marker would show up in the
        // assertion below if any node were torn down.
        engine.setViewCallback(new NodeListener() {
            @Override
            public void onNodeCreated(TemplateParser.TemplateNode node) {
                created.add(node.getNodeName());
            }

            @Override
            public void onNodeDestroyed(TemplateParser.TemplateNode node) {
                created.add("destroyed");
            }
        });
        // Takes the lower-level path. TemplateParser builds the node tree with no data, render
        // builds widgets from its root, and the cast shows that RecyclerLayout maps to
        // RecyclerComponent.
        RecyclerComponent list = (RecyclerComponent) engine.render(new TemplateParser(new JSONObject(template), null).parseRoot());
        list.setItems(new ArrayList<>(Arrays.asList(new ListItem("row", new JSONObject("{\"label\":\"A\"}")),
                new ListItem("row", new JSONObject("{\"label\":\"B\"}")))));
        // Only two creations are reported so far, the list and one Text node, although two items
        // were set.
        assertEquals(Arrays.asList("RecyclerLayout", "Text"), created);
        engine.refresh(new JSONObject());
        RecyclerView recycler = (RecyclerView) list.getView();
        layout(recycler);
        // Once laid out, both 40-high rows fit in the 800 px height and are bound.
        assertEquals(2, recycler.getChildCount());
        TextView first = (TextView) recycler.getChildAt(0);
        assertEquals("A", first.getText().toString());
        // An ACTION_DOWN at (1,1) on the first row reaches the engine's handler, which records
        // "A".
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(Arrays.asList("A"), touched);

        final List<Integer> inserted = new ArrayList<>();
        // Records each insert notification as a pair of start position and item count.
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        // Appending one row to two reports an insert at position 2 of 1 item, so the whole list is
        // not redrawn.
        list.appendItems(Arrays.asList(new ListItem("row", new JSONObject("{\"label\":\"C\"}"))));
        layout(recycler);
        assertEquals(Arrays.asList(2, 1), inserted);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // After another layout pass the new row is bound as child 2 and shows "C".
        assertEquals("C", ((TextView) recycler.getChildAt(2)).getText().toString());
    }
}
