/*
 * Turns album-list events into UI changes for AlbumFragment. Kind 0 receives the observed list:
 * null reveals the include view; otherwise the adapter items are replaced and the empty view or
 * the list is shown depending on size. Any other kind receives a clicked AudioAlbum, stores its
 * details on the shared HomeViewModel and adds an AudioDetailFragment.
 */
package app.audio.library;

import app.audio.model.AudioAlbum;
import app.audio.model.DetailAudio;
import home.HomeViewModel;
import app.list.MultiTypeAdapter;
import app.navigation.FragmentNavigator;
import kotlin.jvm.functions.Function1;
import app.view.ViewUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.dalravik.noisereduser.removenoise.manipulation.R;
import android.view.View;

public final class AlbumResultHandler implements Function1 {
    public final AlbumFragment fragment;
    /**
     * 0 selects list handling; every other value selects click handling.
     */
    public final int kind;

    public AlbumResultHandler(AlbumFragment albumFragment, int kind) {
        this.kind = kind;
        this.fragment = albumFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) obj;
                AlbumFragment albumFragment = this.fragment;
                // A null list only reveals the include view; adapter items, list and empty view
                // keep their previous state.
                if (list != null) {
                    MultiTypeAdapter multiTypeAdapter = albumFragment.albumAdapter;
                    if (multiTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
                        throw null;
                    }
                    ArrayList<Object> items = multiTypeAdapter.items;
                    // Clearing before addAll makes each emission replace the contents, so
                    // re-emitting the same 5 albums leaves 5 items, not 10.
                    items.clear();
                    items.addAll(list);
                    multiTypeAdapter.refresh();
                    MultiTypeAdapter multiTypeAdapter2 = albumFragment.albumAdapter;
                    if (multiTypeAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("albumAdapter");
                        throw null;
                    }
                    // INVISIBLE, so the hidden view still keeps its layout space.
                    if (multiTypeAdapter2.items.size() == 0) {
                        // With 0 items the empty view shows and the recycler hides; with 3 albums
                        // it is the reverse. The include view is hidden in both cases.
                        albumFragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                        albumFragment.getBinding().recycler.setVisibility(View.INVISIBLE);
                        ViewUtils.hide(albumFragment.getBinding().include.root);
                    } else {
                        albumFragment.getBinding().emptyView.setVisibility(View.INVISIBLE);
                        albumFragment.getBinding().recycler.setVisibility(View.VISIBLE);
                        ViewUtils.hide(albumFragment.getBinding().include.root);
                    }
                } else {
                    ViewUtils.show(albumFragment.getBinding().include.root);
                }
                return unit;
            default:
                AudioAlbum audioAlbum = (AudioAlbum) obj;
                Intrinsics.checkNotNullParameter(audioAlbum, "it");
                ArrayList audios = audioAlbum.audios;
                String albumName = audioAlbum.albumName;
                String singerName = audioAlbum.singerName;
                int size = audios.size();
                AlbumFragment albumFragment2 = this.fragment;
                // Both this and TrackInfoHandler read R.string.album_type through getString, so
                // the value passed here matches the string that handler compares for its album
                // branch.
                String type = albumFragment2.getString(R.string.album_type);
                Intrinsics.checkNotNullExpressionValue(type, "getString(...)");
                ((HomeViewModel) albumFragment2.sharedViewModel.getValue()).openDetail(new DetailAudio(audios, albumName, null, size, singerName, 0, type, 36));
                // openDetail runs first, so the activity-scoped HomeViewModel already holds this
                // album when the new screen is added.
                FragmentNavigator.addFragment(albumFragment2, new AudioDetailFragment());
                return unit;
        }
    }
}
