/*
 * Exercises CompatHolder, which wraps one object tagged by the int passed first (19 and 1 for the
 * two barcode types, 0 elsewhere). It answers with bounds from barcode corners, a camera's maximum
 * zoom, or the forwarding of menu events. Each test builds the wrapped object from app model
 * classes or Robolectric shadows and checks the holder's answer against what those objects hold.
 */
package app.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.view.MenuItem;
import androidx.appcompat.widget.*;
import androidx.fragment.app.*;
import appcompat.*;
import cameracompat.CharacteristicsCompat;
import network.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import widget.*;

@RunWith(RobolectricTestRunner.class)
public class CompatHolderTest {
    /**
     * Records the item passed to onMenuItemSelected, keeping it only when the feature id is 0, so
     * the last test can prove that the item arrived as feature 0.
     */
    public static class Host extends Activity {
        MenuItem item;

        @Override
        protected void onCreate(Bundle state) {
            // The theme is set before super.onCreate so that it applies to the window.
            setTheme(android.R.style.Theme_Material_NoActionBar);
            super.onCreate(state);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            this.item = featureId == 0 ? item : null;
            return true;
        }
    }

    /**
     * Builds empty camera characteristics, sets the maximum digital zoom key only when a value is
     * given, and reads getMaxZoom through a CharacteristicsCompat wrapper.
     */
    static float maxZoom(Float value) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        if (value != null) shadowOf(c).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, value);
        return new CompatHolder(0, new CharacteristicsCompat(c)).getMaxZoom();
    }

    // Both barcode kinds give the box around their corners, or null without corners.
    @Test
    public void boundsFromCorners() {
        BarcodeParcel parcel = new BarcodeParcel();
        BarcodeData data = new BarcodeData();
        // Corners (2,8) and (6,3) give left 2, top 3, right 6 and bottom 8, the minimum and
        // maximum of each coordinate.
        parcel.corners = data.corners = new Point[] {new Point(2, 8), new Point(6, 3)};
        assertEquals(new Rect(2, 3, 6, 8), new CompatHolder(19, parcel).getBounds());
        assertEquals(new Rect(2, 3, 6, 8), new CompatHolder(1, data).getBounds());
        // Freshly built objects have no corners, so both kinds give null.
        assertNull(new CompatHolder(19, new BarcodeParcel()).getBounds());
        assertNull(new CompatHolder(1, new BarcodeData()).getBounds());
    }

    // A missing or sub-1 maximum zoom counts as 1.
    @Test
    public void maxZoomIsAtLeastOne() {
        // With null the key stays absent, 0.5 is raised to 1, and 4 passes through unchanged.
        assertEquals(1f, maxZoom(null), 0);
        assertEquals(1f, maxZoom(0.5f), 0);
        assertEquals(4f, maxZoom(4f), 0);
    }

    // Only a submenu with an item reaches the presenter's callback; its own menu gives false.
    @Test
    public void submenuIsForwardedToCallback() {
        MenuPresenterBase presenter = new MenuPresenterBase();
        presenter.menu = new MenuModel();
        CompatHolder holder = new CompatHolder(0, presenter);
        SubMenuModel sub = new SubMenuModel(presenter.menu, new RoboMenuItem());
        // With no callback set, even a submenu gives false.
        assertFalse(holder.collapseItemActionView(sub));
        presenter.callback = new MenuPresenterCallback() {
            public boolean collapseItemActionView(MenuModel menu) { return menu != null; }
            public void onMenuModeChanged(MenuModel menu, boolean all) {}
        };
        // The presenter's own menu is not forwarded, although the callback would return true for
        // it.
        assertFalse(holder.collapseItemActionView(presenter.menu));
        assertTrue(holder.collapseItemActionView(sub));
        // A submenu built with a null item throws NullPointerException instead of returning false.
        assertThrows(NullPointerException.class, () -> holder.collapseItemActionView(new SubMenuModel(presenter.menu, null)));
    }

    // An item no menu provider handles goes to the window callback as feature 0.
    @Test
    public void itemSelectionReachesWindowCallback() {
        ActionMenuView view = new ActionMenuView();
        CompatHolder holder = new CompatHolder(0, view);
        MenuItem item = new RoboMenuItem();
        // With no click listener on the view, the item goes unhandled.
        assertFalse(holder.onItemSelected(null, item));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Toolbar toolbar = new Toolbar(host);
        view.onMenuItemClickListener = new ToolbarMenuListener(toolbar);
        toolbar.menuHostHelper.menuProviders.add(new FragmentMenuProvider(new FragmentManager()));
        // A fragment menu provider that does not claim the item still leaves it unhandled.
        assertFalse(holder.onItemSelected(null, item));
        // The bar object is not kept, so the test relies on its constructor to link the toolbar to
        // the host's window callback.
        new ToolbarActionBar(toolbar, "T", new AppCompatWindowCallback(host));
        assertTrue(holder.onItemSelected(null, item));
        // The very same item object must reach Host.onMenuItemSelected as feature 0.
        assertSame(item, host.item);
    }
}
