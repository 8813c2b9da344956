/*
 * One Function1 serves two AudioFoldersFragment callbacks, chosen by kind: kind 0 takes the loaded
 * folder list, and any other kind takes one opened AudioFolder. Both branches update the
 * fragment's adapters, toggle its views and return Unit.
 */
package app.audio.library;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.audio.model.AudioFolder;
import app.list.MultiTypeAdapter;
import kotlin.jvm.functions.Function1;
import adapter.BaseBindingAdapter;
import app.view.ViewUtils;

public final class ListUpdateCallback implements Function1 {

    /**
     * 0 selects the folder-list branch; every other value selects the opened-folder branch.
     */
    public final int kind;
    public final AudioFoldersFragment owner;

    public ListUpdateCallback(AudioFoldersFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object params) {
        switch (this.kind) {
            case 0:
                {
                // Folder list loaded (null when loading failed).
                ArrayList sources = (ArrayList) params;
                AudioFoldersFragment fragment = this.owner;
                if (sources != null) {
                    MultiTypeAdapter adapter = fragment.folderAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
                        throw null;
                    }
                    ArrayList items = adapter.items;
                    // Refilled in place rather than swapped for a new list, so the adapter keeps
                    // its own list object before refresh.
                    items.clear();
                    items.addAll(sources);
                    adapter.refresh();
                    MultiTypeAdapter folderAdapter = fragment.folderAdapter;
                    if (folderAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioFolderAdapter");
                        throw null;
                    }
                    // An empty list shows tvSelectAll and hides the folder list; one or more
                    // entries reverse that.
                    if (folderAdapter.items.size() == 0) {
                        ViewUtils.show(fragment.getBinding().tvSelectAll);
                        ViewUtils.hide(fragment.getBinding().recyclerView);
                    } else {
                        ViewUtils.hide(fragment.getBinding().tvSelectAll);
                        ViewUtils.show(fragment.getBinding().recyclerView);
                    }
                } else {
                    // A null list shows tvNoData instead of the empty-state text.
                    ViewUtils.show(fragment.getBinding().tvNoData);
                    ViewUtils.hide(fragment.getBinding().recyclerView);
                }
                return Unit.INSTANCE;
                }
            default:
                {
                // A folder was opened: show its audios.
                AudioFolder folder = (AudioFolder) params;
                // A null folder throws NullPointerException before any view changes.
                Intrinsics.checkNotNullParameter(folder, "it");
                ArrayList audios = folder.audios;
                AudioFoldersFragment fragment = this.owner;
                // The folder list is hidden before the audios appear.
                ViewUtils.hide(fragment.getBinding().recyclerView);
                fragment.getBinding().tv4.setText(folder.name);
                BaseBindingAdapter adapter = fragment.audioAdapter;
                // Skipped while audioAdapter is unset, but the view toggles below still run.
                if (adapter != null) {
                    adapter.submitList(audios);
                }
                // With no audios the empty text shows and the audio list, files area and bottom
                // bar hide; otherwise those three are shown.
                if (audios.size() == 0) {
                    ViewUtils.show(fragment.getBinding().tvSelectAll);
                    ViewUtils.hide(fragment.getBinding().optionsRecyclerView);
                    ViewUtils.hide(fragment.getBinding().filesLayout);
                    ViewUtils.hide(fragment.getBinding().bottomLayout);
                } else {
                    ViewUtils.show(fragment.getBinding().optionsRecyclerView);
                    ViewUtils.show(fragment.getBinding().filesLayout);
                    ViewUtils.show(fragment.getBinding().bottomLayout);
                }
                return Unit.INSTANCE;
                }
        }
    }
}
