// Stand-in for the Facebook SDK's request body serializer: writes form fields and attachments to a
// request body, either URL-encoded ("key=value&") or as multipart/form-data parts separated by
// GraphRequest.mimeBoundary.
package serialization;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import graph.GraphRequest;
import graph.ParameterSink;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

import sdk.AppIdProvider;
import sdkinternal.LogBuilder;

/**
 * Writes to outputStream; each field written is also listed on logger. The caller sets the four
 * public fields before the first write.
 */
public final class MultipartWriter implements ParameterSink {
    public final int kind;
    public OutputStream outputStream;
    public LogBuilder logger;
    /** True until the opening boundary of a multipart body has been written. */
    public boolean firstWrite;
    /** URL-encoded fields instead of multipart parts. */
    public boolean useUrlEncode;

    /**
     * firstWrite starts false here, so no opening boundary is written until the caller sets it,
     * while the SDK's serializer starts with it true.
     */
    public MultipartWriter(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a plain value as a field, and a Bitmap (as PNG), byte array, content Uri, file
     * descriptor or resource with a MIME type as a file part named after the key.
     */
    public void writeObject(String key, Object value, GraphRequest request) throws IOException {
        if (value instanceof String || value instanceof Boolean || value instanceof Number
                || value instanceof Date) {
            writeString(key, GraphRequest.parameterToString(value));
        } else if (value instanceof Bitmap) {
            writeContentDisposition(key, key, "image/png");
            ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            endPart(key, "<Image>");
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            writeContentDisposition(key, key, "content/unknown");
            outputStream.write(bytes);
            endPart(key, String.format(Locale.ROOT, "<Data: %d>", bytes.length));
        } else if (value instanceof Uri) {
            writeContentUri(key, (Uri) value, null);
        } else if (value instanceof ParcelFileDescriptor) {
            writeFile(key, (ParcelFileDescriptor) value, null);
        } else if (value instanceof GraphRequest.ParcelableResourceWithMimeType) {
            GraphRequest.ParcelableResourceWithMimeType<?> resource = (GraphRequest.ParcelableResourceWithMimeType<?>) value;
            if (resource.resource instanceof ParcelFileDescriptor) {
                writeFile(key, (ParcelFileDescriptor) resource.resource, resource.mimeType);
            } else if (resource.resource instanceof Uri) {
                writeContentUri(key, (Uri) resource.resource, resource.mimeType);
            } else {
                throw new IllegalArgumentException("value is not a supported type.");
            }
        } else {
            throw new IllegalArgumentException("value is not a supported type.");
        }
    }

    @Override
    public void writeString(String key, String value) throws IOException {
        writeContentDisposition(key, null, null);
        writeLine("%s", value);
        writeRecordBoundary();
        if (logger != null) {
            logger.appendKeyValue(value, "    " + key);
        }
    }

    private void writeContentUri(String key, Uri contentUri, String mimeType) throws IOException {
        writeContentDisposition(key, key, mimeType != null ? mimeType : "content/unknown");
        long size;
        try (InputStream in = AppIdProvider.getApplicationContext().getContentResolver().openInputStream(contentUri)) {
            size = in.transferTo(outputStream);
        }
        endPart(key, String.format(Locale.ROOT, "<Data: %d>", size));
    }

    private void writeFile(String key, ParcelFileDescriptor descriptor, String mimeType) throws IOException {
        writeContentDisposition(key, key, mimeType != null ? mimeType : "content/unknown");
        long size;
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
            size = in.transferTo(outputStream);
        }
        endPart(key, String.format(Locale.ROOT, "<Data: %d>", size));
    }

    private void endPart(String key, String logValue) throws IOException {
        writeLine("");
        writeRecordBoundary();
        if (logger != null) {
            logger.appendKeyValue(logValue, "    " + key);
        }
    }

    private void writeRecordBoundary() throws IOException {
        if (!useUrlEncode) {
            writeLine("--%s", GraphRequest.mimeBoundary);
        } else {
            outputStream.write("&".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void writeContentDisposition(String name, String filename, String contentType) throws IOException {
        if (!useUrlEncode) {
            write("Content-Disposition: form-data; name=\"%s\"", name);
            if (filename != null) {
                write("; filename=\"%s\"", filename);
            }
            writeLine("");
            if (contentType != null) {
                writeLine("%s: %s", "Content-Type", contentType);
            }
            writeLine("");
        } else {
            outputStream.write(String.format("%s=", name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void write(String format, Object... args) throws IOException {
        if (!useUrlEncode) {
            if (firstWrite) {
                // Every multipart body opens with a boundary line.
                outputStream.write("--".getBytes(StandardCharsets.UTF_8));
                outputStream.write(GraphRequest.mimeBoundary.getBytes(StandardCharsets.UTF_8));
                outputStream.write("\r\n".getBytes(StandardCharsets.UTF_8));
                firstWrite = false;
            }
            outputStream.write(String.format(format, args).getBytes(StandardCharsets.UTF_8));
        } else {
            outputStream.write(URLEncoder.encode(String.format(Locale.US, format, args), "UTF-8")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private void writeLine(String format, Object... args) throws IOException {
        write(format, args);
        if (!useUrlEncode) {
            write("\r\n");
        }
    }
}
