package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

/**
 * Platform views controller. The controller keeps the views by id, and j0 is its channel handler:
 * an l_2 whose b is the controller.
 */
public class l_2 {
    /** Holds the accessibility bridge the views report to. */
    public static final class Delegate {
        public io.flutter.view.m_2 a;
    }

    public l_2 j0;
    public Object b;
    public Delegate W;
    /** Whether platform views are composed into the native view hierarchy. */
    public boolean f0;
    public final SparseArray<View> views = new SparseArray<>();
    /** Ids of the views shown through a texture, on a virtual display. */
    public final HashSet<Integer> textureViews = new HashSet<>();

    public l_2() {
        this.W = new Delegate();
        this.j0 = new l_2(this);
    }

    private l_2(final l_2 controller) {
        this.b = controller;
    }

    private l_2 controller() {
        return this.b == null ? this : (l_2) this.b;
    }

    private View view(final int id) {
        final View view = controller().views.get(id);
        if (view == null) {
            throw new IllegalStateException("Unknown platform view id: " + id);
        }
        return view;
    }

    private void checkFree(final f8.j_2 request) {
        final l_2 controller = controller();
        if (controller.views.get(request.a) != null || controller.textureViews.contains(request.a)) {
            throw new IllegalStateException("Platform view id already in use: " + request.a);
        }
    }

    public void c(final boolean enabled) {
        this.f0 = enabled;
    }

    public boolean e(final int id) {
        return textureViews.contains(id);
    }

    /** Shows the view in the current frame, on top when composed into the view hierarchy. */
    public void k(final int id) {
        final View view = view(id);
        view.setVisibility(View.VISIBLE);
        if (f0) {
            view.bringToFront();
        }
    }

    public void o() {
        this.W.a = null;
    }

    public void D(final int id) {
        final View view = view(id);
        controller().views.remove(id);
        controller().textureViews.remove(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void G(final f8.k_2 touch) {
        final MotionEvent event = MotionEvent.obtain(0L, 0L, touch.b, touch.c, touch.d, 0);
        view(touch.a).dispatchTouchEvent(event);
        event.recycle();
    }

    public void f(final int id, final double top, final double left) {
        final View view = view(id);
        view.setTranslationY((float) top);
        view.setTranslationX((float) left);
    }

    public void g(final int id, final int direction) {
        view(id).setLayoutDirection(direction);
    }

    public void h(final f8.l_2 request, final com.google.protobuf.z2_2 reply) {
        final View view = view(request.a);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        params.width = (int) request.b;
        params.height = (int) request.c;
        view.setLayoutParams(params);
    }

    public void i(final f8.j_2 request) {
        checkFree(request);
    }

    public void l(final int id) {
        view(id).clearFocus();
    }

    /** Reserves the id for a view shown through a texture; the id names the texture. */
    public long q(final f8.j_2 request) {
        checkFree(request);
        controller().textureViews.add(request.a);
        return request.a;
    }
}
