/*
 * Ties four shadows together through static state shared across the test run. inputs maps each
 * encoder's input Surface to its MediaCodec, displays holds the live virtual displays, and screen
 * supplies the view to draw. The first virtual display made posts the frame loop on the main
 * looper; each pass draws screen into every display whose surface is in inputs and queues the
 * pixels to that encoder. The loop stops posting itself once displays is empty. install() must run
 * before an encoder is created, and signalEndOfInputStream() removes the surface from inputs
 * before queueing the end-of-stream buffer.
 */
package com.obsanix.phone.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.zip.Deflater;

/**
 * Stand-in for the device's screen capture and media codecs under Robolectric (which has neither):
 * consent() is the capture consent's yes, whose projection gives virtual displays that receive
 * what the screen shows (the view given to install(), scaled to fit) 10 times a second by the main
 * looper's clock, stamped like a device's frames with System.nanoTime; an encoder's input Surface
 * hands them to it. The encoders for video/avc and audio/mp4a-latm turn each input (a frame's
 * pixels, the microphone's PCM from MicStandIn) into one deflated sample; MediaMuxer writes the
 * samples as an MP4 (isoparser) with a "vide" and a "soun" track, each track timed by its own
 * samples' timestamps; MediaMetadataRetriever reads an MP4's length. install() registers the
 * encoders; the shadows are used through @Config(shadows=...).
 */
@Implements(MediaCodec.class)
public class CaptureStandIn extends ShadowMediaCodec {
    /**
     * Keyed by Surface: an entry lives from createInputSurface() until signalEndOfInputStream(),
     * and only surfaces found here get frames.
     */
    private static final Map<Surface, MediaCodec> inputs = new ConcurrentHashMap<>();
    /**
     * Displays made and not yet seen released; the frame loop runs while this is non-empty and
     * works on a copy so it can remove entries mid-pass.
     */
    private static final List<VirtualDisplay> displays = new ArrayList<>();
    /**
     * Until install() sets it, this gives null and every frame stays blank.
     */
    private static Supplier<View> screen = () -> null;
    @RealObject
    private MediaCodec codec;
    /**
     * The surface this codec handed out, kept so the end of input can unregister it.
     */
    private Surface input;

    /** Registers the two encoders; the displays show what screen gives, e.g. the current window. */
    public static void install(Supplier<View> shown) {
        // Clearing displays means the next display made is the first again and posts a fresh frame
        // loop.
        screen = shown;
        displays.clear();
        android.util.DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // One ARGB_8888 frame of the whole screen at 4 bytes a pixel: a 480x800 screen gives
        // 1,536,000 bytes, used as both input and output buffer size of the video encoder.
        int frame = metrics.widthPixels * metrics.heightPixels * 4;
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new CodecConfig(frame, frame, CaptureStandIn::deflate));
        // Audio input buffers hold 16384 bytes; the output gets 1024 more because deflate can make
        // barely compressible PCM slightly larger than it was.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new CodecConfig(16384, 16384 + 1024, CaptureStandIn::deflate));
    }

    /** The result data of the screen-capture consent answered yes. */
    public static Intent consent() {
        // The projection binder allows video but not audio or secure video, and passes
        // virtual-display flags through unchanged. It ties itself to no task (-1, no launch
        // cookie) and always reports itself valid; start, stop and the callback methods do
        // nothing.
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new IMediaProjection.Stub() {
            public void start(IMediaProjectionCallback callback) {
            }

            public void stop() {
            }

            public boolean canProjectAudio() {
                return false;
            }

            public boolean canProjectVideo() {
                return true;
            }

            public boolean canProjectSecureVideo() {
                return false;
            }

            public int applyVirtualDisplayFlags(int flags) {
                return flags;
            }

            public void registerCallback(IMediaProjectionCallback callback) {
            }

            public void unregisterCallback(IMediaProjectionCallback callback) {
            }

            public android.app.ActivityOptions.LaunchCookie getLaunchCookie() {
                return null;
            }

            public int getTaskId() {
                return -1;
            }

            public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) {
            }

            public void setTaskId(int taskId) {
            }

            public boolean isValid() {
                return true;
            }

            public void notifyVirtualDisplayCreated(int displayId) {
            }
        }.asBinder());
    }

    /**
     * Codec function of both encoders: one input buffer becomes one deflated output sample, with a
     * new Deflater each call so no sample depends on another.
     */
    private static void deflate(ByteBuffer in, ByteBuffer out) {
        if (!in.hasRemaining()) { // the end of the stream
            return;
        }
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(in);
        deflater.finish();
        // Deflates until the input is used up or the output buffer has no room left.
        while (!deflater.finished() && out.hasRemaining()) {
            deflater.deflate(out);
        }
        deflater.end();
    }

    @Implementation
    protected Surface createInputSurface() {
        // The SurfaceTexture only gives the Surface an identity to key inputs by; frames reach the
        // codec through queueInputBuffer, not through this surface.
        input = new Surface(new SurfaceTexture(0));
        inputs.put(input, codec);
        return input;
    }

    @Implementation
    protected void signalEndOfInputStream() {
        // Unregistering first keeps the frame loop from queueing a frame after the end-of-stream
        // buffer.
        inputs.remove(input);
        // Waits with no timeout for a free input buffer, then queues it empty with the
        // end-of-stream flag; deflate() writes nothing for an empty input.
        int index = codec.dequeueInputBuffer(-1);
        codec.queueInputBuffer(index, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** Draws the screen into each virtual display whose surface is an encoder's, then comes again. */
    private static final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Iterates a copy because released displays are removed from the list during the pass.
            for (VirtualDisplay display : new ArrayList<>(displays)) {
                // A display with no surface, or whose surface no encoder owns, is skipped but
                // kept, so it gets frames once its surface is an encoder's.
                MediaCodec encoder = display.getSurface() == null ? null : inputs.get(display.getSurface());
                // A null token marks a display that has been released.
                if (display.getToken() == null) {
                    displays.remove(display);
                } else if (encoder != null) {
                    Point size = new Point();
                    display.getDisplay().getRealSize(size);
                    // A new bitmap the size of the display each pass; it stays all zero,
                    // transparent black, when there is no view or the view has no width yet.
                    Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
                    View root = screen.get();
                    if (root != null && root.getWidth() > 0) {
                        Canvas canvas = new Canvas(bitmap);
                        // Fits the view inside the display, keeping its proportions, and centres
                        // it. A 1080x1920 view on a 1280x720 display gets scale min(1.185, 0.375)
                        // = 0.375, is drawn 405x720 and moved right by (1280 - 405) / 2 = 437.5.
                        float scale = Math.min(size.x / (float) root.getWidth(), size.y / (float) root.getHeight());
                        canvas.translate((size.x - root.getWidth() * scale) / 2, (size.y - root.getHeight() * scale) / 2);
                        canvas.scale(scale, scale);
                        root.draw(canvas);
                    }
                    // Waits up to 100 ms, one frame period, for a free input buffer.
                    int index = encoder.dequeueInputBuffer(100000);
                    if (index >= 0) { // else the encoder is behind and the frame is dropped, as on a device
                        ByteBuffer buffer = encoder.getInputBuffer(index);
                        // copyPixelsToBuffer advances the buffer's position by the bytes copied,
                        // so position() is the frame's length below.
                        bitmap.copyPixelsToBuffer(buffer);
                        // Timestamps are microseconds from System.nanoTime; every frame is flagged
                        // a key frame, matching deflate() producing each sample on its own.
                        encoder.queueInputBuffer(index, 0, buffer.position(), System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    }
                }
            }
            // Keeps the loop at 10 passes a second while any display is live; with none it stops,
            // and the next display made restarts it.
            if (!displays.isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(this, 100);
            }
        }
    };

    /** A virtual display: from its making until its release it shows the screen. */
    @Implements(VirtualDisplay.class)
    public static class Mirror {
        @RealObject
        private VirtualDisplay real;

        @Implementation
        protected void __constructor__(DisplayManagerGlobal global, Display display, IVirtualDisplayCallback token, Surface surface) {
            // Runs VirtualDisplay's own constructor first so the real object is complete before
            // the frame loop can read it.
            Shadow.invokeConstructor(VirtualDisplay.class, real, ClassParameter.from(DisplayManagerGlobal.class, global),
                    ClassParameter.from(Display.class, display), ClassParameter.from(IVirtualDisplayCallback.class, token),
                    ClassParameter.from(Surface.class, surface));
            displays.add(real);
            // Only the display that makes the list non-empty posts the loop, so a second display
            // does not start a second loop running at twice the rate.
            if (displays.size() == 1) {
                new Handler(Looper.getMainLooper()).post(frame);
            }
        }
    }

    /** The MP4 writer: keeps each track's samples and writes them as an MP4 on stop. */
    @Implements(MediaMuxer.class)
    public static class Mp4Writer {
        /**
         * Set at construction; stop() writes the MP4 there, creating or truncating the file.
         */
        private String path;
        /**
         * Parallel lists indexed by track number: each track's format, its samples in write order,
         * and their presentation times in microseconds.
         */
        private final List<MediaFormat> formats = new ArrayList<>();
        private final List<List<Sample>> samples = new ArrayList<>();
        private final List<List<Long>> times = new ArrayList<>();

        @Implementation
        protected void __constructor__(String path, int format) {
            this.path = path;
        }

        @Implementation
        protected int addTrack(MediaFormat format) {
            formats.add(format);
            samples.add(new ArrayList<>());
            times.add(new ArrayList<>());
            // Track numbers count up from 0 in the order tracks are added; writeSampleData
            // receives these numbers.
            return formats.size() - 1;
        }

        @Implementation
        protected void start() {
        }

        @Implementation
        protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
            // Copies info.size bytes starting at info.offset, which moves data's position, so each
            // sample owns its bytes apart from data.
            byte[] bytes = new byte[info.size];
            data.position(info.offset);
            data.get(bytes);
            samples.get(track).add(new SampleImpl(ByteBuffer.wrap(bytes)));
            times.get(track).add(info.presentationTimeUs);
        }

        @Implementation
        protected void stop() throws IOException {
            Movie movie = new Movie();
            for (int i = 0; i < formats.size(); i++) {
                // A track with no samples makes stop fail before anything is written; Mp4Track
                // also needs at least one sample to fill its last duration.
                if (samples.get(i).isEmpty()) {
                    throw new IllegalStateException("Failed to stop the muxer");
                }
                movie.addTrack(new Mp4Track(formats.get(i), samples.get(i), times.get(i)));
            }
            // DefaultMp4Builder lays out the tracks with their sample tables; the container is
            // then written through the file's channel.
            Container out = new DefaultMp4Builder().build(movie);
            try (FileOutputStream stream = new FileOutputStream(path)) {
                out.writeContainer(stream.getChannel());
            }
        }

        @Implementation
        protected void release() {
        }
    }

    /** One track of samples, timed in microseconds by their timestamps (the last as long as the one before). */
    static class Mp4Track extends AbstractTrack {
        private final MediaFormat format;
        private final List<Sample> samples;
        private final long[] durations;
        private final TrackMetaData meta = new TrackMetaData();

        Mp4Track(MediaFormat format, List<Sample> samples, List<Long> times) {
            super(format.getString(MediaFormat.KEY_MIME));
            this.format = format;
            this.samples = samples;
            durations = new long[samples.size()];
            // Each sample lasts until the next starts, never less than 0 if timestamps go back.
            // Times 0, 100000, 200500 give 100000 and 100500, and the last sample repeats 100500.
            for (int i = 0; i < durations.length - 1; i++) {
                durations[i] = Math.max(times.get(i + 1) - times.get(i), 0);
            }
            // A lone sample gets 100000 µs, one period of the 10-a-second frame loop.
            durations[durations.length - 1] = durations.length > 1 ? durations[durations.length - 2] : 100000;
            // A timescale of 1,000,000 units a second matches presentationTimeUs, so durations
            // need no conversion.
            meta.setTimescale(1000000);
            if (getHandler().equals("vide")) {
                // Video formats must carry KEY_WIDTH and KEY_HEIGHT, and audio formats
                // KEY_CHANNEL_COUNT and KEY_SAMPLE_RATE, both here and in
                // getSampleDescriptionBox().
                meta.setWidth(format.getInteger(MediaFormat.KEY_WIDTH));
                meta.setHeight(format.getInteger(MediaFormat.KEY_HEIGHT));
            }
        }

        public String getHandler() {
            // Any video/ MIME makes a video track; everything else, audio/mp4a-latm included, is
            // sound.
            return format.getString(MediaFormat.KEY_MIME).startsWith("video/") ? "vide" : "soun";
        }

        /**
         * Video gets an avc1 entry with the track's size; sound gets an mp4a entry with its
         * channels, rate and 16-bit samples. Both entries point at data reference 1.
         */
        public SampleDescriptionBox getSampleDescriptionBox() {
            SampleDescriptionBox stsd = new SampleDescriptionBox();
            if (getHandler().equals("vide")) {
                VisualSampleEntry avc1 = new VisualSampleEntry("avc1");
                avc1.setDataReferenceIndex(1);
                avc1.setWidth(format.getInteger(MediaFormat.KEY_WIDTH));
                avc1.setHeight(format.getInteger(MediaFormat.KEY_HEIGHT));
                stsd.addBox(avc1);
            } else {
                AudioSampleEntry mp4a = new AudioSampleEntry("mp4a");
                mp4a.setDataReferenceIndex(1);
                mp4a.setChannelCount(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                mp4a.setSampleRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                mp4a.setSampleSize(16);
                stsd.addBox(mp4a);
            }
            return stsd;
        }

        public long[] getSampleDurations() {
            return durations;
        }

        public TrackMetaData getTrackMetaData() {
            return meta;
        }

        public List<Sample> getSamples() {
            return samples;
        }

        public void close() {
        }
    }

    /** Reads the length of an MP4 file from its movie header. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * Remembered from setDataSource because the duration is read from the file itself.
         */
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            // Only the duration of an existing file is computed here; other keys and paths fall
            // back to Robolectric's stored metadata, as does a file without a movie box.
            if (key == MediaMetadataRetriever.METADATA_KEY_DURATION && path != null && new java.io.File(path).isFile()) {
                try (IsoFile mp4 = new IsoFile(path)) {
                    if (mp4.getMovieBox() != null) {
                        // Converts the header's duration to milliseconds, multiplying before
                        // dividing: 150000 units at a timescale of 50000 give 3000 ms.
                        return String.valueOf(mp4.getMovieBox().getMovieHeaderBox().getDuration() * 1000
                                / mp4.getMovieBox().getMovieHeaderBox().getTimescale());
                    }
                } catch (IOException | RuntimeException e) {
                    // A file that cannot be parsed reports no duration.
                    return null;
                }
            }
            return super.extractMetadata(key);
        }
    }
}
