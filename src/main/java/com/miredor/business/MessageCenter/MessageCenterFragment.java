/*
 * Shows the message center as a paged feed of MessageCenterInfo items with day markers between
 * them, and handles clicks on news, links, announcements, notices and image saves. The presenter
 * is created in onViewCreated and the first page is requested in onActivityCreated. Each load
 * subscribes to presenter.fetchInfos with an order-number cursor and keeps the Subscription, so
 * refresh and onDestroyView can cancel it. Results pass through withDateHeaders, update infoList
 * (the fragment's copy of loaded items, which supplies the next cursor and last date), and then
 * replace or extend contentView. Saving an image stores the URL and goes through the generated
 * permissions dispatcher to saveImage.
 */
package com.miredor.business.MessageCenter;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miredor.account.MessageCounter;
import com.miredor.base.BaseFragment;
import com.miredor.model.Announcement;
import com.miredor.model.LogInfo;
import com.miredor.model.MessageCenterInfo;
import com.miredor.model.Notice;
import com.miredor.model.ZBNews;
import com.miredor.navigation.FeedbackSubmitter;
import com.miredor.utils.DateUtils;
import com.miredor.utils.HashUtils;
import com.miredor.utils.NewsLauncher;
import com.miredor.utils.PreferenceUtils;
import com.miredor.utils.StorageUtils;
import com.miredor.utils.download.ImageLoader;
import com.miredor.views.Toaster;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;

@RuntimePermissions
public class MessageCenterFragment extends BaseFragment implements MessageCenterContract.MessageCenterView {
    MessageCenterPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new MessageCenterContentViewImpl(getContext(),container,this);
        return contentView.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new MessageCenterPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInfos(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        contentView.setActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        contentView.setActive(false);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before the view is torn down so a late result does not reach contentView
        // after its view is gone.
        cancelLoading();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Cancels a running load so its older response cannot land after this refresh; loadInfos
        // sets loading again immediately.
        if (loading) {
            cancelLoading();
        }
        loadInfos(true);
    }

    @Override
    public void onLoadMore() {
        loadInfos(false);
    }

    @Override
    public void onRetry() {
        loadInfos(true);
    }

    @Override
    public void onNewsClick(int px, int py, long id, ZBNews news) {
        NewsLauncher.launch(news,null,getContext());
        LogInfo.newInstance(10001,309)
                .addParams("newsId",news.getId())
                .addParams("infoId",id)
                .addParams("px",px)
                .addParams("py",py)
                .saveThis(getContext());
    }

    @Override
    public void onLinkClick(int py, long id, String title, String url) {
        // A null or empty url is ignored.
        if(!TextUtils.isEmpty(url)){
            FeedbackSubmitter.create(url,title).open(getContext());
        }
    }

    @Override
    public void onSaveImageClick(int px, String url) {
        if(!TextUtils.isEmpty(url)){
            // Kept in a field because the dispatcher calls saveImage without arguments, possibly
            // only after a permission prompt.
            downloadUrl = url;
            MessageCenterFragmentPermissionsDispatcher.saveImageWithCheck(this);
        }
    }

    @Override
    public void onAnnouncementClick(int py, long id, Announcement announcement) {
        if(!TextUtils.isEmpty(announcement.getUrl())){
            FeedbackSubmitter.create(announcement.getUrl(),announcement.getTitle()).open(getContext());
            // Logs position as py+1 with py fixed at 1; a click on row 0 logs px 1.
            LogInfo.newInstance(22003,309)
                    .addParams("infoId",id)
                    .addParams("px",py+1)
                    .addParams("py",1L)
                    .saveThis(getContext());
        }
    }

    @Override
    public void onNoticeClick(int py, long id, Notice notice) {
        if(!TextUtils.isEmpty(notice.getUrl())){
            FeedbackSubmitter.create(notice.getUrl(),notice.getContent()).open(getContext());
            LogInfo.newInstance(23002,309)
                    .addParams("infoId",id)
                    .addParams("px",py+1)
                    .addParams("py",1L)
                    .saveThis(getContext());
        }
    }

    /**
     * Set by loadInfos and reset by the result or error handler.
     */
    boolean loading = false;
    private Subscription loadSubscription;
    private void loadInfos(boolean refresh){
        loading = true;
        loadSubscription = presenter.fetchInfos(getLastOrderNumber(refresh))
                .b(this::clearLoading)
                .subscribe(list -> onInfosLoaded(refresh,list),this::onLoadError);
    }

    final void clearLoading(){
        loading = false;
        loadSubscription = null;
    }

    final void onInfosLoaded(boolean refresh,List<MessageCenterInfo> messageCenterInfoList){
        // Only a non-empty refresh records the newest item's id as last seen and zeroes the
        // message counter.
        if(refresh&&messageCenterInfoList!=null&&!messageCenterInfoList.isEmpty()){
            PreferenceUtils.put("LAST_VISUAL_CENTERINFO_ID",messageCenterInfoList.get(0).getId());
            MessageCounter.getInstance().setCount(0);
        }

        // Must run before infoList changes: on load-more it reads the last previously kept item's
        // date, and after appendInfos it would read the new batch's own last item.
        List<Object> contents = withDateHeaders(refresh, messageCenterInfoList);
        if(refresh&&infoList!=null){
            // Clears in place rather than replacing, so the same list object is kept across
            // refreshes.
            infoList.clear();
        }
        appendInfos(messageCenterInfoList);
        if(refresh){
            // contents is null when the batch was null or empty, and it is passed on unchanged.
            contentView.setContents(contents);
        }else{
            contentView.appendContents(contents);
        }
        loading = false;
    }

    private void onLoadError(Throwable throwable){
        contentView.showLoadError();
        loading = false;
    }

    private void appendInfos(List<MessageCenterInfo> messageCenterInfoList){
        if(messageCenterInfoList!=null) {
            if(infoList==null){
                infoList = new LinkedList<>();
            }
            infoList.addAll(messageCenterInfoList);
        }
    }

    List<MessageCenterInfo> infoList;

    private long getLastOrderNumber(boolean refresh){
        // Refresh or an empty history gives 0; otherwise the last kept item's order number.
        return refresh||infoList==null||infoList.isEmpty()?0: infoList.get(infoList.size()-1).getOrder_number();
    }

    // Puts a creation-time entry before each item that starts a new day.
    private List<Object> withDateHeaders(boolean refresh, List<MessageCenterInfo> messageCenterInfoList){
        // Returns null, not an empty list, for a null or empty batch.
        if(messageCenterInfoList==null||messageCenterInfoList.isEmpty()){
            return null;
        }
        long lastTime;
        List<Object> contents;
        contents = new LinkedList<>();
        // Refresh starts from time 0, so the first item gets a marker. Load-more starts from the
        // last kept item's time, so a batch that continues the same day adds no marker at its top.
        lastTime = refresh||infoList==null||infoList.isEmpty()?0: infoList.get(infoList.size()-1).getCreated_at();

        for(MessageCenterInfo information: messageCenterInfoList){
            // The marker is the item's created_at value itself; items at day A 10:00, day A 08:00
            // and day B 22:00 on refresh yield [A time, item, item, B time, item].
            if(!DateUtils.isSameDay(lastTime,information.getCreated_at())){
                contents.add(information.getCreated_at());
            }
            contents.add(information);
            lastTime = information.getCreated_at();
        }

        return contents;
    }

    private String downloadUrl;

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void saveImage(){
        // Splits the URL into name and extension: if the last '.' falls before the last '/' of the
        // path (before any '?'), there is no extension and dot moves to the end; ".../a.b/img"
        // gives extension "".
        int dot = downloadUrl.lastIndexOf(".");
        int query = downloadUrl.indexOf("?");
        if(dot<downloadUrl.lastIndexOf("/",query<0?downloadUrl.length():query)){
            dot = downloadUrl.length();
        }
        String filename = downloadUrl.substring(0,dot);
        String extension = downloadUrl.substring(dot);
        // Drops any query text left on the extension: ".../img.png?x=1" gives ".png".
        extension = extension.indexOf("?")>0?extension.substring(0,extension.indexOf("?")):extension;
        // The file name is a hash of everything before the extension, so the same URL maps to the
        // same file and an existing file skips the download.
        filename = HashUtils.hash(filename)+extension;
        File cacheDir = StorageUtils.getSaveDir(getContext());
        final File cacheFile = new File(cacheDir,filename);
        if (cacheFile.exists()) {
            // Reports the full file path here, while the download success message reports only the
            // directory.
            Toaster.show("已保存至"+cacheFile.getAbsolutePath());
        } else {
            ImageLoader.download(downloadUrl,cacheFile, new ImageLoader.DownloadCallback() {
                @Override
                public void onSuccess() {
                    Toaster.show("已保存至"+cacheDir.getAbsolutePath());
                }

                @Override
                public void onFailure() {
                    Toaster.show("图片下载失败!");
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher, which decides whether saveImage runs.
        MessageCenterFragmentPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    private void cancelLoading() {
        // A null subscription (after clearLoading) or one already unsubscribed is skipped.
        if(loadSubscription!=null&&!loadSubscription.isUnsubscribed()){
            loadSubscription.unsubscribe();
        }
    }

    /**
     * Assigned in onCreateView and used by every lifecycle and load callback after that.
     */
    MessageCenterContract.MessageCenterItemView contentView;
}
