// Stand-in for ExoPlayer 2's RawResourceDataSource (not served here): opens "rawresource:///<id>" and
// reads the duration from the WAV header (byte rate and data chunk size).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RawResourceDataSource implements DataSource {
    private final Context context;
    private Uri uri;
    public long durationMs;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    @Override
    public long open(DataSpec dataSpec) {
        uri = dataSpec.uri;
        byte[] bytes;
        try (InputStream in = context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + uri, e);
        }
        // Parsing the WAV header into durationMs belongs only to this stub; ExoPlayer's
        // RawResourceDataSource just opens the resource and streams its bytes.
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        long byteRate = wav.getInt(28);
        for (int chunk = 12; chunk + 8 <= bytes.length; chunk += 8 + wav.getInt(chunk + 4)) {
            if (wav.getInt(chunk) == 0x61746164) { // "data"
                durationMs = wav.getInt(chunk + 4) * 1000L / byteRate;
            }
        }
        return bytes.length;
    }

    public Uri getUri() {
        return uri;
    }
}
