/*
 * When the WebView finishes loading, the page is laid out through the WebView's print adapter and
 * then written into a temporary PDF in the job's cache directory. The file is read back, and its
 * bytes or an error message go to the job. Each step starts only from the previous step's
 * callback, so the adapter's callbacks fix the order. The temporary file exists only between write
 * and done.
 */
package ka;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Turns the loaded HTML page into a PDF of the given size and margins and hands it to the job, or
 * the reason it failed.
 */
public class HtmlToPdfClient extends WebViewClient {
    public final PrintingJob job;
    public final PrintAttributes.MediaSize mediaSize;
    public final PrintAttributes.Margins margins;
    public final WebView webView;

    public HtmlToPdfClient(PrintingJob job, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, WebView webView) {
        this.job = job;
        this.mediaSize = mediaSize;
        this.margins = margins;
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // These attributes fix the page the PDF is laid out on, and onLayout receives them as the
        // new attributes with no old ones.
        final PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(this.mediaSize)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(this.margins)
                .build();
        final PrintDocumentAdapter adapter = this.webView.createPrintDocumentAdapter("printing");
        // With no adapter nothing can be laid out or written, so the job gets an error and the
        // method stops.
        if (adapter == null) {
            this.job.onHtmlError("The WebView gave no print adapter");
            return;
        }
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // Writing starts only once layout has finished, using the same adapter.
                write(adapter);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                // A null error reaches the job as the text "null" through String.valueOf.
                job.onHtmlError(String.valueOf(error));
            }
        }, null);
    }

    private void write(PrintDocumentAdapter adapter) {
        final File file;
        final ParcelFileDescriptor output;
        try {
            // If the temporary file cannot be created or opened, the job gets the IOException's
            // message and the adapter is never asked to write.
            file = File.createTempFile("printing", ".pdf", this.job.context.getCacheDir());
            output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException ex) {
            this.job.onHtmlError(ex.getMessage());
            return;
        }
        // All pages are requested, and both write callbacks end in done, which closes the
        // descriptor and removes the file.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                done(output, file, null);
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                done(output, file, String.valueOf(error));
            }
        });
    }

    /**
     * Runs once per write, with error null on success and the adapter's message on failure.
     */
    private void done(ParcelFileDescriptor output, File file, String error) {
        try {
            output.close();
        } catch (Exception ignored) {
            // Closing is best effort; the file is complete once the write has ended.
        }
        // A read failure after a successful write still reaches the job, but as an error instead
        // of a document.
        try {
            if (error != null) {
                this.job.onHtmlError(error);
            } else {
                this.job.onHtmlRendered(Files.readAllBytes(file.toPath()));
            }
        } catch (IOException ex) {
            this.job.onHtmlError(ex.getMessage());
        }
        // The file is deleted after either outcome, because by then its bytes have been passed on
        // or the write failed.
        file.delete();
    }
}
