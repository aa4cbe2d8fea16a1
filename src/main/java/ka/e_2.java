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
public class e_2 extends WebViewClient {
    public final f_2 a;
    public final PrintAttributes.MediaSize b;
    public final PrintAttributes.Margins c;
    public final WebView d;

    public e_2(f_2 job, PrintAttributes.MediaSize mediaSize, PrintAttributes.Margins margins, WebView webView) {
        this.a = job;
        this.b = mediaSize;
        this.c = margins;
        this.d = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        final PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(this.b)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(this.c)
                .build();
        final PrintDocumentAdapter adapter = this.d.createPrintDocumentAdapter("printing");
        if (adapter == null) {
            this.a.onHtmlError("The WebView gave no print adapter");
            return;
        }
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                write(adapter);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                a.onHtmlError(String.valueOf(error));
            }
        }, null);
    }

    private void write(PrintDocumentAdapter adapter) {
        final File file;
        final ParcelFileDescriptor output;
        try {
            file = File.createTempFile("printing", ".pdf", this.a.a.getCacheDir());
            output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException ex) {
            this.a.onHtmlError(ex.getMessage());
            return;
        }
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

    private void done(ParcelFileDescriptor output, File file, String error) {
        try {
            output.close();
        } catch (Exception ignored) {
            // Closing is best effort; the file is complete once the write has ended.
        }
        try {
            if (error != null) {
                this.a.onHtmlError(error);
            } else {
                this.a.onHtmlRendered(Files.readAllBytes(file.toPath()));
            }
        } catch (IOException ex) {
            this.a.onHtmlError(ex.getMessage());
        }
        file.delete();
    }
}
