/*
 * Checks, under Robolectric, how DataBinderMapperImpl maps an inflated layout to its binding
 * class. The first test checks that a layout with a binding gets its Impl class and that a plain
 * layout gets null. The second test checks that a missing root tag, or a tag belonging to another
 * layout, makes the mapper throw.
 */
package com.norvolix.myslomins;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bindings.ActivityZonesBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Sets AppTheme on the application context before inflating, so attributes the layouts take
     * from the theme can resolve. The view is inflated with no parent.
     */
    private View inflate(int layout) {
        context.setTheme(R.style.AppTheme);
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void bindsListedLayoutsToTheirImpl() {
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_zones), R.layout.activity_zones) instanceof ActivityZonesBindingImpl);
        // toolbar is expected to have no binding of its own, so the mapper returns null instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.toolbar), R.layout.toolbar));
    }

    @Test
    public void rejectsMissingOrWrongTags() {
        View root = inflate(R.layout.activity_zones);
        // With the tag cleared, the mapper has nothing to check the layout against, and any
        // RuntimeException passes the test.
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_zones));
        // The tag now belongs to the about layout, the same tag AboutActivityTest looks for, so
        // the mismatch with activity_zones must raise IllegalArgumentException specifically.
        root.setTag("layout/activity_about_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_zones));
    }
}
