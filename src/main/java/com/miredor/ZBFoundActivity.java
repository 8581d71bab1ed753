/*
 * Shows a paged, pull-to-refresh list of discover items with inline video playback. On start,
 * loadInitialData shows any cached items and schedules a refresh if the cache has timed out;
 * otherwise it loads from the network. Each request sends lastOrderNumber as a paging cursor,
 * where null or 0 means the first page. Replies arrive through the onEvent overloads, and
 * handleDiscoverResult either replaces or extends discoverList before refreshList hands the
 * adapter a copy. Video uses the shared VideoPlayerManager: onItemPlay attaches the player to a
 * row, onPause/onResume detach and reattach it, and the attach and detach callbacks show or hide
 * that row's cover view.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.miredor.adapter.FoundAdapter;
import com.miredor.adapter.holder.VideoViewHolder;
import com.miredor.error.ErrorHandler;
import com.miredor.data.AccountManager;
import com.miredor.event.AppEvent;
import com.miredor.listener.PlayerListener;
import com.miredor.util.DateUtils;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.PullRefreshHelper;
import com.miredor.model.APIResultList;
import com.miredor.model.ZBDiscover;
import com.miredor.model.ZBNews;
import com.miredor.views.BindableView;
import com.miredor.views.LoginDialog;
import com.miredor.views.ProgressBarView;
import com.miredor.views.ToastUtils;
import com.miredor.widget.video.VideoPlayerContainer;
import com.miredor.widget.video.VideoPlayerManager;
import com.miredor.widget.recycleview.RefleshRecycleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity passes itself as a listener to FoundAdapter, to VideoPlayerManager.attachVideo and
 * to setCompletionListener, so the callbacks below are driven by those objects.
 */
public class ZBFoundActivity extends BaseActivity2 implements PlayerListener, VideoPlayerManager.FullScreenListener, VideoPlayerContainer.PlayerEventListener {
	protected PullRefreshHelper refreshHelper;
	protected RefleshRecycleView listView;
	/**
	 * Paging cursor. Null or 0 makes the next reply count as a reload from the top; otherwise it
	 * holds the order number of the last loaded item and is sent to loadDiscovers.
	 */
	Long lastOrderNumber = null;
	/**
	 * Set when a page comes back empty; refreshList then allows only PULL_FROM_START, so no
	 * further page can be requested from the end.
	 */
	private boolean noMoreData = false;

	private LinearLayoutManager layoutManager;

	private FoundAdapter  adapter;
	/**
	 * Every item loaded so far. refreshList gives the adapter a copy, so changes here show up only
	 * after the next refreshList.
	 */
	private List<ZBDiscover> discoverList;

	ProgressBarView progressBar;
	
	/**
	 * Handle returned by attachVideo. It is passed back to detachVideo, read as a VideoViewHolder
	 * by the prepared listener in onItemPlay, and cleared by onVideoDetached.
	 */
	Object currentVideo;
	/**
	 * Set by onNewIntent when the intent carries PUSH_MESSAGE_CONTENT; onResume uses it once and
	 * clears it.
	 */
	private boolean fromPush;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_found);
		EventBus.a().a(this);
		initViews();
		setTitle(R.string.str_found);
		((BindableView)ViewFinder.find(R.id.btn_left_menu)).hide();
		initCommonViews();
		loadInitialData();
	}


	private void initViews() {
		listView = (RefleshRecycleView) findViewById(R.id.found_list);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.b(LinearLayoutManager.VERTICAL);
		listView.getRefreshableView().setLayoutManager(layoutManager);
		progressBar = (ProgressBarView) findViewById(R.id.progress_container);
		listView.setOnRefreshListener(new OnRefreshListener<RecyclerView>() {
			@Override
			public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				// A pull from the start reloads page one with the cursor reset; a pull from the
				// end asks for the next page with the current cursor. Offline, a toast is shown
				// and no request is made.
				if (NetworkUtils.isConnected()) {
					if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
						reloadFromTop();
					} else if (refreshView.getCurrentMode() == Mode.PULL_FROM_END) {
						loadData();
					}
				} else {
					ToastUtils.show(R.string.net_error);
					listView.j();
				}
			}
		});
		adapter = new FoundAdapter(this,this);
		listView.getRefreshableView().setAdapter(adapter);
		// Keyed by getRefreshTag, so isRefreshTimeOut reads the same stored time that
		// handleDiscoverResult sets with setUpdateTime.
		refreshHelper = PullRefreshHelper.create(getRefreshTag(), listView);
	}

	/**
	 * Requests the page after lastOrderNumber under requestTag; the reply comes back later through
	 * onEvent, where the tag prefix tells it apart from other requests.
	 */
	final void loadData() {
		if (NetworkUtils.isConnected()) {
			if (lastOrderNumber == null || lastOrderNumber == 0) {
				listView.k();
			}
			AccountApi.loadDiscovers(lastOrderNumber, requestTag);
		} else {
			ToastUtils.show(R.string.net_error);
		}
	}


	private void loadInitialData() {
		// Cached items are shown at once and the cursor is taken from them. One second later a
		// refresh is started only if the stored refresh time has timed out. With no cache, the
		// code loads from the network or shows the error view when offline.
		discoverList = AccountApi.getCachedDiscovers();
		if (discoverList != null && !discoverList.isEmpty()) {
			refreshList();
			updateLastOrder(discoverList);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (isRefreshTimeOut()) {
						onPullToRefresh();
					}
				}
			}, 1000);
		} else {
			if (NetworkUtils.isConnected()) {
				loadData();
			} else {
				showErrorView();
			}
		}
	}


	/**
	 * Requires a non-empty list. Example: order numbers [120, 110, 100] set the cursor to 100 and
	 * store 120 under FOUND_LAST_ORDER. Appended pages also overwrite the stored value with their
	 * own first item.
	 */
	protected void updateLastOrder(List<ZBDiscover> result) {
		lastOrderNumber = result.get(result.size() - 1).getOrder_number();
		PreferenceWriter.put("FOUND_LAST_ORDER", Long.valueOf(result.get(0).getOrder_number()));
	}

	public void refreshList() {
		hideProgress();
		// Copying into a new LinkedList keeps the adapter's list separate from discoverList, which
		// handleDiscoverResult later extends with addAll.
		LinkedList<ZBDiscover> lists = new LinkedList<>(discoverList);
		adapter.setData(lists);
		listView.j();
		if (noMoreData) {
			listView.setMode(Mode.PULL_FROM_START);
		} else {
			listView.setMode(Mode.BOTH);
		}

	}


	protected boolean isRefreshTimeOut() {
		return PullRefreshHelper.isTimeOut(getRefreshTag());
	}


	protected String getRefreshTag() {
		return "REFRESH_TAG_ZB_DISCOVER";
	}

	/**
	 * The empty view's click reloads from the top. Nothing is shown when progressBar is null.
	 */
	protected void showErrorView() {
		if (progressBar != null) {
			progressBar.showEmptyView(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reloadFromTop();
				}
			});
		}
	}

	protected void hideProgress() {
		if (progressBar != null) {
			progressBar.hideLoading();
		}
	}


	/**
	 * Both onEvent overloads are chosen by parameter type; each handler drops replies whose tag
	 * does not start with requestTag.
	 */
	public void onEvent(APIResultList<ZBDiscover> result) {
		handleDiscoverResult(result);
	}

	public void onEvent(VolleyError result) {
		handleLoadError(result);
	}

	private void handleDiscoverResult(APIResultList<ZBDiscover> result) {
		if (result == null || result.getEventTag() == null
				|| !result.getEventTag().toString().startsWith(requestTag)) {
			return;
		}

		// Must be read before updateLastOrder moves the cursor. Example: with cursor 0, a ten-item
		// reply replaces the list and moves the cursor to the tenth item's order; the next
		// five-item reply is then appended.
		boolean isReloadFromTop = lastOrderNumber == null
				|| lastOrderNumber == 0;
		if (result.success()) {
			List<ZBDiscover> dataList = result.getResult();

			// An empty first page means nothing exists yet. It still counts as a completed
			// refresh, so the update time is recorded.
			if (isReloadFromTop && dataList != null && dataList.isEmpty()) {
				noMoreData = true;
				refreshHelper.setUpdateTime(DateUtils.now());
			} else if (dataList != null && !dataList.isEmpty()) {
				noMoreData = false;
				updateLastOrder(dataList);
				if (isReloadFromTop) {
					discoverList = dataList;
					refreshHelper.setUpdateTime(DateUtils.now());
				} else {
					if(discoverList==null){
						discoverList=new ArrayList<>();
					}
					discoverList.addAll(dataList);
				}
			} else {
				noMoreData = true;
				if (!isReloadFromTop) {
					ToastUtils.show(R.string.no_data);
				}
			}
			// Every successful reply clears the new-discover flag and hides the tip, whichever
			// branch ran.
			AccountManager.getInstance().setHasNewDiscover(false);
			setNewTipVisible(false);
			refreshList();
		} else {
			// On a failed reply the error view replaces the list only for a first-page load, while
			// the server message is always shown.
			if (isReloadFromTop) {
				showErrorView();
			}
			ToastUtils.showMessage(result.getMsg());
		}
		listView.j();
	}

	/**
	 * Same tag filter as handleDiscoverResult. The error view appears only when loading the first
	 * page and no items are on screen; otherwise the existing list stays.
	 */
	private void handleLoadError(VolleyError result) {
		if (result == null || result.getTag() == null
				|| !result.getTag().toString().startsWith(requestTag)) {
			return;
		}
		if (listView != null) {
			listView.j();
		}

		ErrorHandler.handle(result, getActivityContext());
		boolean isReloadFromTop = lastOrderNumber == null || lastOrderNumber == 0;
		boolean emptyData = discoverList == null || discoverList.isEmpty();
		if (isReloadFromTop && emptyData) {
			showErrorView();
		}
	}

	/**
	 * For event id 50000 while connected but not on Wi-Fi, a playing video is paused and
	 * LoginDialog is shown. Other ids go to handleEvent.
	 */
	public void onEvent(AppEvent event) {
		if (event.getId() == 50000) {
			if(NetworkUtils.isConnected()&&!NetworkUtils.isWifi()){
				if(VideoPlayerManager.getInstance().isPlaying()){
					VideoPlayerManager.getInstance().getVideoView().getMediaController().pause();
					LoginDialog.showDialog(getSupportFragmentManager());
				}
			}
		}else{
			super.handleEvent(event);
		}
	}

	@Override
	protected void onPullToRefresh() {
		if (listView != null) {
			listView.setMode(Mode.PULL_FROM_START);
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.k();
			}
		}, 500);
	}
	/**
	 * Setting the cursor to 0 makes loadData fetch the first page and makes handleDiscoverResult
	 * replace the list rather than append to it.
	 */
	final void reloadFromTop() {
		if (NetworkUtils.isConnected()) {
			lastOrderNumber = 0L;
			loadData();
		} else {
			ToastUtils.show(R.string.net_error);
		}
	}


	@Override
	protected void onDestroy() {
		EventBus.a().b(this);
		if(discoverList!=null){
			discoverList.clear();
		}
		super.onDestroy();
	}


	@Override
	public void onItemPlay(VideoViewHolder holder) {
		currentVideo = VideoPlayerManager.getInstance().attachVideo(holder.getVideoContainer(), false, this, holder);
		VideoPlayerManager.getInstance().getVideoView().setCompletionListener(new VideoPlayerManager.FullScreenListener(){
			@Override
			public void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
				VideoViewHolder holder = (VideoViewHolder) currentVideo;
				holder.getCoverView().setVisibility(View.VISIBLE);
			}
		});
		ZBNews item= (ZBNews) holder.itemView.getTag(R.id.tag_item_view_holder_news_obj);
		playVideoUrl(item.getExt3());
		VideoPlayerManager.getInstance().setCurrentNews(item);
	}

	/**
	 * Offline, the URL is only set. On a non-Wi-Fi connection it is set and LoginDialog is shown.
	 * On Wi-Fi the same URL as the current one resumes through the media controller, and a
	 * different URL is opened fresh.
	 */
	private void playVideoUrl(String url) {
		if(!NetworkUtils.isConnected()) {
			VideoPlayerManager.getInstance().getVideoView().setVideoUrl(url);
		}else if(!NetworkUtils.isWifi()){
			VideoPlayerManager.getInstance().getVideoView().setVideoUrl(url);
			LoginDialog.showDialog(getSupportFragmentManager());
		}else {
			if(url.equals(VideoPlayerManager.getInstance().getCurrentUrl())){
				VideoPlayerManager.getInstance().getVideoView().getMediaController().start();
			}else{
				VideoPlayerManager.getInstance().getVideoView().openVideo(url);
			}
		}
	}

	@Override
	public void onViewHolderAttached(RecyclerView.ViewHolder holder) {

	}

	@Override
	public void onViewHolderDetached(RecyclerView.ViewHolder holder) {

	}

	/**
	 * Listens on the row's view. When the view enters or leaves the window still tagged with the
	 * same news id as `news`, and that id is the player's current news, the video is reattached or
	 * detached. The id check skips recycled views now bound to other items.
	 */
	public void attachVideoListener(VideoViewHolder holder, final ZBNews news) {
		holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				ZBNews oldNews = (ZBNews) v.getTag(R.id.tag_item_view_holder_news_obj);
				if (news != null && oldNews != null && oldNews.getId().equals(news.getId())) {
					VideoViewHolder viewHolder = (VideoViewHolder) v.getTag(R.id.tag_item_view_holder);
					if (VideoPlayerManager.getInstance().getCurrentNews().getId().equals(oldNews.getId())) {
						onVideoAttached(viewHolder);
					}
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				ZBNews oldNews = (ZBNews) v.getTag(R.id.tag_item_view_holder_news_obj);
				if (news != null && oldNews != null && oldNews.getId().equals(news.getId())) {
					VideoViewHolder viewHolder = (VideoViewHolder) v.getTag(R.id.tag_item_view_holder);
					if (VideoPlayerManager.getInstance().getCurrentNews().getId().equals(news.getId())) {
						onVideoDetached(viewHolder);
					}
				}
			}
		});
	}

	@Override
	public void onVideoDetached(Object args) {
		((VideoViewHolder)args).getCoverView().setVisibility(View.VISIBLE);
		currentVideo = null;
		VideoPlayerManager.getInstance().getVideoView().setCompletionListener(null);
	}
	@Override
	public void onVideoAttached(Object args) {
		if (args != null) {
			VideoViewHolder holder = (VideoViewHolder) args;
			holder.getCoverView().setVisibility(View.GONE);
			VideoPlayerManager.getInstance().getVideoView().setCompletionListener(this);
		}

	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Intent pushIntent = intent;
		if (pushIntent.getSerializableExtra("PUSH_MESSAGE_CONTENT") != null) {
			fromPush = true;
		}
	}

	/**
	 * The adapter check skips the work when initViews has not run. The push flag is cleared after
	 * one use, so only the first resume after a push intent starts a refresh.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter == null) {
			return;
		}
		toggleVideoPlayback(true);
		if (fromPush) {
			onPullToRefresh();
		}
		fromPush = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adapter == null) {
			return;
		}
		toggleVideoPlayback(false);
	}

	/**
	 * Acts only while the player is active and playing. On resume it reattaches the player to the
	 * visible row showing the current news, if there is one; on pause it detaches currentVideo.
	 */
	private void toggleVideoPlayback(boolean isPlay) {
		//恢复时重新挂载可见的视频，暂停时卸下当前视频
		if (layoutManager != null&&VideoPlayerManager.getInstance().isActive()) {
			if (VideoPlayerManager.getInstance().isPlaying()) {
				if (isPlay) {
					VideoViewHolder holder = findVisibleVideoHolder();
					if (holder == null){
						return;
					}
					currentVideo = VideoPlayerManager.getInstance().attachVideo(holder.getVideoContainer(), false, this, holder);
				} else {
					VideoPlayerManager.getInstance().detachVideo(currentVideo, true, true);
				}
			}
		}
	}
	private VideoViewHolder findVisibleVideoHolder() {
		// Scans layout positions from m() to n() inclusive and returns null if either is negative.
		// Only view type 3 rows are checked, and within them a child tagged "VIDEO" whose news id
		// equals the player's current news id.
		int begin = layoutManager.m();
		int end = layoutManager.n();
		if (begin < 0 || end < 0) {
			return null;
		}
		for (int i = begin; i < end + 1; i++) {
				FoundAdapter.FoundViewHolder holder = (FoundAdapter.FoundViewHolder) listView.getRefreshableView().findViewHolderForLayoutPosition(i);
				if (holder.getItemViewType() == 3) {
					ViewGroup container = (ViewGroup) holder.itemView.findViewById(R.id.container);
					//这里只判断显示出来的前三个子视图
					int contentViewCount=container.getChildCount() > 3 ? 3 : container.getChildCount();
					for (int j = 0; j < contentViewCount; j++) {
						View itemView = container.getChildAt(j);
						if ("VIDEO".equals(itemView.getTag().toString()) && ((ZBNews) itemView.getTag(R.id.tag_item_view_holder_news_obj)).getId().longValue() == VideoPlayerManager.getInstance().getCurrentNews().getId().longValue()) {
							return (VideoViewHolder) itemView.getTag(R.id.tag_item_view_holder);
						}
					}
				}
			}
		return null;
	}

	@Override
	public void onPlayerPrepared(IMediaPlayer mp) {
		VideoPlayerManager.getInstance().getVideoView().getMediaController().reset();
		VideoPlayerManager.getInstance().detachVideo(currentVideo,false,false);
	}
}
