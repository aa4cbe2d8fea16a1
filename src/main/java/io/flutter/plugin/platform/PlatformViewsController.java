/*
 * Keeps platform views by integer id and carries out the per-view requests of the platform-views
 * channels. The public constructor builds a second instance, channelHandler, whose controller
 * points back at the first. controller() resolves either instance to that first one, so both share
 * views and textureViews. An id is held either by a View in views or by a reservation in
 * textureViews.
 */
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

/**
 * Platform views controller. The controller keeps the views by id, and channelHandler is its
 * channel handler: a PlatformViewsController whose controller is the controller.
 */
public class PlatformViewsController {
    /** Holds the accessibility bridge the views report to. */
    public static final class AccessibilityEventsDelegate {
        public io.flutter.view.AccessibilityBridge accessibilityBridge;
    }

    public PlatformViewsController channelHandler;
    public Object controller;
    public AccessibilityEventsDelegate accessibilityEventsDelegate;
    /** Whether platform views are composed into the native view hierarchy. */
    public boolean synchronizeToNativeViewHierarchy;
    public final SparseArray<View> views = new SparseArray<>();
    /** Ids of the views shown through a texture, on a virtual display. */
    public final HashSet<Integer> textureViews = new HashSet<>();

    public PlatformViewsController() {
        this.accessibilityEventsDelegate = new AccessibilityEventsDelegate();
        // The private constructor sets only controller, so the handler has no channelHandler of
        // its own and the chain stops after one level.
        this.channelHandler = new PlatformViewsController(this);
    }

    private PlatformViewsController(final PlatformViewsController controller) {
        this.controller = controller;
    }

    /**
     * The outer instance has a null controller and resolves to itself, while the handler resolves
     * to the outer instance.
     */
    private PlatformViewsController controller() {
        return this.controller == null ? this : (PlatformViewsController) this.controller;
    }

    /**
     * An unknown id throws IllegalStateException before any change is made. An id held only in
     * textureViews has no View, so it throws here too.
     */
    private View view(final int id) {
        final View view = controller().views.get(id);
        if (view == null) {
            throw new IllegalStateException("Unknown platform view id: " + id);
        }
        return view;
    }

    private void checkFree(final f8.PlatformViewCreationRequest request) {
        final PlatformViewsController controller = controller();
        // An id is taken if either collection holds it: once createForTextureLayer reserves 5, any
        // later request for 5 throws.
        if (controller.views.get(request.viewId) != null || controller.textureViews.contains(request.viewId)) {
            throw new IllegalStateException("Platform view id already in use: " + request.viewId);
        }
    }

    public void synchronizeToNativeViewHierarchy(final boolean enabled) {
        this.synchronizeToNativeViewHierarchy = enabled;
    }

    public boolean usesVirtualDisplay(final int id) {
        return textureViews.contains(id);
    }

    /** Shows the view in the current frame, on top when composed into the view hierarchy. */
    public void onDisplayPlatformView(final int id) {
        final View view = view(id);
        view.setVisibility(View.VISIBLE);
        if (synchronizeToNativeViewHierarchy) {
            view.bringToFront();
        }
    }

    public void detachAccessibilityBridge() {
        this.accessibilityEventsDelegate.accessibilityBridge = null;
    }

    public void dispose(final int id) {
        // The view is looked up first, so an unknown id throws before anything is removed.
        final View view = view(id);
        controller().views.remove(id);
        controller().textureViews.remove(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void onTouch(final f8.PlatformViewTouch touch) {
        // Down time, event time and metaState are all 0; only the action and position come from
        // the touch.
        final MotionEvent event = MotionEvent.obtain(0L, 0L, touch.action, touch.x, touch.y, 0);
        view(touch.viewId).dispatchTouchEvent(event);
        // Recycling returns the event to the pool, so it must not be used after dispatch.
        event.recycle();
    }

    public void offset(final int id, final double top, final double left) {
        final View view = view(id);
        view.setTranslationY((float) top);
        view.setTranslationX((float) left);
    }

    public void setDirection(final int id, final int direction) {
        view(id).setLayoutDirection(direction);
    }

    public void resize(final f8.PlatformViewResizeRequest request, final com.google.protobuf.z2_2 reply) {
        final View view = view(request.viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view without layout params gets new 0 by 0 params, which the next two lines
            // overwrite.
            params = new ViewGroup.LayoutParams(0, 0);
        }
        // The cast truncates toward zero, so a width of 120.9 becomes 120.
        params.width = (int) request.width;
        params.height = (int) request.height;
        view.setLayoutParams(params);
    }

    public void createForPlatformViewLayer(final f8.PlatformViewCreationRequest request) {
        checkFree(request);
    }

    public void clearFocus(final int id) {
        view(id).clearFocus();
    }

    /** Reserves the id for a view shown through a texture; the id names the texture. */
    public long createForTextureLayer(final f8.PlatformViewCreationRequest request) {
        checkFree(request);
        controller().textureViews.add(request.viewId);
        // The int id widens to long, so a viewId of 7 returns 7.
        return request.viewId;
    }
}
