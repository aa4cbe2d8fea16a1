/*
 * Writes a PDF held in memory to a temporary file, opens it with PdfRenderer, and renders the
 * chosen pages into white-filled bitmaps scaled by a factor. The pixels of each page are copied
 * into a byte array and posted to the main thread for the job. After the last page, a final post
 * tells the job's plugin that the raster has ended.
 */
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

import ka.PrintingJob;

/**
 * Rasterizes pages of a PDF document for a job (kind 2). Each page goes to the job as RGBA bytes
 * on the main thread, followed by the end of the raster; failures escape to the thread's handler.
 */
public class PdfRasterizer implements Runnable {
    public final PrintingJob job;
    public final byte[] document;
    public final ArrayList pages;
    public final Double scale;

    public PdfRasterizer(PrintingJob job, byte[] document, ArrayList pages, Double scale, int kind) {
        this.job = job;
        this.document = document;
        this.pages = pages;
        this.scale = scale;
    }

    @Override
    public void run() {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            // PdfRenderer reads from a file descriptor, so the bytes go to a temporary file in the
            // app's cache directory first.
            final File file = File.createTempFile("printing", ".pdf", this.job.context.getCacheDir());
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(this.document);
            }
            final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            final PdfRenderer renderer = new PdfRenderer(descriptor);
            final ArrayList pages = new ArrayList();
            // No page list means every page.
            if (this.pages == null) {
                // Page indexes start at 0, so a document of 3 pages yields 0, 1 and 2.
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    pages.add(i);
                }
            } else {
                pages.addAll(this.pages);
            }
            for (final Object index : pages) {
                // An index outside the document makes openPage throw, and that exception is not
                // caught here.
                final PdfRenderer.Page page = renderer.openPage((Integer) index);
                // scale is unboxed here, so it must not be null. A 612-point-wide page at scale
                // 2.0 gives 1224, and intValue truncates any fraction.
                final int width = Double.valueOf(page.getWidth() * this.scale).intValue();
                final int height = Double.valueOf(page.getHeight() * this.scale).intValue();
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Transparent areas of the page come out white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                page.close();
                // For ARGB_8888 the byte count is width times height times 4. The pixels are
                // copied out before recycle frees the bitmap.
                final ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(pixels);
                bitmap.recycle();
                // Each page is posted to the same main-thread handler, so the job receives pages
                // in list order.
                main.post(() -> this.job.onPageRasterized(pixels.array(), width, height));
            }
            renderer.close();
            file.delete();
        } catch (IOException ex) {
            // An IOException is wrapped and rethrown, so the end-of-raster post below is never
            // made.
            throw new RuntimeException(ex);
        }
        // This is posted after every page post, so the job sees the end of the raster last.
        main.post(() -> this.job.plugin.notifyRasterPageEnd(this.job, null));
    }
}
