/*
 * Shows a paged list of material items in a sticky-header list with pull-to-refresh, endless
 * scrolling and an optional highlighted item above the rows. Each load runs through
 * doMaterialContent, which fetches a page on a background thread with the current MaterialParams
 * and posts the result through a Handler to onFinishLoadContent. The params' from value decides
 * whether that result replaces the adapter contents or is appended, and the scroll listener moves
 * it to the adapter's count before each further page. The highlight header is set up once per
 * category: shouldLoadHighLight gates it, and setCategoryId turns it back on.
 */
package ru.pelrorex.activity.fragment.material;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.noties.debug.Debug;
import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseArticleSectionFragment;
import ru.pelrorex.activity.fragment.news.NewsListFragment;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.adapter.StickyAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.material.MaterialApi;
import ru.pelrorex.api.material.object.MaterialDataList;
import ru.pelrorex.api.material.pararms.MaterialParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.NativeAdsLoader;
import ru.pelrorex.common.cache.CategoriesProvider;
import ru.pelrorex.views.ArticleHeaderView;
import ru.pelrorex.views.EndlessScrollListener;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public class MaterialListFragment extends BaseArticleSectionFragment {

	/**
	 * Holds the category, offset and session id for the next request. resetParams swaps it for a
	 * fresh instance.
	 */
	private MaterialParams params = new MaterialParams();

	/**
	 * The background thread writes this field and the posted callback on the Handler's thread
	 * reads it.
	 */
	private MaterialDataList mMaterialDataList;
	private boolean shouldLoadHighLight = true;

	private View mHighLightHeaderView;
	private ImageView mHighLightImageView;
	private TextView mHighLightTextView;
    private NativeAdsLoader mNativeAdsLoader;

	private StickyListHeadersListView mStickyListView;
	private ArticleHeaderView mStickyHeaderView;
	private StickyAdapter mAdapter;
	private View mLoadingView;

	// Состояние прокрутки
	private final EndlessScrollListener mEndlessScrollListener = new EndlessScrollListener(
			new EndlessScrollListener.OnLoadMoreListener() {

				@Override
				public void loadMore(int totalItemCount) {

					// Pull-to-refresh stays off while a page loads, and onFinishLoadContent turns
					// it back on. The loading footer appears only when rows already exist, so a
					// first load shows the main progress view alone.
					mPtrLayout.setEnabled(false);
					if (totalItemCount > 0)
						mLoadingView.setVisibility(View.VISIBLE);
					// The offset counts content rows only. For example, 20 loaded items give from
					// = 20, and that nonzero offset makes onFinishLoadContent append the result.
					getParams().setFrom(
							(mAdapter != null) ? mAdapter.getCount() : totalItemCount);

					doMaterialContent();
				}
			});

	public MaterialListFragment() {
		mEndlessScrollListener
				.setAdditionalOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {
						// firstVisibleItem is resolved through the list's own adapter, so the
						// sticky date follows the topmost visible content row.
						if (mAdapter != null && mAdapter.getCount() != 0) {
							Object o = (view.getAdapter() != null && firstVisibleItem < view
									.getAdapter().getCount()) ? view.getAdapter()
									.getItem(firstVisibleItem) : null;
							// A row whose item is not ContentData leaves the sticky date
							// unchanged.
							if (o instanceof ContentData)
								mStickyHeaderView.setCurrentDate(((ContentData) o)
										.getPostedTime());
						}
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These values are set before super.onCreate, so they are already in place while the base
		// class's onCreate runs.
		setClassName(getClass().getSimpleName());
		setCategoryIdKeyPreference("MaterialListFragment:category_id");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getPageName() {
		return "Material List Screen";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// When the view is created again, the same inflated layout is reused after it is detached
		// from its old parent. A view can have only one parent, so attaching it to a new container
		// would fail otherwise.
		if (mLayout != null) {
			if (mLayout.getParent() != null)
				((ViewGroup) mLayout.getParent()).removeView(mLayout);
			mProgress.setVisibility(View.GONE);
			noNeedToCallListener++;
		} else {
			mLayout = inflater.inflate(R.layout.layout_list, container, false);

			mProgress = mLayout.findViewById(R.id.list_progress);
			vEmptyData = mLayout.findViewById(R.id.empty_data_view);
			ivEmptyData = (ImageView) vEmptyData
					.findViewById(R.id.image_view_icon);
			vEmptyData.setVisibility(View.GONE);

			mFrameDateBar = mLayout.findViewById(R.id.date_bar_layout);
			mDateBar = (TextView) mLayout.findViewById(R.id.text_view_date);
            mSectionName = (TextView) mLayout.findViewById(R.id.section_name);

			mPtrLayout = (PullToRefreshLayout) mLayout
					.findViewById(R.id.pull_to_refresh);

			// mStickyListView must be assigned before setListView, because setListView attaches
			// the scroll listener to it.
			mStickyListView = (StickyListHeadersListView) mLayout
					.findViewById(R.id.list);
			setListView(mStickyListView.getWrappedList());
			mListView.setCacheColorHint(getResources().getColor(
					android.R.color.transparent));

			ActionBarPullToRefresh.from(getActivity())
					.theseChildrenArePullable(getListView())
					.listener(onPullToRefreshListener).setup(mPtrLayout);

			mLoadingView = inflater.inflate(R.layout.layout_loading, mListView,
					false);
			mLoadingView.setVisibility(View.GONE);

			setTabs(mLayout);

			if (savedInstanceState != null)
				mCurCheckPosition = savedInstanceState.getInt(
						"BaseArticleSectionFragment:KEY_CONTENT_INDEX", 0);

			mHighLightHeaderView = inflater
					.inflate(R.layout.high_light_header, null);
			mHighLightImageView = (ImageView) mHighLightHeaderView
					.findViewById(R.id.high_light_image);
			mHighLightTextView = (TextView) mHighLightHeaderView
					.findViewById(R.id.high_light_title);


			mStickyHeaderView = (ArticleHeaderView) inflater.inflate(
					R.layout.header_text, null);
			mStickyHeaderView
					.setTitle(getString(R.string.category_interesting));
			mStickyHeaderView.setLayoutParams(new AbsListView.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			mAdapter = new StickyAdapter(getActivity(), mStickyHeaderView);
            // The ads loader wraps mAdapter. Its sticky adapter is the one later given to the list
            // in initHighLightHeader.
            mNativeAdsLoader = new NativeAdsLoader(getActivity(), mAdapter, mShowAd.get());

			// The highlight header starts hidden until a loaded page supplies a main item with an
			// image.
			disableHighLightHeader();
		}
		return mLayout;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {

        // The list's position also counts header rows, so the clicked item is found again in the
        // adapter's content list. openDetails receives that index. An item not found there, with
        // index -1, opens nothing.
        Object object = adapterView.getAdapter().getItem(position);
        if (object != null && object instanceof ContentData) {

            final ContentData cd = (ContentData) object;
            ArrayList<ContentData> list = getAdapterItems();
            int index = list.indexOf(cd);
            if (index != -1) {

                mAnalytics.trackEvent("Clicks", "Content Details",
                        getPageName(), 0L);
                openDetails(index, ArticleDetailsActivity.class);
            }
        }
    }

	@Override
	public void setListView(ListView listView) {
		mListView = listView;
		mListView.setOnItemClickListener(this);
		mListView.setFooterDividersEnabled(false);
		// The scroll listener goes on the sticky wrapper rather than the inner list, and it drives
		// both endless loading and the sticky date.
		mStickyListView.setOnScrollListener(mEndlessScrollListener);
	}

	@Override
	public void onResume() {
		super.onResume();
        if (mNativeAdsLoader != null) {
            mNativeAdsLoader.loadAds();
        }
        // An authorized user who is not in the personal feed category gets that category added,
        // but only when categories for this class exist and the list is not empty. The fragments
        // are then reset with 77777.
        if (getApplication().isUserAuthorized() && !isPersonalFeedCategory() &&
                CategoriesProvider.instance().getCategories(className) != null &&
                CategoriesProvider.instance().getCategories(className).size() != 0) {
            CategoriesProvider.instance().addPersonalFeedCategory();
            NewsListFragment fragment = getOtherFragmentWithPersonalFeed();
            resetFragmentsToDefault(fragment, 77777, 77777);
        }
        // The reverse case applies when the user is no longer authorized but the personal feed
        // category is still selected. That category is removed and the fragments are reset with
        // 208 and 99999.
        if (!getApplication().isUserAuthorized() && isPersonalFeedCategory()) {
            CategoriesProvider.instance().removePersonalFeedCategory();
            NewsListFragment fragment = getOtherFragmentWithPersonalFeed();
            resetFragmentsToDefault(fragment, 208, 99999);
        }
    }

    private NewsListFragment getOtherFragmentWithPersonalFeed() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // This looks up the fragment tagged "0" and casts it to NewsListFragment. It returns null
        // when no fragment has that tag.
        return (NewsListFragment) fragmentManager.findFragmentByTag(String.valueOf(0));
    }

	@Override
	protected void doContent(boolean isMoreData) {
		super.doContent(isMoreData);
		doMaterialContent();
	}

	@Override
	protected void showDetails(int position) {
	}

    @Override
    protected int getCategoryIdWithCorrectDefaults() {
        // The stored category is used when one exists. Otherwise the default depends on
        // authorization: 77777 when signed in, 208 when not.
        return getApplication().isUserAuthorized() ?
                getPreference().getInt(getCategoryIdKeyPreference(), 77777) :
                getPreference().getInt(getCategoryIdKeyPreference(), 208);
    }

	protected void doMaterialContent() {
		if (getListView() != null) {

            // personal feed needs an authorized session, otherwise fall back to the default category
            if(getParams().getIntCategoryId() == 77777) {
                if (!getApplication().isUserAuthorized()) {
                    getParams().setCategoryId(208);
                } else {
                    getParams().setSid(getApplication().getSid());
                }
            }

			// Pull-to-refresh stays disabled until onFinishLoadContent turns it back on.
			super.disablePTR();
			final MaterialApi materialApi = Api.getMaterial();

			// The Handler binds to the looper of the thread that calls this method, so
			// successCallback runs there. A caller on the UI thread is what lets the callback
			// touch views.
			final Handler updateHandler = new Handler();
			final Runnable successCallback = new Runnable() {
				@Override
				public void run() {

					hideProgressBar();

					// The raw material list is converted to ContentData before it is shown.
					ArrayList<ContentData> dataList = CommonUtils
							.convertNewsToContent(mMaterialDataList);

					onFinishLoadContent(dataList);
				}
			};

			(new Thread(new Runnable() {
				@Override
				public void run() {
					mMaterialDataList = materialApi.getList(getParams());

					updateHandler.post(successCallback);
				}
			})).start();
		}
	}

	@Override
	public ArrayList<ContentData> getAdapterItems() {
		// Without an adapter, an empty list is returned, so callers such as onItemClick never get
		// null.
		return (mAdapter == null) ? new ArrayList<ContentData>()
				: (ArrayList<ContentData>) mAdapter.getItems();
	}

	@Override
	public void onFinishLoadContent(ArrayList<ContentData> mainData) {
		// Nothing is touched when getApplication returns null.
		if (getApplication() != null) {
			for (ContentData contentData : mainData) {
				// Every loaded item is tagged with the category currently stored in preferences.
				contentData
						.setCategory(CategoriesProvider.instance().findCategory(
								getCategoryId()));
            }

			mPtrLayout.setRefreshComplete();
			super.enablePTR();

			// A null or "0" offset marks a first page. For example, from = "0" replaces the rows,
			// while from = "20" appends to them.
			boolean isInit = (getParams().getFrom() == null || getParams()
					.getFrom().equals("0"));

			if (isInit) {
				mAdapter.setItems(mainData);

				// The empty-data view appears only after a first page that leaves the adapter
				// empty. Appending an empty page never shows it.
				if (getListView() != null && mAdapter.getCount() == 0)
					vEmptyData.setVisibility(View.VISIBLE);
				else
					vEmptyData.setVisibility(View.GONE);
			} else
				mAdapter.add(mainData);

			mProgress.setVisibility(View.GONE);
			mLoadingView.setVisibility(View.GONE);

			checkHighLight(mainData);
		}
	}

	private void checkHighLight(List<ContentData> mainData) {
		// Once a highlight has been shown, later pages skip this check until setCategoryId turns
		// it back on.
		if (shouldLoadHighLight) {
			ContentData highLightContent = getFirstMainData(mainData);
			if (highLightContent == null) {
				disableHighLightHeader();
			} else {
				initHighLightHeader(highLightContent);
			}
		}
	}

	private int getContentDataIndex(ContentData contentDateOfHighLightHeader) {
		List<ContentData> contentDatas = mAdapter.getItems();
		int highLightContentDataIndex = -1;

		// This is a linear search by id, and the first match wins. It returns -1 when the
		// highlighted item is not among the adapter's items.
		for (int i = 0, size = contentDatas.size(); i < size; i++) {
			ContentData contentData = contentDatas.get(i);
			if (contentData.getId().equals(contentDateOfHighLightHeader.getId())) {
				highLightContentDataIndex = i;
				break;
			}
		}

		return highLightContentDataIndex;
	}

	private ContentData getFirstMainData(List<ContentData> mainData) {
		ContentData highLightContentData = null;

		for (ContentData cd : mainData) {
			// The first non-null item whose getIsMain() is greater than zero becomes the
			// highlight, so null entries are skipped.
			if (cd != null && cd.getIsMain() > 0) {
				highLightContentData = cd;
				break;
			}
		}

		return highLightContentData;
	}

	private void disableHighLightHeader() {
		mHighLightHeaderView.setVisibility(View.GONE);
	}

	private void initHighLightHeader(final ContentData highLightContentData) {
		// An item without a top image hides the header and leaves shouldLoadHighLight set, so a
		// later page can still supply a highlight.
		if (TextUtils.isEmpty(highLightContentData.getImage_top())) {
			disableHighLightHeader();
		} else {
			displayImage(highLightContentData.getImage_top());
			mHighLightTextView.setText(Html.fromHtml(highLightContentData
					.getTitle()));
			mHighLightHeaderView.setVisibility(View.VISIBLE);
			shouldLoadHighLight = false;

			// The adapter is detached before the header and footer views are changed, because
			// ListView on older platforms accepts header views only while no adapter is set. Both
			// views are removed first so a second call does not add them twice.
			mStickyListView.setAdapter((StickyListHeadersAdapter) null);
			mStickyListView.removeHeaderView(mHighLightHeaderView);
			mStickyListView.removeFooterView(mLoadingView);
			// The header view carries the item as its row data but is not selectable. Clicks reach
			// it through its own click listener instead.
			mStickyListView.addHeaderView(mHighLightHeaderView,
					highLightContentData, false);
			mStickyListView.addFooterView(mLoadingView);
			mStickyListView.setAreHeadersSticky(true);
			mStickyListView.setDrawingListUnderStickyHeader(false);

			mHighLightHeaderView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The index is looked up at click time, because the adapter's items can change
					// after the header is built.
					int index = getContentDataIndex(highLightContentData);

					Debug.i("index: %d", index);
					openDetails(index, ArticleDetailsActivity.class);
				}
			});

            // The list gets back the adapter wrapped by the ads loader rather than the bare
            // StickyAdapter.
            mStickyListView.setAdapter(mNativeAdsLoader.getStickyAdapter());
		}
	}


	private void displayImage(String imageLink) {
		if (!TextUtils.isEmpty(imageLink)) {
			ImageLoader.getInstance().displayImage(imageLink,
					mHighLightImageView);
		}
	}

	@Override
	public void onListScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public MaterialParams getParams() {
		return params;
	}

	@Override
	public void resetParams() {
		params = new MaterialParams();
	}

	@Override
	protected ContentAdapter getListViewAdapter() {
		return listViewAdapter;
	}

	@Override
	public void setListViewAdapter(ContentAdapter listViewAdapter) {
		this.listViewAdapter = listViewAdapter;
	}

	@Override
	protected String getCategoryIdKeyPreference() {
		return "MaterialListFragment:category_id";
	}

	@Override
	public int getCategoryId() {
        // The category is read from preferences, not from params, and falls back to 208 when none
        // is stored.
        return getPreference().getInt("MaterialListFragment:category_id", 208);
	}

	@Override
	public void setCategoryId(int category_id) {
		// The new category goes both to the request params and to preferences, and the highlight
		// is allowed again for the next load.
		getParams().setCategoryId(category_id);
        getPreference().setInt("MaterialListFragment:category_id", category_id);
		shouldLoadHighLight = true;
	}

    @Override
    public void onDestroy() {
        // mNativeAdsLoader is created in onCreateView, so it may still be null here.
        if (mNativeAdsLoader != null) {
            mNativeAdsLoader.destroy();
        }
        super.onDestroy();
    }
}
