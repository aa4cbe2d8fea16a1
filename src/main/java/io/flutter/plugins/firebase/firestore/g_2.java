package io.flutter.plugins.firebase.firestore;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import ka.f_2;

/**
 * Rasterizes pages of a PDF document for a job (kind 2). Each page goes to the job as RGBA bytes
 * on the main thread, followed by the end of the raster; failures escape to the thread's handler.
 */
public class g_2 implements Runnable {
    public final f_2 a;
    public final byte[] b;
    public final ArrayList c;
    public final Double d;

    public g_2(f_2 job, byte[] document, ArrayList pages, Double scale, int kind) {
        this.a = job;
        this.b = document;
        this.c = pages;
        this.d = scale;
    }

    @Override
    public void run() {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            final File file = File.createTempFile("printing", ".pdf", this.a.a.getCacheDir());
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(this.b);
            }
            final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            final PdfRenderer renderer = new PdfRenderer(descriptor);
            final ArrayList pages = new ArrayList();
            // No page list means every page.
            if (this.c == null) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    pages.add(i);
                }
            } else {
                pages.addAll(this.c);
            }
            for (final Object index : pages) {
                final PdfRenderer.Page page = renderer.openPage((Integer) index);
                final int width = Double.valueOf(page.getWidth() * this.d).intValue();
                final int height = Double.valueOf(page.getHeight() * this.d).intValue();
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Transparent areas of the page come out white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                page.close();
                final ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(pixels);
                bitmap.recycle();
                main.post(() -> this.a.onPageRasterized(pixels.array(), width, height));
            }
            renderer.close();
            file.delete();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        main.post(() -> this.a.b.notifyRasterPageEnd(this.a, null));
    }
}
