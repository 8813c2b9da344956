package video;

import android.os.Parcel;
import android.os.Parcelable;

import app.audio.model.Audio;
import app.audio.model.ModelCreator;

/** The video chosen for the video editor and, once extracted, its sound (data). */
public final class VideoSelectExtra implements Parcelable {
    public static final Parcelable.Creator<VideoSelectExtra> CREATOR = new ModelCreator(9);
    public Audio data;
    public final VideoItem video;

    public VideoSelectExtra(Audio data, VideoItem video) {
        this.data = data;
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // data is preceded by 0 when absent or 1 when an Audio follows.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, flags);
        }
        video.writeToParcel(parcel, flags);
    }
}
