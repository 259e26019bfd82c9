/*
 * Shows a single gallery photo with its caption and a collapsed comments panel. The data comes
 * from the arguments in onCreate and is replaced by saved state in onCreateView when present. The
 * host activity must implement OnGalleryPhotoEventListener; it is told when the view is built and
 * when the photo is tapped. On every resume the image is loaded with AQuery, and when it arrives a
 * PhotoViewAttacher is attached whose long tap offers to save the picture to the public Pictures
 * folder. The host can call toggleImageDescription to fade the caption in or out.
 */
package ru.pelrorex.activity.fragment.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseDetailsFragment;
import ru.pelrorex.activity.fragment.comments.CommentsActivity;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.views.CommentsPanel;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.VersionedGestureDetector;

public class PhotoFragment extends BaseDetailsFragment {
    private OnGalleryPhotoEventListener mListener;
    private ImageView imageView;
    private RelativeLayout rlImageDescription;

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a cast.
     */
    public interface OnGalleryPhotoEventListener {
        public void onPhotoTap();
        public void onPhotoCreate(PhotoFragment fragment);
    }
    protected PhotoViewAttacher mAttacher;
    /**
     * The content is stored under "content_data", which onCreate reads back.
     */
    public static PhotoFragment newInstance(ContentData content) {
        Bundle args = new Bundle();
        args.putParcelable("content_data", content);

        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = (ContentData) getArguments().getParcelable("content_data");
        setHasOptionsMenu(false);
        // The layout is chosen here and inflated in onCreateView.
        mContentLayoutResource = R.layout.item_content_photo;
    }

    @Override
    protected String getPageName() {
        return "Photo Screen";
    }

    @Override
    protected String getRateType() {
        return "photo";
    }

    @Override
    protected String getCommentsUrl() {
        return "http://www.pelrorex.ru/stat/export/iphone/photogallery_photo_comments.json";
    }

    @Override
    public long getDocId() {
        return mData.getId();
    }

    @Override
    protected int getDocClassId() {
        // This fixed class id is sent to the comments screen as INTENT_KEY_DOC_CLASS_ID.
        return 5;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // An activity without the interface fails at attach time, with a message that names
            // the activity.
            mListener = (OnGalleryPhotoEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnGalleryPhotoEventListener");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        vContent = inflater.inflate(mContentLayoutResource, container, false);
        imageView = (ImageView) vContent.findViewById(R.id.imageView);

        if (savedInstanceState != null) {
            // When the fragment is recreated, the data saved under this key replaces the copy
            // taken from the arguments.
            mData = (ContentData) savedInstanceState.getParcelable("DetailsFragment:KEY_DATA");
        }

        TextView txtNewsBody = (TextView)vContent.findViewById(R.id.txtImageDescription);
        // The HTML becomes plain text, double newlines collapse to one, and a blank line goes
        // before each " Фото". For example, "A\n\nB Фото C" becomes "A\nB \n\n Фото C".
        String content = Html.fromHtml(mData.getContent()).toString().replace("\n\n", "\n").replace(" Фото", " \n\n Фото");
        txtNewsBody.setText(content);
        rlImageDescription = (RelativeLayout)vContent.findViewById(R.id.rlImageDescription);
        initCommentsPanel();
        // The host is notified only after rlImageDescription is set, so a toggleImageDescription
        // call from the callback can work.
        mListener.onPhotoCreate(this);

        return vContent;
    }

    @Override
    protected void initCommentsPanel() {
        mCommentsPanel = (CommentsPanel) vContent.findViewById(R.id.comments_panel);
        // The count read by getComment_count is copied into the field the panel uses, before
        // initialize reads mData.
        mData.setCommentCount(mData.getComment_count());
        mCommentsPanel.initialize(this, getPageName(), getRateType(), mData);

        // Expanding the collapsed panel opens CommentsActivity and passes everything it needs as
        // extras, rather than expanding the panel in place.
        mCommentsPanel.setCollapsedDelegate(new CommentsPanel.OnCollapsedPanelActionsDelegate() {
            @Override
            public void onExpand() {
                Intent intent = new Intent(getActivity(), CommentsActivity.class);
                intent.putExtra("INTENT_KEY_PAGE_NAME", getPageName());
                intent.putExtra("INTENT_KEY_RATE_TYPE", getRateType());
                intent.putExtra("INTENT_KEY_DATA", (Parcelable) mData);
                intent.putExtra("INTENT_KEY_DOC_ID", getDocId());
                intent.putExtra("INTENT_KEY_DOC_CLASS_ID", getDocClassId());
                intent.putExtra("INTENT_KEY_COMMENTS_URL", getCommentsUrl());
                startActivity(intent);
            }
        });
        mCommentsPanel.createCollapsed();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // The image loads again on every resume, with memory and file caching on, target width 0
        // so there is no downsampling, and imageProgressBar shown during the load.
        AQuery cardQuery = new AQuery(vContent);
        cardQuery.id(R.id.imageView).progress(R.id.imageProgressBar).image(mData.getImage(),
                true, true, 0, 0, new BitmapAjaxCallback() {

                    @Override
                    protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                        // Overriding callback replaces AQuery's default handling, so the bitmap
                        // has to be set here explicitly.
                        iv.setImageBitmap(bm);

                        VersionedGestureDetector.OnLongTapListener longTapListener =
                                new VersionedGestureDetector.OnLongTapListener()
                        {

                            @Override
                            public void onLongTap() {
                                final CharSequence[] items = {
                                        getString(R.string.save_picture)
                                };
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {

                                        // Index 0 is the only item, "save picture".
                                        switch (item) {
                                            case 0:
                                                saveImageFile();
                                                break;
                                        }
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();

                            }

                        };

                        // A new attacher is made each time the image arrives. It handles zoom,
                        // sends single taps to the host and sends long taps to the save dialog.
                        mAttacher = new PhotoViewAttacher(iv, longTapListener);
                        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                            @Override
                            public void onPhotoTap(View view, float x, float y) {
                                mListener.onPhotoTap();
                            }
                        });
                    };
                });



    }

    private void saveImageFile() {
        String extState = Environment.getExternalStorageState();
        // Saving needs mounted external storage; otherwise a toast explains the problem.
        if (!Environment.MEDIA_MOUNTED.equals(extState)) {
            Toast.makeText(getActivity(), getString(R.string.error_access_to_storage_not_avaliable), Toast.LENGTH_LONG).show();
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "pelrorex.ru");
            file.mkdirs();
            // Names follow photo_yyyyMMdd_HHmmss.jpg, so two saves in the same second share a name
            // and the second overwrites the first.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "photo_" + timeStamp + ".jpg";

            try {
                File newFile = new File(file, imageFileName);
                newFile.createNewFile();

                FileOutputStream fos = new FileOutputStream(newFile.getAbsolutePath());
                // The bitmap the ImageView is showing is saved as a JPEG at quality 90, not the
                // original file. If no drawable is set yet, the failure lands in the catch below.
                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                Bitmap bmp = drawable.getBitmap();
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();

                Toast.makeText(getActivity(), R.string.image_successfully_saved, Toast.LENGTH_LONG).show();

                // The media-scan broadcast makes the new file show up in gallery apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(newFile);
                mediaScanIntent.setData(contentUri);
                getActivity().sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                // Any failure while writing shows the error toast.
                Toast.makeText(getActivity(), R.string.error_occured_while_saving_image, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }


    public void toggleImageDescription(boolean isVisible)
    {
        // Calls made before onCreateView has run are ignored.
        if(rlImageDescription != null)
        {
            // Showing sets the view to VISIBLE before the fade-in so the fade can be seen. Hiding
            // sets GONE right after starting the fade-out; the parent still draws a child while it
            // has an animation, so the fade still plays.
            if (isVisible) {
                rlImageDescription.setVisibility(View.VISIBLE);
                Animation animationFadeIn = AnimationUtils.loadAnimation(rlImageDescription.getContext(), android.R.anim.fade_in);
                rlImageDescription.startAnimation(animationFadeIn);
            } else {
                Animation animationFadeOut = AnimationUtils.loadAnimation(rlImageDescription.getContext(), android.R.anim.fade_out);
                rlImageDescription.startAnimation(animationFadeOut);
                rlImageDescription.setVisibility(View.GONE);
            }
        }
    }
}
