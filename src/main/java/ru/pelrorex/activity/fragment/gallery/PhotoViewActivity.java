/*
 * Shows a photo gallery as swipeable full-screen pages, with one PhotoFragment per photo. On a
 * fresh start it reads the gallery item from the launching intent, fetches its photos on a worker
 * thread and posts back to the main thread to build the pages. After recreation it rebuilds the
 * pages from the list, position and total saved in onSaveInstanceState, without fetching again. A
 * page-change listener tracks the current position and refreshes the counter, and a shared flag
 * keeps photo descriptions shown or hidden on all pages alike.
 */
package ru.pelrorex.activity.fragment.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseFullscreenAppActivity;
import ru.pelrorex.activity.fragment.BaseDetailsFragment;
import ru.pelrorex.adapter.PagerAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.photo.GalleryApi;
import ru.pelrorex.api.photo.object.PhotoGalleryData;
import ru.pelrorex.api.photo.params.PhotoGalleryParams;
import ru.pelrorex.views.MyViewPager;

public class PhotoViewActivity extends BaseFullscreenAppActivity implements PhotoFragment.OnGalleryPhotoEventListener {

    /**
     * Written by the worker thread in doGetPhotos, and the total count is copied from it there.
     */
    protected PhotoGalleryData mPhotoGallery;
    private PagerAdapter mPagerAdapter;
    private MyViewPager mViewPager;
    private ArrayList<ContentData> mPhotoDataList = new ArrayList<ContentData>();
    private ContentData mGallery = new ContentData();

    protected int mCurrentPosition = 0;
    protected int mTotalCount = 0;
    /**
     * Starts false, so descriptions begin hidden. onPhotoTap flips it and onPhotoCreate applies it
     * to pages made later.
     */
    private boolean mPhotoDescriptionVisible;
    private TextView mImageCount;

    private PhotoGalleryParams photoGalleryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903144);


        mImageCount = (TextView) findViewById(R.id.text_image_count);
        setViewPager((MyViewPager) findViewById(R.id.view_pager));
        setPagerAdapter(new PagerAdapter(getSupportFragmentManager()));
        getViewPager().setAdapter(mPagerAdapter);
        // Runs only after the adapter is attached, because both branches end in initFragments,
        // which fills that adapter.
        doStart(savedInstanceState);

    }

    protected void doStart(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // Without the gallery extra there is nothing to load, so the activity finishes.
            if (getIntent().getExtras().containsKey("GalleryDetailsFragment:KEY_CONTENT")) {
                mGallery = (ContentData) getIntent().getExtras().getParcelable("GalleryDetailsFragment:KEY_CONTENT");

                mGallery.getId();
                setPhotoGalleryParams(new PhotoGalleryParams(mGallery.getId()));
                // The whole gallery is requested in one fetch with a count of 999, and no further
                // batches are requested afterwards.
                getPhotoGalleryParams().setCount(999);
                doGetPhotos();

            } else {
                finish();
            }
        } else {
            // Reads back the same four keys that onSaveInstanceState writes, then rebuilds the
            // pages from the saved list.
            mGallery = (ContentData) savedInstanceState.getParcelable("GalleryDetailsFragment:KEY_CONTENT");
            mPhotoDataList = savedInstanceState.getParcelableArrayList("GalleryDetailsFragment:KEY_CONTENT_LIST");
            mCurrentPosition = savedInstanceState.getInt("GalleryDetailsFragment:KEY_POSITION");
            mTotalCount = savedInstanceState.getInt("GalleryDetailsFragment:KEY_TOTALCOUNT");
            initFragments();

        }

    }

    @Override
    public void onPhotoTap() {
        mPhotoDescriptionVisible = !mPhotoDescriptionVisible;
        // The cast holds because initFragments only ever adds PhotoFragment instances to the
        // adapter.
        for(Fragment frag : mPagerAdapter.getItems()) {
            ((PhotoFragment)frag).toggleImageDescription(mPhotoDescriptionVisible);
        }

    }

    @Override
    public void onPhotoCreate(PhotoFragment fragment) {
        // Pages created after a tap match the current flag instead of their own default.
        if(mPhotoDescriptionVisible) {
            fragment.toggleImageDescription(true);
        } else {
            fragment.toggleImageDescription(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The current page gets the first chance to handle Back. The default behaviour runs only
        // if it returns false or there is no fragment at that index.
        BaseDetailsFragment frag = (BaseDetailsFragment)mPagerAdapter.getItem(mCurrentPosition);
        if(frag != null) {
            boolean goBackSuccess = frag.goBack();
            if(!goBackSuccess) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the Menu key keeps it from doing anything, which matches onCreateOptionsMenu.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void updateCountImage() {
        // The position is zero-based, hence the plus one. For example, position 0 in a gallery of
        // 12 formats as 1 and 12.
        mImageCount.setText(String.format(getString(2131165394),
                mCurrentPosition + 1, mTotalCount));

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The restore branch of doStart depends on these exact keys.
        outState.putParcelable("GalleryDetailsFragment:KEY_CONTENT", mGallery);
        outState.putInt("GalleryDetailsFragment:KEY_POSITION", mCurrentPosition);
        outState.putInt("GalleryDetailsFragment:KEY_TOTALCOUNT", mTotalCount);
        outState.putParcelableArrayList("GalleryDetailsFragment:KEY_CONTENT_LIST", mPhotoDataList);

    }


    private void doGetPhotos() {
        showProgressBar();
        final GalleryApi galleriesApi = Api.getGallery();
        // The Handler is created on the main thread that calls this method, so successCallback
        // runs there. This matters because hiding the progress bar and filling the adapter touch
        // views.
        final Handler updateHandler = new Handler();
        final Runnable successCallback = new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                initFragments();
            }
        };
        new Thread(new Runnable() {
            public void run() {
                // This fetch blocks, which is why it runs off the main thread.
                mPhotoGallery = galleriesApi.getPhotoGallery(getPhotoGalleryParams());
                if (getActivity() != null) {
                    // A null result or a null photo list ends the activity instead of showing an
                    // empty pager.
                    if (mPhotoGallery != null && mPhotoGallery.getPhotos() != null) {
                        setPhotoDataList(mPhotoGallery.getPhotos());
                        mTotalCount = mPhotoGallery.getTotalCount();
                        updateHandler.post(successCallback);

                    } else {
                        getActivity().finish();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns this activity, so the worker code can check and finish it in fragment style.
     */
    protected Activity getActivity() {
        return this;
    }

    protected void initFragments() {
        ArrayList<Fragment> photoFragmentList = new ArrayList<Fragment>();

        // Builds one fragment per photo in list order, so a page index equals a list index and
        // mCurrentPosition lines up with both.
        for (Iterator<ContentData> i = getPhotoDataList().iterator(); i.hasNext();) {
            ContentData photoData = i.next();
            photoFragmentList.add(PhotoFragment.newInstance(photoData));
        }
        // Replaces the adapter's items all at once, then shows the counter for the current
        // position.
        getPagerAdapter().setItems(photoFragmentList);
        updateCountImage();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPager(MyViewPager mViewPager) {
        this.mViewPager = mViewPager;
        this.mViewPager.setOnPageChangeListener(PageChangeListener);
    }

    public PagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    public void setPagerAdapter(PagerAdapter mPagerAdapter) {
        this.mPagerAdapter = mPagerAdapter;
    }

    public ArrayList<ContentData> getPhotoDataList() {
        return mPhotoDataList;
    }

    public void setPhotoDataList(ArrayList<ContentData> photoDataList) {
        this.mPhotoDataList = photoDataList;
    }

    public PhotoGalleryParams getPhotoGalleryParams() {
        return photoGalleryParams;
    }

    public void setPhotoGalleryParams(PhotoGalleryParams photoGalleryParams) {
        this.photoGalleryParams = photoGalleryParams;
    }

    private ViewPager.OnPageChangeListener PageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            // onBackPressed and onSaveInstanceState also read this value.
            mCurrentPosition = position;
            updateCountImage();
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };



}
