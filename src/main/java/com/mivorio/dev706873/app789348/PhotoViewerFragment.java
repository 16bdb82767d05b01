/*
 * One pager page showing a photo with its title and caption. newInstance puts the data into the
 * fragment's arguments, so it survives the system recreating the fragment. The ImageLoader
 * reference does not survive that, so it is fetched again from the singleton when missing. Caption
 * visibility is also kept in the arguments, so a toggle outlives the view, and onCreateView
 * restores it without animation.
 */
package com.mivorio.dev706873.app789348;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, its title and its caption.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String ARG_ASSET_PATH = "assetPath";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTION_VISIBLE = "captionVisible";
    private ImageLoader imageLoader;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(final String assetPath, final String title, final String caption,
                                                  final boolean captionsVisible, final ImageLoader imageLoader) {
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTION_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        // A plain field, lost when the system recreates the fragment through its empty
        // constructor; onCreateView covers that case.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        final ImageView photoView = view.findViewById(R.id.photo);
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        captionView = view.findViewById(R.id.caption);
        captionView.setText(args.getString(ARG_CAPTION));
        // No animation here, because the view is only now being built.
        setCaptionVisible(args.getBoolean(ARG_CAPTION_VISIBLE), false);
        // A long press on the photo opens the activity's context menu.
        getActivity().registerForContextMenu(photoView);
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance(getActivity());
        }
        imageLoader.load(args.getString(ARG_ASSET_PATH), photoView);
        return view;
    }

    /**
     * Shows or hides the caption, fading it in or out when animate is set.
     */
    public void setCaptionVisible(final boolean visible, final boolean animate) {
        // Stored first, so the choice applies the next time the view is created, even if no view
        // exists now.
        getArguments().putBoolean(ARG_CAPTION_VISIBLE, visible);
        // Null before onCreateView and after onDestroyView; only the stored flag changes then.
        if (captionView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the caption's space, so the layout does not shift when
        // it toggles.
        captionView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (animate) {
            final AlphaAnimation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            fade.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            // Handed to AnimationStarter through post, so it starts on a later pass of the view's
            // message queue rather than during this call.
            captionView.post(new AnimationStarter(captionView, fade));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that a later setCaptionVisible does not touch a view the fragment no longer
        // shows.
        captionView = null;
    }
}
