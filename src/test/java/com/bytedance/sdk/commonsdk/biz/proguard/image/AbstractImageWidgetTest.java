/*
 * Checks that AbstractImageWidget shows a local drawable for a src name that its resolveUrl maps,
 * tinted by textColor and fitted to center. show builds an anonymous widget whose resolveUrl maps
 * only pen to a drawable name. It then sets src and textColor, applies the properties and returns
 * the RoundImageView that was built.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractImageWidgetTest {

    private static RoundImageView show(String src) {
        AbstractImageWidget widget = new AbstractImageWidget(RuntimeEnvironment.getApplication()) {
            @Override
            public String resolveUrl(String name) {
                // Every name other than pen gets no drawable name.
                return "pen".equals(name) ? "edit_cursor_shape" : "";
            }
        };
        widget.setAttribute("src", src);
        widget.setAttribute("textColor", "#ff0000");
        widget.applyProperties();
        return (RoundImageView) widget.getView();
    }

    @Test
    public void mappedNameShowsTheLocalDrawableTintedAndFitted() {
        RoundImageView view = show("pen");
        assertNotNull(view.getDrawable());
        // #ff0000 is applied as a SRC_ATOP color filter equal to Color.RED.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), view.getColorFilter());
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
        // A name that resolveUrl does not map leaves the view without a drawable.
        assertNull(show("unknown").getDrawable());
    }
}
