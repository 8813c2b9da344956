/*
 * Handles artist-list events for ArtistFragment. Kind 0 receives a clicked AudioArtist, stores its
 * tracks, name, album count and type on the shared HomeViewModel and adds an AudioDetailFragment.
 * Any other kind receives the observed list: null reveals the include view; otherwise the adapter
 * items are replaced and either the empty view or the list is shown.
 */
package app.audio.library;

import app.audio.model.AudioArtist;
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

public final class ArtistResultHandler implements Function1 {
    public final ArtistFragment fragment;
    /**
     * 0 means click handling; any other value means list handling, the reverse of
     * AlbumResultHandler.
     */
    public final int kind;

    public ArtistResultHandler(ArtistFragment artistFragment, int kind) {
        this.kind = kind;
        this.fragment = artistFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AudioArtist audioArtist = (AudioArtist) obj;
                Intrinsics.checkNotNullParameter(audioArtist, "it");
                ArrayList audios = audioArtist.audios;
                String name = audioArtist.name;
                int numberOfAlbums = audioArtist.numberOfAlbums;
                // The song count is the size of the artist's audio list; numberOfAlbums is passed
                // on as the artist holds it.
                int size = audios.size();
                ArtistFragment artistFragment = this.fragment;
                // Same resource TrackInfoHandler compares against for its artist branch, which
                // shows the name and album count.
                String type = artistFragment.getString(R.string.artist_type);
                Intrinsics.checkNotNullExpressionValue(type, "getString(...)");
                ((HomeViewModel) artistFragment.sharedViewModel.getValue()).openDetail(new DetailAudio(audios, null, name, size, null, numberOfAlbums, type, 18));
                // openDetail comes first so the shared HomeViewModel holds this artist before the
                // new screen is added.
                FragmentNavigator.addFragment(artistFragment, new AudioDetailFragment());
                return unit;
            default:
                ArrayList list = (ArrayList) obj;
                ArtistFragment artistFragment2 = this.fragment;
                // A null list leaves the adapter and the list views as they were and only reveals
                // the include view.
                if (list != null) {
                    MultiTypeAdapter multiTypeAdapter = artistFragment2.artistAdapter;
                    if (multiTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
                        throw null;
                    }
                    ArrayList<Object> items = multiTypeAdapter.items;
                    // Items are cleared before addAll, so each emission replaces the list: 4
                    // artists emitted twice still gives 4 rows.
                    items.clear();
                    items.addAll(list);
                    multiTypeAdapter.refresh();
                    MultiTypeAdapter multiTypeAdapter2 = artistFragment2.artistAdapter;
                    if (multiTypeAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
                        throw null;
                    }
                    // INVISIBLE, so the hidden view still keeps its layout space.
                    if (multiTypeAdapter2.items.size() == 0) {
                        // Zero items shows the empty view and hides the recycler; any items do the
                        // reverse. The include view is hidden either way.
                        artistFragment2.getBinding().emptyView.setVisibility(View.VISIBLE);
                        artistFragment2.getBinding().recycler.setVisibility(View.INVISIBLE);
                        ViewUtils.hide(artistFragment2.getBinding().include.root);
                    } else {
                        artistFragment2.getBinding().emptyView.setVisibility(View.INVISIBLE);
                        artistFragment2.getBinding().recycler.setVisibility(View.VISIBLE);
                        ViewUtils.hide(artistFragment2.getBinding().include.root);
                    }
                } else {
                    ViewUtils.show(artistFragment2.getBinding().include.root);
                }
                return unit;
        }
    }
}
