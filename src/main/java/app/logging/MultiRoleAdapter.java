/*
 * Implements many unrelated interfaces in one class, with an int variant picking behavior where
 * methods differ. createCodecAdapter, logDiagnostic and logResult switch on the variant; the other
 * methods act the same for every value. The static binarySearch finds a dotted name among
 * newline-separated entries of a byte string. Codec creation wraps each MediaCodec step in
 * begin/end trace sections and releases the codec if a later step throws. Many interface methods
 * return fixed answers: zero counts, false, empty reads, a shared no-op logger.
 */
package app.logging;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import androidx.compose.animation.core.AnimationVector;
import animation.Combiner;
import buffer.AppConfig;
import bytes.ByteUtil;
import codec.TeamSelection;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import constants.ByteStringConstants;
import decoder.DecoderBuffer;
import dependencies.ComponentContainer;
import events.AdEvent;
import extractor.ExtractorInput;
import extractor.LambdaDispatcher;
import extractor.SeekMap;
import factory.ComponentFactory;
import filters.ScheduleFilterEntryBase;
import inject.TaskState;
import iteration.ChunkIterator;
import java.io.IOException;
import java.util.NoSuchElementException;
import javax.net.ssl.SSLSocket;
import logapi.FailureResult;
import logapi.LoggerFactory;
import media.MimeTypes;
import media.NimbusAdPresenter;
import media.PlatformUtil;
import mediacodec.CodecListProvider;
import mediacodec.GameUiState;
import app.data.PushTokenRepository;
import mediacodec.TeamState;
import richtext.StyledText;
import socket.GetGameSubtitleContinuation;
import socket.OpenSslSocketAdapter;
import socket.SocketAdapter;
import app.store.DataHolder;
import subtitles.GameSubtitleLive;
import kotlin.text.Charsets;
import text.StringMatchKt;

public class MultiRoleAdapter implements LoggerFactory, Combiner, ScheduleFilterEntryBase, ChunkIterator, GetGameSubtitleContinuation, AdEvent, TeamState, CodecListProvider, TaskState, GameSubtitleLive, ComponentFactory {
    public static MultiRoleAdapter cachedInstance;
    /**
     * Shared instances for variants 11 and 17; neither value is special-cased by any switch, so
     * both take the default branches.
     */
    public static final MultiRoleAdapter INSTANCE_11 = new MultiRoleAdapter(11);
    public static final MultiRoleAdapter INSTANCE_17 = new MultiRoleAdapter(17);
    /**
     * Only 14 (createCodecAdapter) and 28 (logDiagnostic, logResult) are special-cased; every
     * other value takes the default branches.
     */
    public final int variant;

    public MultiRoleAdapter(int variant) {
        this.variant = variant;
    }

    // Binary search over the newline-separated entries in bytes for the labels starting at
    // labelIndex (joined with '.'); returns the matching entry, or null if there is none.
    public static final String binarySearch(AppConfig bytes, AppConfig[] labels, int labelIndex) {
        AppConfig empty = ByteStringConstants.EMPTY;
        // low and high are byte offsets into bytes, not entry indices. The search relies on
        // entries being sorted by unsigned byte value, and each probe snaps to an entry boundary.
        int high = bytes.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back from the midpoint to the previous newline (byte 10), or to -1 at the
            // start, so start = mid + 1 is the first byte of the entry holding the midpoint.
            for (mid = (low + high) / 2; mid > -1 && bytes.getByte(mid) != 10; mid--) {
            }
            int start = mid + 1;
            int length = 1;
            int end;
            // Scans forward from the entry's second byte to the newline that ends it, so each
            // entry, including the last, must end with byte 10.
            while (true) {
                end = start + length;
                if (bytes.getByte(end) == 10) {
                    break;
                }
                length++;
            }
            int entryLength = end - start;
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByte = 0;
            int entryByte = 0;
            int compareResult;
            // Compares the joined labels with the entry one unsigned byte at a time. When a label
            // runs out and more follow, a '.' (46) is compared before the next label's first byte.
            while (true) {
                int labelValue;
                if (expectDot != 0) {
                    labelValue = 46;
                    expectDot = 0;
                } else {
                    byte rawLabelValue = labels[currentLabel].getByte(labelByte);
                    byte[] table = ByteUtil.BYTES;
                    labelValue = rawLabelValue & 0xff;
                }
                byte entryValue = bytes.getByte(start + entryByte);
                byte[] table = ByteUtil.BYTES;
                compareResult = labelValue - (entryValue & 0xff);
                if (compareResult != 0) {
                    break;
                }
                entryByte++;
                labelByte++;
                // The whole entry matched so far; the remaining label lengths decide below whether
                // the labels are equal or longer.
                if (entryByte == entryLength) {
                    break;
                }
                if (labels[currentLabel].size() != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 so the increment after the dot comparison brings it to 0 for the next
                // label's first byte.
                labelByte = -1;
                expectDot = 1;
            }
            // A positive difference means the labels sort after this entry, so the search moves
            // past its newline; a negative one falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // On a prefix match, the label bytes still unmatched are compared with the entry
                // bytes still unmatched. Example: labels b and c against entry "b.c" match all 3
                // bytes, leaving 0 on both sides, so "b.c" is returned. More label bytes left
                // searches right; fewer searches left.
                int entryBytesLeft = entryLength - entryByte;
                int labelBytesLeft = labels[currentLabel].size() - labelByte;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].size();
                }
                if (labelBytesLeft >= entryBytesLeft) {
                    if (labelBytesLeft <= entryBytesLeft) {
                        return bytes.substring(start, entryLength + start).string(Charsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // Labels sort before this entry, or match only a part of it, so the upper bound drops
            // to the newline before the entry.
            high = mid;
        }
        return null;
    }

    /**
     * Creates the exact codec named in the repository's codecInfo, inside a trace section named
     * after it.
     */
    public static MediaCodec createCodec(PushTokenRepository pushTokenRepository) throws IOException {
        String codecName = pushTokenRepository.codecInfo.name;
        NimbusAdPresenter.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodecCreateByCodecName = MediaCodec.createByCodecName(codecName);
        NimbusAdPresenter.endSection();
        return mediaCodecCreateByCodecName;
    }

    private final void reset() {
    }

    private final void onEvent(int event, Object payload) {
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public GameUiState createCodecAdapter(PushTokenRepository pushTokenRepository) throws IOException {
        // Variant 14 picks an asynchronous adapter through DataHolder or falls back to a
        // variant-16 adapter. Every other variant creates, configures and starts the codec itself.
        switch (this.variant) {
            case 14:
                int sdkInt = PlatformUtil.SDK_INT;
                // Both checks pass only from SDK level 31 up; lower levels use variant 16, which
                // takes the default branch.
                if (sdkInt >= 23 && sdkInt >= 31) {
                    int trackType = MimeTypes.getTrackType(pushTokenRepository.format.sampleMimeType);
                    NimbusAdPresenter.logInfo("DMCodecAdapterFactory",
                            "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.getTrackTypeString(trackType));
                    return new DataHolder((byte) 0, trackType, 29).createCodecAdapter(pushTokenRepository);
                }
                return new MultiRoleAdapter(16).createCodecAdapter(pushTokenRepository);
            default:
                // Starts as null so the catch releases a codec only if creation succeeded. Flags 0
                // configure it as a decoder rather than an encoder.
                MediaCodec codec = null;
                try {
                    codec = createCodec(pushTokenRepository);
                    NimbusAdPresenter.beginSection("configureCodec");
                    codec.configure(pushTokenRepository.mediaFormat, pushTokenRepository.surface, pushTokenRepository.crypto, 0);
                    NimbusAdPresenter.endSection();
                    NimbusAdPresenter.beginSection("startCodec");
                    codec.start();
                    NimbusAdPresenter.endSection();
                    return new TeamSelection(codec);
                } catch (IOException | RuntimeException e) {
                    if (codec != null) {
                        codec.release();
                    }
                    // The original exception is rethrown after release, so callers see the failure
                    // unchanged.
                    throw e;
                }
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned package info carries the
        // signatures array.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    public boolean isStyled(CharSequence charSequence) {
        return charSequence instanceof StyledText;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only secure-playback on video/avc reports true; the capabilities argument is not
        // consulted.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean supportsFormat(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public int skipData(long position) {
        return 0;
    }

    @Override
    public SeekMap createSeekMap() {
        return new LambdaDispatcher(-9223372036854775807L);
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches an SSL socket by whether its runtime class name starts with the given package
        // prefix.
        return StringMatchKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public void startSeek(long position) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    /**
     * Never advances, so there is no current element and both time getters below throw
     * NoSuchElementException.
     */
    @Override
    public boolean next() {
        return false;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // 0 * 1000000L is zero, so initialValue is returned only for negative play times; from
        // time 0 on, the target is returned at once.
        if (playTime < 0 * 1000000L) {
            return initialValue;
        }
        return targetValue;
    }

    @Override
    public void logDiagnostic() {
        // Variant 28 logs nothing; every other variant logs the compressed-profile diagnostic at
        // debug level.
        switch (this.variant) {
            case 28:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    @Override
    public long getStartTime() {
        throw new NoSuchElementException();
    }

    @Override
    public void logResult(int code, Object data) {
        // Variant 28 logs nothing. Other variants map the code to its name, and codes not listed,
        // such as 9, log an empty string. Codes 6, 7 and 8 log at error level with data cast to
        // Throwable; the rest log at debug level without data.
        switch (this.variant) {
            case 28:
                break;
            default:
                String str = "";
                switch (code) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", str);
                } else {
                    Log.e("ProfileInstaller", str, (Throwable) data);
                }
                break;
        }
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return initialVelocity;
    }

    @Override
    public long getEndTime() {
        throw new NoSuchElementException();
    }

    /**
     * Every name gets the same shared no-op logger, unlike LoggerRegistry, which caches one logger
     * per name.
     */
    @Override
    public FailureResult getLogger(String name) {
        return NoOpLogger.INSTANCE;
    }

    @Override
    public int capacity() {
        return 0;
    }

    @Override
    public int readData(DataHolder formatHolder, DecoderBuffer buffer, int readFlags) {
        // Ignores formatHolder and readFlags; every call sets the same buffer flags and returns
        // the same result.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public SocketAdapter createSocketAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class socketClass;
        Class originalClass = socketClass = socket.getClass();
        // Climbs the class hierarchy until it finds a class whose simple name is
        // OpenSSLSocketImpl. Running out of superclasses throws an AssertionError naming the
        // socket's own class.
        while (!socketClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + originalClass);
            }
        }
        return new OpenSslSocketAdapter(socketClass);
    }
}
