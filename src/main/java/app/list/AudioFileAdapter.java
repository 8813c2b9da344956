/*
 * Shows the browsed directory's entries as item_noise_option rows, with a folder icon for folders
 * and a recorder icon for other files. selectedIndex marks the one highlighted row, -1 meaning
 * none. bind selects the row at that position and gives each row an ItemClickListener carrying its
 * position, this adapter and the file.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import adapter.BaseBindingAdapter;
import app.audio.files.AudioFile;
import app.audio.library.AudioFilesFragment;
import app.databinding.ItemNoiseOptionBinding;
import com.dalravik.noisereduser.removenoise.manipulation.R;

/** The file browser's rows: the folders and audio files of the directory shown. */
public final class AudioFileAdapter extends BaseBindingAdapter {
    public AudioFilesFragment fragment;
    public int selectedIndex = -1;
    public boolean selectionChanged;

    /** Shows a new folder's files, none of them selected. */
    public void refresh() {
        // Resetting before notifyDataSetChanged keeps the old index from highlighting a row of the
        // new folder.
        selectedIndex = -1;
        selectionChanged = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent) {
        return ItemNoiseOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemNoiseOptionBinding binding = (ItemNoiseOptionBinding) viewBinding;
        AudioFile file = (AudioFile) item;
        binding.icon.setImageResource(file.isFolder ? R.drawable.ic_folder : R.drawable.recorder);
        binding.title.setText(file.name);
        binding.rootView.setSelected(position == selectedIndex);
        binding.rootView.setOnClickListener(new ItemClickListener(position, this, file, 1));
    }
}
