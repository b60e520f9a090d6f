/*
 * Inflates every layout registered in the app's data-binding mapper inside a running activity and
 * checks the binding each one yields. For each layout id it checks several things. The binding
 * class name must follow from the layout name, and the root must map back to the binding. The
 * mapper must resolve the layout's key to the same id. Each view field, found by reflection up the
 * binding's class chain, must be set, sit under the root and no longer carry a binding tag.
 * isInside and toCamel supply the parent walk and the expected class name.
 */
package com.pelritec.shiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Every layout the app's mapper registers inflates through DataBindingUtil into its binding
     * class, and every view the binding hands to the code is there, is the view of that layout
     * and has given up its binding tag.
     */
    @Test
    public void everyRegisteredLayoutInflatesIntoItsBinding() throws Exception {
        // The fragment factory is installed before setup and before any layout is inflated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The game screen's layout hosts the navigation graph; its destination is hosted here as a
        // plain fragment, so that only the layout is under test.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Classes under androidx. are built as usual; any other class name gets an empty
                // Fragment, so app fragments never run.
                return className.startsWith("androidx.") ? super.instantiate(classLoader, className) : new Fragment();
            }
        });
        controller.setup();
        LayoutInflater inflater = activity.getLayoutInflater();

        int count = DataBinderMapperImpl.LAYOUT_INDEXES.size();
        // Pins the mapper at 80 layouts, so adding or removing one means updating this count.
        assertEquals(80, count);
        for (int i = 0; i < count; i++) {
            int layoutId = DataBinderMapperImpl.LAYOUT_INDEXES.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            // Inflated with no parent and not attached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            String className = binding.getClass().getSimpleName();
            // For example, item_game_card must produce ItemGameCardBindingImpl.
            assertEquals(name, toCamel(name) + "BindingImpl", className);
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The mapper's key for a layout is "layout/" + name + "_0", and it must resolve back
            // to the same id.
            assertEquals(name, layoutId, new DataBinderMapperImpl().getLayoutId("layout/" + name + "_0"));
            int views = 0;
            // Walks from the Impl class up through its generated parent and stops before
            // ViewDataBinding, so that base class's own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields of a View type count.
                    if (!View.class.isAssignableFrom(field.getType()) || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    View view = (View) field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    assertTrue(name + "." + field.getName(), isInside(view, binding.getRoot()));
                    Object tag = view.getTag();
                    // Views bound by data binding carry string tags starting with "binding_" until
                    // the binding clears them; any other tag, or none, passes.
                    assertTrue(name + "." + field.getName() + " tag " + tag,
                            !(tag instanceof String) || !((String) tag).startsWith("binding_"));
                    views++;
                }
            }
            // Each layout must expose at least one view field.
            assertTrue(name, views > 0);
        }
    }

    private static boolean isInside(View view, View root) {
        // Climbs parents while they are Views. Reaching the root returns true; a non-View parent
        // or null ends the walk with false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    private static String toCamel(String layout) {
        StringBuilder out = new StringBuilder();
        // item_game_card splits into item, game and card and becomes ItemGameCard. An empty part,
        // such as one from a double underscore, throws on charAt(0).
        for (String part : layout.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
