package ru.pelrorex.activity.fragment.blog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseTabFragment;
import ru.pelrorex.activity.support.SessionData;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.blog.object.BlogCheckSubscriptionResult;
import ru.pelrorex.api.blog.object.BlogInfoData;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.object.BlogSubscribeResult;
import ru.pelrorex.api.blog.params.BlogInfoParams;
import ru.pelrorex.api.blog.params.BlogPostsParams;
import ru.pelrorex.api.blog.params.BlogSubscribeParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.OutputUtils;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.imageloader.ImageLoader;

/**
 * Blog screen: a header with logo, title, subscribe button and two tabs, shared by three merge
 * adapters; the posts tab pages 20 posts at a time.
 */
public class BlogInfoFragment extends BaseTabFragment{

	private BlogInfoParams mBlogInfoParams;
	private BlogSubscribeParams mBlogSubscribeParams;
	private BlogPostsParams mBlogPostsParams;
	private BlogInfoData mBlogInfo;
	private BlogPosts mBlogPostsData;

	private RelativeLayout rlProgress;
	private TextView tvNoContentStub;
	private ListView lvContent;
	private Button tabPosts;
	private Button tabAbout;
	private Button btnBlogSubscribe;
    private LinearLayout llMorePosts;

	// view items
	private View vLayout;
	private ViewGroup vgHeader;
	private ImageView ivBlogLogo;
	private TextView tvBlogTitle;
	private TextView tvBlogSubtitle;
	
	private MergeAdapter mHeaderOnlyAdapter;
	private MergeAdapter mPostsAdapter;
	private MergeAdapter mAboutAdapter;
	
	/**
	 * Top offset of the first visible row, kept so switching adapters does not jump the list.
	 */
	private int mListTop;
    /**
     * Count of running requests; the shared progress bar hides only when it returns to zero.
     */
    private int mProgressBarCounter;
	
	// variables used for data holding
	private String mBlogId;
	private String mBlogName;
	private String mBlogTitle;
	private int mCategoryId;
	/**
	 * Set while a posts page is loading so scrolling does not start a second request for the same
	 * page.
	 */
	private boolean mIsLoadingPosts;
	private boolean mIsSubscribe;

	// adapters
	private ContentAdapter mBlogPostsAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

        // Arguments must be read first: both the adapter (category id) and the request params (id,
        // name) use them.
        getDataFromArguments();
		//инициализируем адаптеры постов блога
		initAdapters();
		//инициализируем параметры запросов, которые отправляются к API
        initParams();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//устанавливаем имя блога в качестве названия области контентной области
		getActivity().setTitle(Html.fromHtml(mBlogTitle));
		
		// The view is inflated once and kept; on a later call it is detached from its old parent
		// so it can be returned again without an "already has a parent" error.
		if (vLayout == null) {
			vLayout = inflater.inflate(R.layout.include_blog, container, false);
			performInitialCreation(inflater);
		} else if (vLayout.getParent() != null) {
			((ViewGroup) vLayout.getParent()).removeView(vLayout);
		}
		return vLayout;
	}

	public void subscribtionButtonClick() {
	}

	private void performInitialCreation(LayoutInflater inflater) {
		rlProgress = (RelativeLayout) vLayout.findViewById(R.id.progress_bar);
		tvNoContentStub = (TextView) vLayout.findViewById(R.id.noContentStub);
		lvContent =  (ListView) vLayout.findViewById(R.id.contentList);
		// Inflated with no parent because the header is added to several merge adapters, not to a
		// layout.
		vgHeader = (ViewGroup) inflater.inflate(R.layout.include_blog_header, null);
		initHeaderView();
		startNewHeaderOnlyAdapter();
		startNewPostsAdapter();
		mPostsAdapter.addAdapter(mBlogPostsAdapter);
		int footerId = R.layout.blog_posts_list_footer;
		llMorePosts = (LinearLayout) inflater.inflate(footerId, lvContent, false);
		// Footer is not selectable and starts hidden; it appears only once a full page suggests
		// more posts exist.
		lvContent.addFooterView(llMorePosts, null, false);
		hideMorePostsLayout();
		lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {}
			@Override public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				onContentListScroll(firstVisibleItem, visibleItemCount, totalItemCount);	
			}
		});
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onContentListItemClick(position);
			}
		});
		// The posts adapter is set before the info request, so the header shows while data loads.
		lvContent.setAdapter(mPostsAdapter);
		//получаем information about blog. отображаем его при удачном получении ответа от API
		doGetBlogInfo(onSetBlogInfoCallback);
	}

    /**
     * обработчик вызывается в момент прокрутки списка
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
	private void onContentListScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		saveListTop();
		// The +1 accounts for the footer row: with 30 rows, first 10 and 19 visible gives
		// 10+19+1=30, so the next page loads.
		if ((firstVisibleItem + visibleItemCount + 1 == totalItemCount) // достигли последнего элемента списка
			&& llMorePosts.getVisibility() == View.VISIBLE
			&& !mIsLoadingPosts){
			// Advances the offset by one page, e.g. from 0 to 20 with count 20.
			mBlogPostsParams.setFrom(mBlogPostsParams.getIntFrom() + mBlogPostsParams.getIntCount());
			doGetBlogPosts(onSetBlogPostsCallback);
		}
	}

    /**
     * обработчик нажатия на пост в списке постов блога
     * @param position
     */
	private void onContentListItemClick(int position) {
		// Clicks are ignored on the about tab, which holds only the header and a description.
		if (tabPosts.isSelected()){
			// первая позиция списка занята хэдером блога
			showPostDetails(position - 1);
		}
	}

	//инициализация параметров запросов, которые будут посылаться к API
    private void initParams() {
        mBlogInfoParams = new BlogInfoParams();
        mBlogInfoParams.setId(mBlogId);
        mBlogInfoParams.setName(mBlogName);

        mBlogPostsParams = new BlogPostsParams();
        mBlogPostsParams.setBlogName(mBlogName);
        mBlogPostsParams.setFrom(0);
        // Page size; setProperVisibilityForNewsProgressBar uses 10 as its threshold for the first
        // page.
        mBlogPostsParams.setCount(20);

        mBlogSubscribeParams = new BlogSubscribeParams();
        mBlogSubscribeParams.setId(mBlogId);
    }

    /**
     * Инифиализация адаптера для отображения постов блогаю
     */
    private void initAdapters() {
        mBlogPostsAdapter = new ContentAdapter(getActivity(), mCategoryId, true);
        mBlogPostsAdapter.setShowDivider(true);
        mBlogPostsAdapter.setLayoutResource(R.layout.article_item_long);
    }

    //инициализация хэдера
	private void initHeaderView() {
		ivBlogLogo = (ImageView) vgHeader.findViewById(R.id.blogImage);
		tvBlogTitle = (TextView) vgHeader.findViewById(R.id.blogName);
		tvBlogSubtitle = (TextView) vgHeader.findViewById(R.id.blogDescription);
		btnBlogSubscribe = (Button) vgHeader.findViewById(R.id.buttonBlogSubscribe);
        String sid = getSidFromPrefs();
        // Only a signed-in user with a stored SID sees the button; it stays hidden until the check
        // succeeds.
        if (sid != null && !sid.isEmpty()) {
            checkSubscription();
        } else {
            btnBlogSubscribe.setVisibility(View.GONE);
        }

		btnBlogSubscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String btnText = ((Button) v).getText().toString();
				//определяем, подписаться или отписаться на блог следует после нажатия пользователем на кнопку
				if (btnText.equals(getResources().getString(R.string.btn_blog_subscribe))) {
					onSubscribeBlogClick();
				} else {
					onUnsubscribeBlogClick();
				}
			}
		});

		tabPosts = (Button) vgHeader.findViewById(R.id.tabPosts);
		tabAbout = (Button) vgHeader.findViewById(R.id.tabAbout);

		ViewUtils.disableFirstTabEnableOthers(tabPosts, tabAbout);
		
		tabPosts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPostsTabClick();
			}
		});
		
		tabAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAboutTabClick();
			}
		});
	}

	/**
	 * Обработчик для нажатия на Tab, отвечающий за вывод последних постов блога
	 */
	private void onPostsTabClick() {
		mAnalytics.trackEvent("Clicks", "Posts tab", "Blog Screen", 0L);
		ViewUtils.disableFirstTabEnableOthers(tabPosts, tabAbout);
		manageViewsPosts();
		// The offset is saved before the adapter swap, because setAdapter resets the scroll.
		saveListTop();
		lvContent.setAdapter(mPostsAdapter);
		restoreListTop();
	}
	
	/**
	 * Обработчик для нажатия на Tab, отвечающий за вывод информации о блоге (About)
	 */
	private void onAboutTabClick() {
		mAnalytics.trackEvent("Clicks", "About tab", "Blog Screen", 0L);
		ViewUtils.disableFirstTabEnableOthers(tabAbout, tabPosts);
		manageViewsAbout();
		saveListTop();
		lvContent.setAdapter(mAboutAdapter);
		restoreListTop();
	}
	
	/**
	 * Добавляем на форму или убираем из нее необходимые для списка постов элементы
	 */
	private void manageViewsPosts() {
		setProperVisibilityForNewsProgressBar(mBlogPostsAdapter.getItems());
	}
	
	/**
	 * Добавляем на форму или убираем из нее необходимые для раздела о блоге элементы
	 */
	private void manageViewsAbout() {
		hideMorePostsLayout();
	}

	private void startNewHeaderOnlyAdapter() {
		mHeaderOnlyAdapter = new MergeAdapter();
		mHeaderOnlyAdapter.addView(vgHeader);
	}

	private void startNewPostsAdapter() {
		mPostsAdapter = new MergeAdapter();
		// The same header view appears in every merge adapter; only one adapter is attached to the
		// list at a time.
		mPostsAdapter.addView(vgHeader);
	}

	/**
	 * Выполняет запрос на получение информации о блоге
	 */
	private void doGetBlogInfo(final Runnable callback) {
		showProgressBar();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The result is written from a background thread and read in the callback posted
				// to the update handler.
				mBlogInfo = Api.getBlogApi().getBlogInfo(mBlogInfoParams);
				getUpdateHandler().post(callback);
			}
		}).start();
	}

    //отрисовываем полученные данные
	private void setUpLogoAndName() {
        try {
            //setup blog image
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage("http://www.blogsite.example" + mBlogInfo.getIcon(), ivBlogLogo, R.drawable.profile_avatar_big, null);
            //setup blog name
            tvBlogTitle.setText(Html.fromHtml(mBlogInfo.getTitle()));
            tvBlogSubtitle.setText(Html.fromHtml(mBlogInfo.getSubtitle()));
        }
        catch(NullPointerException e){
            e.printStackTrace();
        }
	}

	private void setUpBlogDescription() {
    }

	/**
	 * Выполняет запрос на получение постов блога
	 */
	private void doGetBlogPosts(final Runnable callback) {
		showProgressBar();
		mIsLoadingPosts = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				mBlogPostsData = Api.getBlogApi().getBlogPosts(mBlogPostsParams);
				getUpdateHandler().post(callback);
			}
		}).start();
	}
	
	private void addTeamNews(ArrayList<ContentData> dataList){
		// Drops posts already shown, and pulls the offset back one for each, so the next page does
		// not skip posts that shifted.
		Iterator<ContentData> iterator = dataList.iterator();
		while (iterator.hasNext()){
			if (mBlogPostsAdapter.getItems().contains(iterator.next())){
				iterator.remove();
				mBlogPostsParams.decreaseFrom();
			}
		}
		mBlogPostsAdapter.add(dataList);
	}

	/**
	 * Открываем активити с детальным показом контента
	 * @param i
	 */
	private void showPostDetails(int i) {
		if (mBlogPostsAdapter != null) {
			Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
			// The whole list is handed over so the details screen can page through it from index
			// i.
			SessionData.getInstance().setContent(getAdapterItems());
			intent.putExtra("DetailsFragment:KEY_CONTENT_INDEX", i);
			startActivity(intent);
		}	
	}
	
	/**
	 * Получаем все данные от ListView адаптера
	 * @return
	 */
	protected ArrayList<ContentData> getAdapterItems() {
		return mBlogPostsAdapter != null ?  mBlogPostsAdapter.getItems() : new ArrayList<ContentData>();
	}
	
	/**
	 * Метод показывает состояние раздела с описанием блога. Там либо отобразится текст описания,
	 * либо будет показана заглушка об отсутствии содержимого
	 */
	private void setUpBlogAbout(){
		// Rebuilds the about adapter with either the description or a stub; it is attached at once
		// only if the about tab is selected.
		if (StringUtils.notEmpty(mBlogInfo.getDesc())){
			TextView tvAbout = new TextView(getActivity());
			int paddingPx = ViewUtils.dpToPx(getActivity(), 10);
			tvAbout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
			tvAbout.setText(Html.fromHtml(mBlogInfo.getDesc()));
			startNewAboutAdapter();
			mAboutAdapter.addView(tvAbout);
			finishNewAboutAdapter();
		} else {
			startNewAboutAdapter();
			View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.about_team_no_content_stub), getActivity());
			mAboutAdapter.addView(vNoContentStub);
			finishNewAboutAdapter();
		}
	}
	
	private void startNewAboutAdapter() {
		mAboutAdapter = new MergeAdapter();
		mAboutAdapter.addView(vgHeader);
	}
	
	private void finishNewAboutAdapter() {
		if (tabAbout.isSelected()) {
			lvContent.setAdapter(mAboutAdapter);
			restoreListTop();
		}
	}
	
	/**
	 * Установка нужной видимости для прогресс бара возле новостей
	 * @param dataList
	 */
	private void setProperVisibilityForNewsProgressBar(ArrayList<ContentData> dataList) {
		// The footer is hidden when the first page has under 10 posts, or a later page has fewer
		// posts than the page size.
		if (mBlogPostsParams.getFrom().equals("0") ? dataList.size() < 10
				: dataList.size() < mBlogPostsParams.getIntCount()){
			hideMorePostsLayout();
		} else {
			showMorePostsLayout();
		}
	}
	
	/**
	 * Функция показывает прогресс "Загрузка еще постов", который находится в футере активити
	 */
	private void showMorePostsLayout() {
		// The footer is shown only on the posts tab, so a late page does not reveal it under the
		// about tab.
		if (llMorePosts != null && tabPosts.isSelected()) {
			llMorePosts.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Функция убирает прогресс "Загрузка еще постов", который находится в футере активити
	 */
	private void hideMorePostsLayout() {
		if (llMorePosts != null) {
			llMorePosts.setVisibility(View.GONE);
		}
	}

	/**
	 * Методы, предназначенные для более удобного и быстрого показа и скрытия статус бара, которые
	 * обеспечивают, например, в моменты, когда параллельно выполняются сразу несколько задач
	 */
	@Override
	public void showProgressBar() {
		mProgressBarCounter++;
		// Shown on every increment; hidden only when the last running request finishes.
		if (mProgressBarCounter >= 1){
			super.showProgressBar();
		}
	};
	@Override
	public void hideProgressBar() {
		mProgressBarCounter--;
		if (mProgressBarCounter == 0){
			super.hideProgressBar();
		}
	};
	
	public void saveListTop() {
		if (lvContent != null) {
			View v = lvContent.getChildAt(0);
			mListTop = (v == null) ? 0 : v.getTop();
		}
	}
	
	private void restoreListTop() {
		// Restores the pixel offset of the first row, so the shared header keeps its place across
		// tabs.
		lvContent.setSelectionFromTop(0, mListTop);
	}

    /**
     * Выбираем ID блога, имя блога и моджем перезаписать название области контентной части.
     */
	private void getDataFromArguments() {
		mBlogId = getArguments().getString("BlogInfoFragment:KEY_BLOG_ID");
		mBlogName = getArguments().getString("BlogInfoFragment:KEY_BLOG_NAME");
		mBlogTitle = getArguments().getString("BlogInfoFragment:KEY_BLOG_TITLE");
		mCategoryId = getArguments().getInt("BlogInfoFragment:KEY_CATEGORY_ID");
	}

    /**
     * Читаем SID из настроек
     *
     * @return вернем SID для текущего пользователя (в случае, когда он уже авторизован) или пустую строку
     */
    private String getSidFromPrefs() {
        SharedPreferences prefs = getActivity().getSharedPreferences("auth", Context.MODE_PRIVATE);
        // Empty string when no user is signed in; callers treat empty and null as signed out.
        return prefs.getString("auth_sid", "");
    }

    /**
     * Метод, вызываемый при нажатии на кнопку подписки на блог,
     * выполняет запрос к API на подписку блога.
      */
	private void onSubscribeBlogClick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBlogSubscribeParams.setSidParam(getSidFromPrefs());
                BlogSubscribeResult result = Api.getBlogApi().subscriberToBlog(mBlogSubscribeParams);
                // Only result 1 counts as success; a null result or any other value shows the
                // error toast.
                if(result != null && result.result == 1)
                    getUpdateHandler().post(onSuccessSubscribtion);
                else
                    getUpdateHandler().post(onFailureSubscribtion);
            }
        }).start();
    }

    /**
     * Метод, вызываемый при нажатии на кнопку подписки на блог, который уже подписан,
     * выполняет запрос к API на отписку на этот блог.
     */
	private void onUnsubscribeBlogClick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBlogSubscribeParams.setSidParam(getSidFromPrefs());
                BlogSubscribeResult result = Api.getBlogApi().unsubscribeToBlog(mBlogSubscribeParams);
                if(result != null && result.result == 1)
                    getUpdateHandler().post(onSuccessUnsubscribtion);
                else
                    getUpdateHandler().post(onFailureSubscribtion);
            }
        }).start();
    }

    /**
     * Проверка подписки на блог
     */
	private void checkSubscription() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBlogSubscribeParams.setSidParam(getSidFromPrefs());
                BlogCheckSubscriptionResult result = Api.getBlogApi().checkSubscriptionToBlog(mBlogSubscribeParams);
                // A null result leaves the button hidden, so a failed check offers no subscribe
                // action.
                if (result != null) {
                    mIsSubscribe = result.isSubscribe;
                    MyLogger.e("is subscribe: " + mIsSubscribe);
                    getUpdateHandler().post(onCheckSubscription);
                }
            }
        }).start();
    }

    /**
     * Руннабл, ответственный за обработку ответа получения информации о блоге
     */
	private Runnable onSetBlogInfoCallback = new Runnable() {
		@Override
		public void run() {
			// The full-screen progress is removed after the first response whether or not it
			// succeeded.
			rlProgress.setVisibility(View.GONE);
			hideProgressBar();
			try{
				// The activity may be gone by the time the callback runs; then nothing is updated.
				if (getActivity() != null) {
					if (mBlogInfo == null) {
						lvContent.setVisibility(View.GONE);
						tvNoContentStub.setVisibility(View.VISIBLE);
					} else {
						//запросим последние посты публикуемые в блоге
						doGetBlogPosts(onSetBlogPostsCallback);
						//в случае, когда получим информацию о блоге , загрузим её в TextView в хэдере
						setUpLogoAndName();
						setUpBlogDescription();
						setUpBlogAbout();
					}
				}
			}
			catch(NullPointerException e){
				e.printStackTrace();
			}
		}
	};
	
	private Runnable onSetBlogPostsCallback = new Runnable() {
		@Override
		public void run() {
			hideProgressBar();
			try{
				if (getActivity() != null) {
					ArrayList<ContentData> dataList = CommonUtils.convertPostsToContent(mBlogPostsData);
					// The empty stub is shown only for an empty first page; an empty later page
					// leaves the list unchanged.
					if (dataList.size() == 0 && mBlogPostsParams.getFrom().equals("0")) {
						View vNoContentStub = ViewUtils.getNoContentStubView(getString(R.string.blog_posts_no_content_stub), getActivity());
						mPostsAdapter.addView(vNoContentStub);
						mPostsAdapter.notifyDataSetChanged();
						hideMorePostsLayout();
					}
					else {
						setProperVisibilityForNewsProgressBar(dataList);
						for (ContentData data : dataList){
							data.setTimeFormat("HH:mm, dd MMM yy");
						}
						if (mBlogPostsParams.getFrom().equals("0")) {
							mBlogPostsAdapter.setItems(dataList);
						} else {
							addTeamNews(dataList);
						}
						mBlogPostsAdapter.notifyDataSetChanged();
						// The loading flag is cleared only on this branch, so after the
						// empty-first-page stub no further pages load.
						mIsLoadingPosts = false;
					}
				}
			}
			catch(NullPointerException e){
				e.printStackTrace();
			}
		}
	};


    /**
     * Вызывается в случае успешной подписки на блог
     * (меняет текст на кнопке на "Отписаться")
     *
     */
    private Runnable onSuccessSubscribtion = new Runnable() {

        @Override
        public void run() {
           btnBlogSubscribe.setText(R.string.btn_blog_unsubscribe);
        }
    };

    /**
     * Показывает сообщение об ошибке при неуспешной подписке или отписке
     */
    private Runnable onFailureSubscribtion = new Runnable() {

        @Override
        public void run() {
            OutputUtils.showToast("Ошибка. Попробуйте позже.", 0, getActivity());
        }
    };

    /**
     * Вызывается в случае успешной отписки от блога
     */
    private Runnable onSuccessUnsubscribtion = new Runnable() {

        @Override
        public void run() {
            btnBlogSubscribe.setText(R.string.btn_blog_subscribe);
        }
    };

    /**
     * Обновляет текст кнопки по результату проверки подписки на блог
     */
    private Runnable onCheckSubscription = new Runnable() {
        @Override
        public void run() {
            btnBlogSubscribe.setVisibility(View.VISIBLE);
            if(mIsSubscribe)
                btnBlogSubscribe.setText(R.string.btn_blog_unsubscribe);
            else
                btnBlogSubscribe.setText(R.string.btn_blog_subscribe);
        }
    };

}
