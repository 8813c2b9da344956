/*
 * Sends model objects through an Android Parcel under Robolectric and checks that each comes back
 * equal. roundTrip writes a value with writeToParcel, rewinds, reads it with the given CREATOR and
 * requires that reading stopped exactly where writing ended. A creator that skips or over-reads a
 * field therefore fails, even when the result happens to compare equal. The tests cover plain
 * models, a list holder and wrappers whose fields may be null.
 */
package app.audio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.export.DataExport;
import app.export.ExportedData;

import java.util.ArrayList;
import java.util.Arrays;

import noise.NoiseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import video.VideoItem;

/** The models cross screens as Parcels: each CREATOR reads back what writeToParcel wrote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelCreatorTest {
    /**
     * One Audio fixture is shared by every check; the artist holds it twice, so list items are
     * read in order.
     */
    private final Audio audio = new Audio(7L, Uri.parse("content://media/external/audio/media/7"), "/music/a.mp3", "a",
            15000, 1700000000, "", "desc", ".mp3", "artist", "album", "RecordNoise");

    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the first byte; otherwise the creator would start reading at the end of what
        // was written.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // Position equal to size means the creator read exactly the bytes that were written.
        assertEquals("every byte is read", parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void audioListsAndDetailReadBackInWriteOrder() {
        assertEquals(audio, roundTrip(audio, Audio.CREATOR));
        AudioArtist artist = new AudioArtist(3, "artist", new ArrayList<>(Arrays.asList(audio, audio)));
        assertEquals(artist, roundTrip(artist, AudioArtist.CREATOR));
        DetailAudio detail = new DetailAudio(null, "album", "artist", 2, "singer", 5, "ALBUM");
        assertEquals(detail, roundTrip(detail, DetailAudio.CREATOR));
    }

    @Test
    public void removeNoiseKeepsItsOptionalValuesAndTheVideo() {
        // The null arguments check that absent optional values come back as null.
        AudioRemoveNoise noise = new AudioRemoveNoise(audio, NoiseType.FrequenciesFilter, null, null, 300, 12, 1.5f, null);
        VideoItem video = new VideoItem(9L, Uri.parse("content://media/external/video/media/9"), "/movies/v.mp4", "v", 8000, 1700000001);
        DataExport export = (DataExport) roundTrip(new DataExport(noise, video), DataExport.CREATOR);
        assertEquals(noise, export.audio);
        assertEquals("/movies/v.mp4", export.video.url);
        // A null audio must come back null while the video after it still reads correctly.
        ExportedData done = (ExportedData) roundTrip(new ExportedData(null, video), ExportedData.CREATOR);
        assertNull(done.audio);
        assertEquals(8000, done.video.duration);
    }
}
