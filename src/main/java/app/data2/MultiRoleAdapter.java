/*
 * Implements many unrelated callback interfaces in one class, choosing each method's behaviour by
 * the kind code given to the constructor. create, accept and isEnabled switch with only a default
 * branch, so kind has no effect on them; apply always serializes an EventRecord to bytes.
 * fromBundle rebuilds stored objects from a Bundle whose keys are field indexes written in base
 * 36. parse reads one of two JSON object shapes, and createProcessors returns a one-element
 * Processor array. No state other than kind is kept, so one instance can serve repeated calls.
 */
package app.data2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import androidx.annotation.Nullable;

import app.ads.AdGroupEntry;
import app.ads.AdPlaybackSnapshot;
import app.adsupport.BaseNimbusAd;
import app.captions.CaptionCue;
import app.codec.TeamSelection;
import app.collect.FilterNameEntry;
import app.collect.ItemList;
import app.collect.ItemLists;
import app.collect.ListHandle;
import app.components.ComponentContainer;
import app.consumer.ValueConsumer;
import app.defaults.SubtitleDefaults;
import app.events.BundleUtils;
import app.events.ListenerEvent;
import app.holders.ListHolder;
import app.inject.ComponentFactory;
import app.inject.Key;
import json.JsonValueReader;
import app.media.SubtitleParserFactory;
import app.playback.BundleCreator;
import app.playback.BundleStorable;
import app.playback.StatsMigrationContinuation;
import app.primary.PrimaryProcessor;
import app.processing.Processor;
import app.processing.ProcessorFactory;
import app.processors.AlternateProcessor;
import app.processors.BasicProcessor;
import app.processors.ConfiguredProcessor;
import app.processors.IndexedProcessor;
import app.processors.PlainProcessor;
import app.records.EventRecord;
import app.secondary.SecondaryProcessor;
import app.settings.SettingsBundle;
import app.settings.SettingsContributor;
import app.settings.SettingsRegistry;
import app.strings.StringBuilderUtil;
import app.timing.Outcome;
import app.toggles.Toggle;
import app.tracks.InstantContinuation;
import app.tracks.PreferenceHolder;
import app.tracks.ResourceProvider;
import app.transform.Transformer;
import app.util2.FileContents;
import app.util2.TableItem;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class MultiRoleAdapter implements ListenerEvent, BundleCreator, Continuation, Toggle, Transformer,
        OnCompleteListener, ValueConsumer, ProcessorFactory, ComponentFactory, JsonValueReader {
    /**
     * Read by invoke, then, fromBundle, parse and createProcessors to choose a branch; any value a
     * method has no case for falls to that method's default.
     */
    public final int kind;

    public MultiRoleAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer context) {
        switch (kind) {
            default: {
                // Collects every SettingsContributor bound in the container as a Set; the registry
                // built below receives it together with the shared bundle.
                Set contributors = context.setOf(Key.of(SettingsContributor.class));
                // Lazily creates the shared settings bundle.
                SettingsBundle settings = SettingsBundle.instance;
                // The first read skips the lock once the bundle exists. The second read inside the
                // synchronized block lets a thread that waited on the lock reuse the bundle
                // another thread just stored, instead of replacing it.
                if (settings == null) {
                    synchronized (SettingsBundle.class) {
                        settings = SettingsBundle.instance;
                        if (settings == null) {
                            settings = new SettingsBundle(0);
                            SettingsBundle.instance = settings;
                        }
                    }
                }
                // Each call returns a new registry, but all of them share the one
                // SettingsBundle.instance.
                return new SettingsRegistry(contributors, settings);
            }
        }
    }

    @Override
    public Object apply(Object event) {
        // The cast throws ClassCastException when the argument is not an EventRecord.
        EventRecord input = (EventRecord) event;
        TeamSelection protoCodec = BaseNimbusAd.serializer;
        // Throws NullPointerException before anything is written when the shared serializer has
        // not been set.
        Objects.requireNonNull(protoCodec);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            protoCodec.writeTo(input, stream);
        } catch (IOException e) {
            // Writing to an in-memory stream does not fail.
        }
        // Returns the bytes written so far; if writeTo threw IOException partway, the result holds
        // only the prefix written before the failure.
        return stream.toByteArray();
    }

    public void accept(Object subject) {
        switch (kind) {
            default:
                // Only checks that the provider's holder is non-null, throwing
                // NullPointerException otherwise; nothing is stored or returned.
                Objects.requireNonNull(((ResourceProvider) subject).holder);
        }
    }

    @Override
    public boolean isEnabled() {
        switch(kind) {
            default:
                // Every kind reports disabled.
                return false;
        }
    }

    @Override
    public void invoke(Object event) {
        // The cast and the getClass call in each branch make a non-TeamState argument throw
        // ClassCastException and a null one throw NullPointerException; the branches differ in
        // nothing else.
        TeamState teM = (TeamState) event;
        switch (kind) {
            case 0:
                teM.getClass();
                break;
            case 1:
                teM.getClass();
                break;
            case 2:
                teM.getClass();
                break;
            case 3:
                teM.getClass();
                break;
            case 4:
                teM.getClass();
                break;
            case 5:
                teM.getClass();
                break;
            default:
                teM.getClass();
                break;
        }
    }

    @Override
    public void onComplete(Task task) {}

    @Override
    public Object then(Task task) {
        // The task's result is not read; the returned value depends only on kind. For example,
        // kind 10 gives the boxed Integer 403 and kind 3 gives -1.
        switch (kind) {
            case 10:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public BundleStorable fromBundle(Bundle bundle) {
        switch (kind) {
            case 8: {
                // Keys are field indexes in base 36, so index 0 is the key "0". A missing list is
                // treated as no groups rather than as an error.
                ArrayList<Bundle> groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ItemList groups;
                if (groupBundles == null) {
                    ListHandle list = ItemLists.DEFAULT;
                    groups = FilterNameEntry.EMPTY;
                } else {
                    groups =
                            BundleUtils.fromBundleList(StatsMigrationContinuation.BUNDLE_CREATOR, groupBundles);
                }
                // A missing tag becomes the empty string.
                final String languageTag = bundle.getString(Integer.toString(1, 36), "");
               // toArray is given a StatsMigrationContinuation array, so the cast to that array
               // type holds as long as every decoded group is of that type.
               return new InstantContinuation(languageTag, (StatsMigrationContinuation[]) groups.toArray(new StatsMigrationContinuation[0]));
            }
            case 9: {
                @Nullable ArrayList<Bundle> adGroupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // Without the list the no-argument constructor is used; with it, each nested
                // bundle is decoded by InstantContinuation.BUNDLE_CREATOR in list order.
                return adGroupBundles == null
                        ? new PreferenceHolder()
                        : new PreferenceHolder(
                        ((InstantContinuation[]) BundleUtils.fromBundleList(InstantContinuation.BUNDLE_CREATOR, adGroupBundles).toArray(new InstantContinuation[0])));
            }
            case 16: {
                @Nullable ArrayList<Bundle> adPlaybackStateBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
                @Nullable AdGroupEntry[] adPlaybackStates;
                // An absent list yields a zero-length array rather than null, so the snapshot
                // always receives an array.
                if (adPlaybackStateBundles == null) {
                    adPlaybackStates = new AdGroupEntry[0];
                } else {
                    adPlaybackStates = new AdGroupEntry[adPlaybackStateBundles.size()];
                    for (int i = 0; i < adPlaybackStateBundles.size(); i++) {
                        Bundle adPlaybackStateBundle = adPlaybackStateBundles.get(i);
                        // Decodes entries one at a time, keeping index i in the array equal to
                        // index i in the stored list.
                        adPlaybackStates[i] = (AdGroupEntry) AdGroupEntry.BUNDLE_CREATOR.fromBundle(adPlaybackStateBundle);
                    }
                }
                long adResumePositionUs = bundle.getLong(Integer.toString(2, 36), 0);
                // An absent content duration defaults to Long.MIN_VALUE + 1. The resume position
                // defaults to 0, and the removed count takes Bundle.getInt's default of 0.
                long contentDurationUs = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                int removedAdGroupCount = bundle.getInt(Integer.toString(4, 36));
                return new AdPlaybackSnapshot(
                        adPlaybackStates, adResumePositionUs, contentDurationUs, removedAdGroupCount);
            }
            case 17: {
                long timeUs = bundle.getLong(Integer.toString(0, 36));
                // Both counts default to -1 when their key is absent. The second is read from
                // index 7, key "7", and is passed third to the constructor; timeUs and durationUs
                // default to 0.
                int count = bundle.getInt(Integer.toString(1, 36), -1);
                int removed = bundle.getInt(Integer.toString(7, 36), -1);
                @Nullable
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                @Nullable
                int[] countArr = bundle.getIntArray(Integer.toString(3, 36));
                @Nullable
                long[] removedArr = bundle.getLongArray(Integer.toString(4, 36));
                long durationUs = bundle.getLong(Integer.toString(5, 36));
                boolean isServerSideInsertedAdGroup = bundle.getBoolean(Integer.toString(6, 36));
                @Nullable
                Uri[] uris = uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]);
                return new AdGroupEntry(
                        timeUs,
                        count,
                        removed,
                        countArr == null ? new int[0] : countArr,
                        uris,
                        removedArr == null ? new long[0] : removedArr,
                        durationUs,
                        isServerSideInsertedAdGroup);
            }
            default: {
                // Each cue field is read from the key for its index, from "0" up to "g" for index
                // 16; an absent optional key leaves a sentinel value.
                @Nullable CharSequence text = bundle.getCharSequence(Integer.toString(0, 36));
                @Nullable
                Layout.Alignment textAlignment =
                        (Layout.Alignment) bundle.getSerializable(Integer.toString(1, 36));
                @Nullable
                Layout.Alignment multiRowAlignment =
                        (Layout.Alignment) bundle.getSerializable(Integer.toString(2, 36));
                @Nullable Bitmap bitmap = bundle.getParcelable(Integer.toString(3, 36));
                float line;
                int lineAnchor;
                // line and lineAnchor are taken only when both keys "4" and "5" exist. If either
                // is missing, both get sentinels, -Float.MAX_VALUE and Integer.MIN_VALUE, even
                // when the other key is present.
                if (bundle.containsKey(Integer.toString(4, 36))
                        && bundle.containsKey(Integer.toString(5, 36))) {
                    line = bundle.getFloat(Integer.toString(4, 36));
                    lineAnchor = bundle.getInt(Integer.toString(5, 36));
                } else {
                    line = -3.4028235E38F;
                    lineAnchor = Integer.MIN_VALUE;
                }
                int position;
                if (bundle.containsKey(Integer.toString(6, 36))) {
                    position = bundle.getInt(Integer.toString(6, 36));
                } else {
                    position = Integer.MIN_VALUE;
                }
                float positionAnchor;
                if (bundle.containsKey(Integer.toString(7, 36))) {
                    positionAnchor = bundle.getFloat(Integer.toString(7, 36));
                } else {
                    positionAnchor = -3.4028235E38F;
                }
                int size;
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    size = bundle.getInt(Integer.toString(8, 36));
                } else {
                    size = Integer.MIN_VALUE;
                }
                float sizeAnchor;
                int rubyPosition;
                // Index 10 is the key "a". As with line, sizeAnchor and rubyPosition are read only
                // as a pair, so a bundle holding just key "9" still yields both sentinels.
                if (bundle.containsKey(Integer.toString(10, 36))
                        && bundle.containsKey(Integer.toString(9, 36))) {
                    sizeAnchor = bundle.getFloat(Integer.toString(10, 36));
                    rubyPosition = bundle.getInt(Integer.toString(9, 36));
                } else {
                    sizeAnchor = -3.4028235E38F;
                    rubyPosition = Integer.MIN_VALUE;
                }
                float edgeColor;
                // Index 11 is key "b" and index 12 below is key "c"; each falls back to
                // -Float.MAX_VALUE on its own.
                if (bundle.containsKey(Integer.toString(11, 36))) {
                    edgeColor = bundle.getFloat(Integer.toString(11, 36));
                } else {
                    edgeColor = -3.4028235E38F;
                }
                float edgeType;
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    edgeType = bundle.getFloat(Integer.toString(12, 36));
                } else {
                    edgeType = -3.4028235E38F;
                }
                boolean textColor;
                int backgroundColor;
                // Presence of key "d" both sets the textColor flag and supplies backgroundColor;
                // without it, backgroundColor is 0xFF000000 and the flag is false.
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    textColor = true;
                    backgroundColor = bundle.getInt(Integer.toString(13, 36));
                } else {
                    textColor = false;
                    backgroundColor = -16777216;
                }
                boolean windowColorSet;
                // windowColorSet is true only when the boolean at key "e" is true and key "d" was
                // present. For example, a bundle with "e" true but no "d" gives false.
                if (bundle.getBoolean(Integer.toString(14, 36), false)) {
                    windowColorSet = textColor;
                } else {
                    windowColorSet = false;
                }
                // Index 15 is key "f", defaulting to Integer.MIN_VALUE; textSize at key "g"
                // defaults to 0.0F rather than a sentinel.
                int textSizeType =
                        bundle.containsKey(Integer.toString(15, 36))
                                ? bundle.getInt(Integer.toString(15, 36))
                                : Integer.MIN_VALUE;
                float textSize;
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    textSize = bundle.getFloat(Integer.toString(16, 36));
                } else {
                    textSize = 0.0F;
                }
                // Argument order matters: rubyPosition is passed before sizeAnchor, and
                // windowColorSet goes right after edgeType.
                return new CaptionCue(
                        text,
                        textAlignment,
                        multiRowAlignment,
                        bitmap,
                        line,
                        lineAnchor,
                        position,
                        positionAnchor,
                        size,
                        rubyPosition,
                        sizeAnchor,
                        edgeColor,
                        edgeType,
                        windowColorSet,
                        backgroundColor,
                        textSizeType,
                        textSize);
            }
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (kind) {

            case 28: {
                // Expects the reader at the start of an object. A repeated name keeps the last
                // value read, and unknown names are skipped along with their values.
                reader.beginObject();
                String arch = null;
                String buildId = null;
                String libraryName = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "arch":
                            arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "libraryName":
                            libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "buildId":
                            buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace so the reader is left just after this object for the
                // caller.
                reader.endObject();
                if (arch != null && libraryName != null && buildId != null) {
                    return new TableItem(arch, libraryName, buildId);
                }
                // Missing names are appended in a fixed order, each with a leading space. For
                // example, input with only arch builds " libraryName buildId".
                StringBuilder missingFields = new StringBuilder();
                if (arch == null) {
                    missingFields.append(" arch");
                }
                if (libraryName == null) {
                    missingFields.append(" libraryName");
                }
                if (buildId == null) {
                    missingFields.append(" buildId");
                }

                throw new IllegalStateException(StringBuilderUtil.concat("Missing required properties:", missingFields));
            }
            default: {
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename":
                            filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Contents arrive as Base64 text decoded with NO_WRAP; text that is
                            // not valid Base64 makes Base64.decode throw IllegalArgumentException.
                            contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                if (filename != null && contents != null) {
                    return new FileContents(filename, contents);
                }
                // Reports missing fields the same way as the other shape; for example, an object
                // with only contents builds " filename".
                StringBuilder missingFields = new StringBuilder();
                if (filename == null) {
                    missingFields.append(" filename");
                }
                if (contents == null) {
                    missingFields.append(" contents");
                }

                throw new IllegalStateException(StringBuilderUtil.concat("Missing required properties:", missingFields));
            }
        }
    }

        @Override
        public Processor[] createProcessors() {
            // Each call builds a fresh one-element array chosen by kind; kinds not listed, such as
            // 20, get the configured processor below.
            switch (kind) {

                case 19: {
                    return new Processor[]{new PrimaryProcessor()};
                }
                case 22: {
                    return new Processor[]{new SecondaryProcessor()};
                }
                case 23: {
                    return new Processor[]{new BasicProcessor()};
                }
                case 24: {
                    return new Processor[]{new AlternateProcessor()};
                }
                case 25: {
                    return new Processor[]{new IndexedProcessor(0)};
                }
                case 26: {
                    return new Processor[]{new PlainProcessor()};
                }
                default: {
                    // The default processor is built from an Outcome of 0, a ListHolder over the
                    // empty entry list and the shared subtitle parser factory.
                    Outcome sonic = new Outcome(0L);
                    final ListHandle list = ItemLists.DEFAULT;
                    ListHolder mona = new ListHolder(0, FilterNameEntry.EMPTY);
                    final SubtitleParserFactory subtitleParserFactory = SubtitleDefaults.parserFactory;
                    return new Processor[]{new ConfiguredProcessor(1, 1, subtitleParserFactory, sonic, mona)};
                }


            }

        }
    }
