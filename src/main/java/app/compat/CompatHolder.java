/*
 * A single class holds one delegate object, chosen by an integer kind that the constructor sets,
 * and each method casts that delegate to the type it needs. Several constructors choose the
 * delegate by Build.VERSION.SDK_INT, for example a versioned camera device or capture-session
 * wrapper, input content, or an insets controller. The methods form groups that share only the
 * delegate field: menu callbacks forwarded to an action menu view or presenter, ContentInfo
 * builder and accessors, camera zoom, torch and stream-size helpers, capture-session abort
 * handling, barcode field readers and view focusing. A method works only when the delegate has the
 * type it casts to; otherwise the cast throws ClassCastException.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;

import com.google.mlkit.vision.barcode.internal.zzh;

import actionbar.ActionBarMenuListener;

import camera.ModeSelector;
import camera.SessionController;
import camera.SessionStates;
import camera.SynchronizedSession;
import camera.ZoomControl;

import cameracompat.CharacteristicsCompat;
import cameracompat.DeviceCompatApi23;
import cameracompat.DeviceCompatApi24;
import cameracompat.DeviceCompatApi28;
import cameracompat.DeviceHandlerExecutor;
import cameracompat.SessionCompatApi28;
import cameracompat.SessionHandlerExecutor;

import dynamicrange.DynamicRanges;
import dynamicrange.ProfilesWrapper;

import futures.ResultCallback;

import inputcontent.InputContentApi25;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import legacy.ContentHolder;

import network.BarcodeData;
import network.BarcodeParcel;
import network.Checks;
import network.LogUtil;

import options.OptionsBuilder;

import quirks.CaptureQuirk;
import quirks.ConfigQuirk;
import quirks.DeviceQuirks;
import quirks.MeteringQuirk;
import quirks.SessionQuirk;
import quirks.TorchQuirk;

import quirkset.QuirkSet;

import runnables.ViewRunnable;

import sessions.SessionRepository;

import tasks.Result;

import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoHolder;
import viewcompat.InsetsController;

import widget.ItemStateListener;
import widget.MenuItemListener;
import widget.MenuPresenterBase;
import widget.ToolbarItemListener;
import widget.ToolbarMenuListener;

import wrappers.CompatWrapper;

public class CompatHolder implements MenuPresenterCallback, MenuModelCallback, ItemStateListener, ContentBuilder, ContentCompat, ResultCallback, ZoomControl {
    // Selects what the delegate is and which of the methods below apply to it.
    public final int kind;
    /**
     * Public and not final, so it can be reassigned after construction; the kind field is fixed
     * and does not follow such changes.
     */
    public Object delegate;

    /**
     * Kinds 24 and 25 look up a quirk in DeviceQuirks.quirks, which may be null when absent; any
     * other kind leaves the delegate null until it is set.
     */
    public CompatHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                delegate = (SessionQuirk) DeviceQuirks.quirks.get(SessionQuirk.class);
                break;
            case 25:
                delegate = (CaptureQuirk) DeviceQuirks.quirks.get(CaptureQuirk.class);
                break;
            default:
                break;
        }
    }

    public CompatHolder(
            ClipData clipData,
            int source) {
        // Kind 4 owns a mutable ContentInfo.Builder; setFlags, setLinkUri and setExtras change it,
        // and build2 turns it into a kind 5 holder.
        kind = 4;
        delegate = new ContentInfo.Builder(clipData, source);
    }

    public CompatHolder(
            Uri contentUri,
            ClipDescription clipMetadata,
            Uri initialLinkUri) {
        kind = 11;
        // On API 25 and above the delegate is InputContentApi25; below that, ContentHolder
        // receives the same three values plus the constants shown.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new InputContentApi25(contentUri, clipMetadata, initialLinkUri);
        } else {
            delegate = new ContentHolder(contentUri, clipMetadata, initialLinkUri, 18, false);
        }
    }

    /**
     * Generic form: nothing checks that the delegate matches the kind, so later casts fail only
     * when a method runs.
     */
    public CompatHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CompatHolder(ContentInfo contentInfo) {
        kind = 5;
        // requireNonNull throws NullPointerException for a null argument, so the kind 5 accessors
        // below never read a null delegate.
        this.delegate = Objects.requireNonNull(contentInfo);
    }

    public CompatHolder(View view) {
        kind = 7;
        // On API 30 and above the delegate is an InsetsController bound to the view; below that it
        // is a nested kind 6 holder around the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController compat = new InsetsController(6, view);
            compat.view = view;
            delegate = compat;
        } else {
            delegate = new CompatHolder(6, view);
        }
    }

    public CompatHolder(WindowInsetsController insetsController) {
        kind = 7;
        // Only the controller field is set here and the view passed is null, unlike the view-based
        // constructor.
        InsetsController compat = new InsetsController(6, null);
        compat.insetsController = insetsController;
        delegate = compat;
    }

    public CompatHolder(EditText editText) {
        kind = 29;
        Checks.checkNotNull(editText, "editText cannot be null");
        delegate = new CompatWrapper(editText);
    }

    public CompatHolder(zzh barcodeScanner, int ignoredFirst, int ignoredSecond) {
        kind = 17;
        delegate = barcodeScanner;
    }

    /**
     * The platform key can be missing, and reported values under 1.0 are raised, so the result is
     * never below getMinimumZoom; for example 0.5 gives 1.0 and 4.0 gives 4.0.
     */
    public float getMaxZoom() {
        Float maxZoom = (Float) ((CharacteristicsCompat) delegate).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }

        if (maxZoom < 1.0f) {
            return 1.0f;
        }
        return maxZoom;
    }

    @Override
    public float getMinimumZoom() {
        return 1.0f;
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        MenuItemListener listener = ((ActionMenuView) delegate).onMenuItemClickListener;
        if (listener != null) {
            Toolbar toolbar = ((ToolbarMenuListener) listener).toolbar;
            boolean handled = false;
            // Entries in toolbar.menuHostHelper.menuProviders are asked first, and the first that returns true ends the
            // search. The window callback is tried only if none handled the item.
            Iterator it = ((CopyOnWriteArrayList) toolbar.menuHostHelper.menuProviders).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((FragmentMenuProvider) it.next()).fragmentManager.dispatchOptionsItemSelected()) {
                    handled = true;
                    break;
                }
            }
            if (!handled) {
                ToolbarItemListener itemListener = toolbar.onMenuItemClickListener;
                if (itemListener != null) {
                    // The fallback reaches the action bar owner's window callback, and its answer
                    // becomes the result.
                    handled = ((ActionBarMenuListener) itemListener).owner.windowCallback
                            .onMenuItemSelected(0, item);
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        // Forwards the change only when the menu view has a builder callback; otherwise the event
        // is dropped.
        ActionMenuView actionMenuView = (ActionMenuView) delegate;
        MenuModelCallback callback = actionMenuView.menuBuilderCallback;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    /**
     * Runs entirely under the session lock, so stopping the opener, reading the state and closing
     * cannot interleave with other code holding that lock. The opener is stopped in every state;
     * only ordinals 3, 5 and 6 lead further.
     */
    private void abort2(Throwable throwable) {
        final SessionController sessionConfig = (SessionController) delegate;
        synchronized (sessionConfig.lock) {
            sessionConfig.opener.stop();

            int state = SessionStates.ordinal(sessionConfig.state);
            if (state == 3 ||
                    state == 5 ||
                    state == 6) {
                // A CancellationException is treated as expected: it is neither logged nor does it
                // close the session, while any other failure in those states logs the state name
                // and closes.
                if (!(throwable
                        instanceof CancellationException)) {
                    LogUtil.error(
                            "CaptureSession",
                            "Opening session with fail "
                                    + SessionStates.toName(
                                            sessionConfig.state),
                            throwable);
                    sessionConfig.close();
                }
            }
        }
    }

    @Override
    public void onCaptureStarted(OptionsBuilder session) {}

    @Override
    public void onCaptureCompleted(TotalCaptureResult result) {}

    /**
     * Returns DynamicRanges.DEFAULT below API 33 or when the characteristics report no profiles;
     * otherwise a kind 21 holder wraps the platform profiles. The state check repeats the
     * enclosing API test, so it holds whenever it is reached.
     */
    public static CompatHolder fromDynamicRangeCharacteristics(
        CharacteristicsCompat characteristics) {
        CompatHolder optional = null;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles =
                (DynamicRangeProfiles) characteristics.get(
                    CameraCharacteristics
                            .REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33);
                optional =
                    new CompatHolder(21,
                        new ProfilesWrapper(dynamicRangeProfiles));
                }
        }
        return optional == null ? DynamicRanges.DEFAULT : optional;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void abort(Throwable throwable) {
        // Kind 8 treats the delegate as a SessionController; every other kind treats it as a
        // SynchronizedSession.
        switch (kind) {
            case 8:
                abort2(throwable);
                break;
            default:
                SynchronizedSession session = (SynchronizedSession) delegate;
                // This session is finished and its listener told before any earlier session is
                // handled.
                session.finishClose();
                session.listener.onSessionFinished();
                SessionRepository repository = session.repository;
                // Sessions registered before this one are finished as well.
                for (SynchronizedSession other : (ArrayList<SynchronizedSession>) repository.getSessions()) {
                    if (other == session) {
                        break;
                    }
                    other.finishClose();
                    other.listener.onSessionFinished();
                }
                // Only the removal from the closing set runs under the repository lock; the walk
                // above does not.
                synchronized (repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).remove(session);
                }
                break;
        }
    }

    @Override
    public void onSourceChanged(@SuppressWarnings("unused") int source) {}

    @Override
    public void onFlagsChanged(@SuppressWarnings("unused") int flags) {}

    @Override
    public void onPageScrolled(
        @SuppressWarnings("unused") int position,
        @SuppressWarnings("unused") float positionOffset) {}

    @Override
    public void onReset() {}

    @Override
    public void onSuccess(@SuppressWarnings("unused") Object result) {}

    @Override
    public boolean collapseItemActionView(MenuModel menu) {
        final MenuPresenterBase actionMenuPresenter = (MenuPresenterBase) delegate;
        MenuModel ownMenu = actionMenuPresenter.menu;
        if (menu == ownMenu) {
            return false;
        }
        Objects.requireNonNull(((SubMenuModel) menu).menuItem);

        MenuPresenterCallback callback = actionMenuPresenter.callback;
        return callback != null
                ? callback.collapseItemActionView(menu)
                : false;
    }

    /**
     * A null quirk gives false. Below API 28 the result is true; on API 28 and above
     * ModeSelector.select is asked with 5, and a reply of 5 gives false while any other reply
     * gives true. For example, a reply of 3 on API 30 returns true.
     */
    public boolean shouldUseFlashModeTorch() {
        TorchQuirk quirk = (TorchQuirk) delegate;
        boolean result = false;
        if (quirk != null) {
            int i = 0;
            if (Build.VERSION.SDK_INT < 28) {
                i = 0;
            } else {
                int mode = ModeSelector.select(quirk.characteristics, 5);
                if (mode == 5) {
                    i = 1;
                }
            }
            if (i == 0) {
                result = true;
            }
        }
        // The decision is logged on every call, including when the quirk is null.
        LogUtil.debug(
            "UseFlashModeTorchFor3aUpdate",
            "shouldUseFlashModeTorch: " + result);
        return result;
    }

    @Override
    public void onMenuModeChanged(MenuModel menu, boolean closeAllMenus) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu)
                            .parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback =
                ((MenuPresenterBase) delegate).callback;
        if (callback != null) {
            callback.onMenuModeChanged(menu, closeAllMenus);
        }
    }

    /**
     * API 28 and above pass a null executor and require a non-null device, so the handler is not
     * used there; lower levels wrap the handler in a DeviceHandlerExecutor, with separate wrappers
     * for 24, 23 and older.
     */
    public CompatHolder(
            CameraDevice device,
            Handler handler) {
        kind = 14;
        if (Build.VERSION.SDK_INT >= 28) {
            delegate =
                    new DeviceCompatApi28(
                            Objects.requireNonNull(device),
                            null);
        } else if (Build.VERSION.SDK_INT >= 24) {
            delegate =
                    new DeviceCompatApi24(
                            device,
                            new DeviceHandlerExecutor(handler));
        } else if (Build.VERSION.SDK_INT >= 23) {
            delegate =
                    new DeviceCompatApi23(
                            device,
                            new DeviceHandlerExecutor(handler));
        } else {
            delegate =
                    new CompatWrapper(
                            device,
                            new DeviceHandlerExecutor(handler));
        }
    }

    public CompatHolder(
            CameraCaptureSession session,
            Handler handler) {
        kind = 12;
        // Same split as the device constructor, with one threshold: API 28 and above get a null
        // executor, and older levels get an executor built on the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new SessionCompatApi28(session, null);
        } else {
            delegate = new CompatWrapper(session, new SessionHandlerExecutor(handler));
        }
    }

    /**
     * Kind 26 keeps the ConfigQuirk and kind 28 the TorchQuirk read by shouldUseFlashModeTorch;
     * any other kind keeps the metering quirk's provider, or null when the registry has no such
     * quirk.
     */
    public CompatHolder(
        QuirkSet registry,
        int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                delegate = (ConfigQuirk) registry
                        .get(
                            ConfigQuirk
                                .class);
                break;
            case 28:
                delegate = (TorchQuirk) registry
                        .get(TorchQuirk
                            .class);
                break;
            default:
                MeteringQuirk meteringProvider =
                    (MeteringQuirk)
                        registry.get(
                                MeteringQuirk
                                    .class);
            if (meteringProvider == null) {
                delegate = null;
            } else {
                delegate = meteringProvider.provider;
                }
                break;
        }
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public void setFlags(int flags) {
        // Kind 4 methods. `delegate` must be the ContentInfo.Builder of the kind 4 constructor.
        ((ContentInfo.Builder) delegate).setFlags(flags);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) delegate).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) delegate).setExtras(extras);
    }

    @Override
    public ContentInfoHolder build2() {
        return new ContentInfoHolder(new CompatHolder(
                ((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) delegate).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public String toString() {
        // Only kind 5 has a custom form, embedding the delegate's own string; every other kind
        // uses Object.toString.
        switch (kind) {
            case 5:
                return "ContentInfoCompat" + "{" + delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Uses neither kind nor delegate; the argument must be a List or null, and it becomes the
     * result of a new Result.
     */
    public Result wrapBarcodes(Object result) {
        List barcodes = (List) result;
        Result task = new Result();
        task.setResult(barcodes);
        return task;
    }

    public int getValueType() {
        // Kind 19 reads a BarcodeParcel; any other kind reads BarcodeData. The same split applies
        // to the label, orientation, bounds and corner readers below.
        switch (kind) {
            case 19:
                return ((BarcodeParcel) delegate).valueType;
            default:
                return ((BarcodeData) delegate).valueType;
        }
    }

    public String getLabel() {
        switch (kind) {
            case 19:
                return ((BarcodeParcel) delegate).label;
            default:
                return ((BarcodeData) delegate).label;
        }
    }

    public int getOrientation() {
        switch (kind) {
            case 19:
                return ((BarcodeParcel) delegate).orientation;
            default:
                return ((BarcodeData) delegate).orientation;
        }
    }

    /**
     * Builds the axis-aligned box around the corners from the minimum and maximum x and y. For
     * corners (1,5), (4,2) and (3,7) this gives Rect(1, 2, 4, 7). Null corners give null, while an
     * empty array leaves the starting extremes and yields Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE,
     * MIN_VALUE).
     */
    public Rect getBounds() {
        switch (kind) {
            case 19:
                if (((BarcodeParcel) delegate)
                        .corners
                        != null) {
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    Point[] corners =
                            ((BarcodeParcel) delegate).corners;
                    int i = 0;
                    for (int length = corners.length; i < length; length = length) {
                        Point point = corners[i];
                        left = Math.min(left, point.x);
                        right = Math.max(right, point.x);
                        top = Math.min(top, point.y);
                        bottom = Math.max(bottom, point.y);
                        i++;
                    }
                    return new Rect(left, top, right, bottom);
                }
                return null;
            default:
                if (((BarcodeData) delegate)
                        .corners
                        != null) {
                    int left2 = Integer.MAX_VALUE;
                    int top2 = Integer.MAX_VALUE;
                    int right2 = Integer.MIN_VALUE;
                    int bottom2 = Integer.MIN_VALUE;
                    int i2 = 0;
                    // This branch reads the corners array from the delegate on each pass; the box
                    // is computed the same way as for kind 19.
                    while (true) {
                        BarcodeData data = (BarcodeData) delegate;
                        Point[] corners2 =
                                data.corners;
                        if (i2 >= corners2.length) {
                            break;
                        }
                        Point point2 = corners2[i2];
                        left2 = Math.min(left2, point2.x);
                        right2 = Math.max(right2, point2.x);
                        top2 = Math.min(top2, point2.y);
                        bottom2 = Math.max(bottom2, point2.y);
                        i2++;
                    }
                    return new Rect(left2, top2, right2, bottom2);
                }
                return null;
        }
    }

    /**
     * Returns the delegate's own array field, so changes made by a caller are seen by later
     * getBounds calls.
     */
    public Point[] getCorners() {
        switch (kind) {
            case 19:
                return ((BarcodeParcel) delegate).corners;
            default:
                return ((BarcodeData) delegate).corners;
        }
    }

    /**
     * Format 34 is looked up by the SurfaceTexture class rather than by the format integer; every
     * other format is passed through as is.
     */
    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap nativeMap =
                (StreamConfigurationMap) delegate;
        return format == 34
                ? nativeMap.getOutputSizes(SurfaceTexture.class)
                : nativeMap.getOutputSizes(format);
    }

    /**
     * A null delegate does nothing. A view in edit mode or acting as a text editor asks for focus
     * itself; otherwise the view that already has focus in the root view is used, then the root's
     * android.R.id.content view. A ViewRunnable of kind 18 is posted to the chosen view only while
     * its window has focus.
     */
    public void focusView() {
        View view = (View) delegate;
        if (view == null) return;
        View toFocus = view;
        if (view.isInEditMode() || toFocus.onCheckIsTextEditor()) {
            toFocus.requestFocus();
        } else {
            toFocus = view.getRootView().findFocus();
        }
        if (toFocus == null) {
            toFocus = view.getRootView().findViewById(android.R.id.content);
        }

        if (toFocus == null) return;
        if (toFocus.hasWindowFocus()) {
            toFocus.post(new ViewRunnable(18, toFocus));
        }
    }
}
