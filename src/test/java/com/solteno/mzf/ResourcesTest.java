/*
 * Checks under Robolectric that the generated R constants match the packaged resources. Most tests
 * reflect over R's nested classes, so each new resource is covered too, while the manifest's
 * label, icon and theme are compared directly. Every layout must contain every id not prefixed
 * "fn_", and every string must be non-empty.
 */
package com.solteno.mzf;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.uz_icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // getResourceName yields "package:type/entry", and each nested class's simple name is the
        // type, so R.string.app_name must resolve to "com.solteno.mzf:string/app_name".
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.id.class, R.layout.class, R.string.class, R.style.class})
            for (Field f : type.getFields())
                assertEquals("com.solteno.mzf:" + type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)));
    }

    @Test
    public void screensInflateWithTheirViews() throws Exception {
        for (Field layout : R.layout.class.getFields()) {
            // View.inflate with a non-null root attaches the layout and returns that FrameLayout,
            // so findViewById searches the whole inflated tree.
            View screen = View.inflate(app, layout.getInt(null), new FrameLayout(app));
            for (Field id : R.id.class.getFields())
                if (!id.getName().startsWith("fn_"))
                    assertNotNull(screen.findViewById(id.getInt(null)));
        }
    }

    @Test
    public void imagesLoadAndTextsResolve() throws Exception {
        for (Field f : R.drawable.class.getFields())
            assertNotNull(app.getDrawable(f.getInt(null)));
        for (Field f : R.string.class.getFields())
            assertFalse(app.getString(f.getInt(null)).isEmpty());
    }

    @Test
    public void viewfinderViewReadsOrientation() {
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.orientation, "1").build(), R.styleable.ViewfinderView);
        // The default 0 differs from the supplied "1", so passing shows the attribute was parsed
        // rather than defaulted.
        assertEquals(1, a.getInt(R.styleable.ViewfinderView_orientation, 0));
    }
}
