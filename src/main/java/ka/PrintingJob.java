package ka;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import androidx.lifecycle.c1;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.shared.MultiHandler;

/**
 * One print job of the printing plugin, numbered by the Dart side in jobId. As the PrintManager's
 * document adapter it asks Dart for the document on layout and writes it out.
 */
public class PrintingJob extends PrintDocumentAdapter {
    public static PrintManager printManager;
    public final Context context;
    public final MultiHandler plugin;
    public PrintJob printJob;
    public byte[] document;
    public String jobName;
    public PrintDocumentAdapter.LayoutResultCallback layoutCallback;
    public final Integer jobId;

    public PrintingJob(Context context, MultiHandler plugin, Integer jobId) {
        this.context = context;
        this.plugin = plugin;
        this.jobId = jobId;
        printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
    }

    /** Cancels the print job, if any, and reports the job as not completed. */
    public void cancelJob(String error) {
        if (this.printJob != null) {
            this.printJob.cancel();
        }
        this.plugin.notifyPrintCompleted(this, false, error);
    }

    public void invoke(String method, HashMap arguments, f8.MethodCallResult callback) {
        ((c1) this.plugin.second).invokeMethod(method, arguments, callback);
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
            PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        this.layoutCallback = callback;
        PrintAttributes.MediaSize size = newAttributes.getMediaSize();
        PrintAttributes.Margins margins = newAttributes.getMinMargins();
        HashMap arguments = new HashMap<>();
        arguments.put("name", this.jobName);
        arguments.put("job", this.jobId);
        // mils back to points
        arguments.put("width", size.getWidthMils() * 72.0 / 1000.0);
        arguments.put("height", size.getHeightMils() * 72.0 / 1000.0);
        arguments.put("marginLeft", margins.getLeftMils() * 72.0 / 1000.0);
        arguments.put("marginTop", margins.getTopMils() * 72.0 / 1000.0);
        arguments.put("marginRight", margins.getRightMils() * 72.0 / 1000.0);
        arguments.put("marginBottom", margins.getBottomMils() * 72.0 / 1000.0);
        invoke("onLayout", arguments, new PrintingJobHandler(this, 1));
    }

    /** The answer to onLayout: the document, or null with the reason it could not be made. */
    public void setDocument(byte[] document, String error) {
        this.document = document;
        if (document == null) {
            this.layoutCallback.onLayoutFailed(error);
            return;
        }
        this.layoutCallback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            PrintDocumentAdapter.WriteResultCallback callback) {
        // The descriptor belongs to the print system, so the stream is not closed here.
        try {
            new FileOutputStream(destination.getFileDescriptor()).write(this.document);
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        } catch (IOException ex) {
            callback.onWriteFailed(ex.getMessage());
        }
    }

    /** The outcome of the job is known only later: a watcher thread follows it. */
    @Override
    public void onFinish() {
        new Thread(new worker.DispatchTask(new jobs.JobWatcher(this), 15)).start();
    }

    public void onHtmlRendered(byte[] document) {
        HashMap arguments = new HashMap<>();
        arguments.put("doc", document);
        arguments.put("job", this.jobId);
        invoke("onHtmlRendered", arguments, null);
    }

    public void onHtmlError(String error) {
        HashMap arguments = new HashMap<>();
        arguments.put("error", error);
        arguments.put("job", this.jobId);
        invoke("onHtmlError", arguments, null);
    }

    public void onPageRasterized(byte[] image, int width, int height) {
        HashMap arguments = new HashMap<>();
        arguments.put("image", image);
        arguments.put("width", width);
        arguments.put("height", height);
        arguments.put("job", this.jobId);
        invoke("onPageRasterized", arguments, null);
    }
}
