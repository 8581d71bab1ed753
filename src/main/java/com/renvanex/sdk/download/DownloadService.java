/*
 * Runs APK downloads in the background. onStartCommand dispatches "startDownload" and
 * "stopDownload" intents that carry an ApkInfo under "apkinfo". startDownload marks the item
 * waiting (9) and appends it to a static wait list. checkDownWait then moves queued items into
 * DownloadFile tasks on a two-thread pool while fewer than two are active, and stops the service
 * when nothing waits or runs. Active tasks and their notifications live in static maps keyed by
 * download url, so static cleanup methods called from WebActivity and onDestroy can reach them.
 * Each state change is written through DownloadDao and broadcast as
 * "com.renvanex.sdk.state.change" for WebActivity.
 */
package com.renvanex.sdk.download;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.widget.Toast;

import com.renvanex.sdk.dao.DownloadDao;
import com.renvanex.sdk.utils.BFSdk;
import com.renvanex.sdk.utils.LogManager;
import com.renvanex.sdk.utils.StorageUtil;
import com.renvanex.sdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service{
	 Context mContext = this;
	 /**
	  * Static so that the static cleanup methods can use it; assigned in onCreate.
	  */
	 static DownloadDao mDownloadDao;
	 private DownloadFile mDownloadFileThread;
	 final static Map<String, NotificationView> mNotice = new HashMap<String, NotificationView>();
	 /**
	  * Running tasks keyed by download url; checkDownWait starts a new one only while this holds
	  * fewer than two entries.
	  */
	 final static Map<String, DownloadFile> mDownloadThread  = new HashMap<String, DownloadFile>();
	 private ExecutorService mThreadPool;
	 /**
	  * FIFO queue of waiting items, created anew in each onCreate.
	  */
	 private static List<ApkInfo> mWaitList;
	 private static NotificationManager mNotificationManager;
	 /**
	  * Partial wake lock held from onCreate until onDestroy to keep the CPU running during
	  * downloads.
	  */
	 private PowerManager.WakeLock mWakeLock;
	
	/**
	 * Code 100, posted by download(), builds the item's NotificationView on the main thread and
	 * registers it under its url. DownloadFile is also given this handler.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				if(msg.obj!=null){
					NotificationView notification = new NotificationView(mContext,(ApkInfo)msg.obj);
					mNotice.put(getDownloadUrl((ApkInfo)msg.obj), notification);
				}
				break;
			}
		};
	};
	
	/**
	 * Order of steps: queued items are set to 2, running tasks are paused and set to 2,
	 * notifications are cancelled, then any remaining rows at 1 or 9 are set to 2.
	 */
	public static void deleteAllDownInfo(Context mContext){
		deleteWaitDownload(mContext, 2);
		deleteAllDownloadThread(mContext, 2);
		deleteAllNotice();
		stopDownloadService(mContext);
	}
	/**
	 * 删除所有正在下载的线程
	 */
	public static void deleteAllDownloadThread(Context context,int status) {
		for (Map.Entry<String, DownloadFile> entry : mDownloadThread.entrySet()) {
			DownloadFile threadItem = entry.getValue();
			threadItem.setPause();
			mDownloadDao.updateDownloadState(threadItem.getDownLoadUrl(),status);
			if(mNotificationManager!=null){
				mNotificationManager.cancel(threadItem.getNotiId());
			}
		}
		mDownloadThread.clear();
	}
	public static void deleteAllNotice(){
		for (Map.Entry<String, NotificationView> entry : mNotice.entrySet()) {
			NotificationView notification = entry.getValue();
			notification.cancelNotification();
		}
		mNotice.clear();
		
	}
	/**
	 * Does nothing until onCreate has created the list.
	 */
	public static void deleteWaitDownload(Context context,int status){
		if(mWaitList!=null){
			int size = mWaitList.size();
			for(int i=0;i<size;i++){
				ApkInfo info = mWaitList.get(i);
				mDownloadDao.updateDownloadState(info.getDown_url(), status);
			}
			mWaitList.clear();
		}
	}
	/**
	 * Uses the external downloads directory when storage is mounted, otherwise the internal files
	 * directory. Status becomes 6 if the directory cannot be made or free space is below
	 * file_size. For example, a 50,000,000-byte file with 40,000,000 bytes free gets status 6 and
	 * no task. Otherwise any task for the same url is paused and replaced, a new DownloadFile is
	 * submitted and status becomes 1. Both paths broadcast and persist the status.
	 */
	final void download(ApkInfo info){
		File path;
		long availableSize;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bf/market/downloads");
    	availableSize = StorageUtil.getAvailableExternalMemorySize();
    	}else{
    		path = new File(getFilesDir().getAbsolutePath()+"/bf/market/downloads");
    		availableSize = StorageUtil.getAvailableInternalMemorySize();
    	}
		
		if(!path.exists()){
			path.mkdirs();
		}
		if(path.exists()){
		if(availableSize<info.getFile_size()){
			info.setStatus(6);
		}else{
			Message message = mHandler.obtainMessage();
			message.obj = info;
			message.what = 100;
			mHandler.sendMessage(message);
			if(mDownloadThread.containsKey(getDownloadUrl(info))){
				mDownloadThread.get(getDownloadUrl(info)).setPause();
				mDownloadThread.remove(getDownloadUrl(info));
				
			}
			mDownloadFileThread = new DownloadFile(mContext, info, path,mHandler);
			mThreadPool.execute(mDownloadFileThread);
			mDownloadThread.put(getDownloadUrl(info), mDownloadFileThread);
			info.setStatus(1);
		}
		}else{
			info.setStatus(6);
		}
		sendBroadCast(info.getApp_pname(), info.getStatus(),info.getDown_size());
		mDownloadDao.updateDownloadState(info.getDown_url(), info.getStatus());
	}
	public static String getDownloadUrl(ApkInfo info){
		return info.getDown_url();
	}
	/**
	 * Removes every "c" element through the iterator, which allows removal while looping.
	 */
	public static void removeListElement3(List<String> list){
		for(Iterator<String> it=list.iterator();it.hasNext();){
			String str = it.next();
			if("c".equals(str)){
				it.remove();
			}
		}
	}
	
	/**
	 * Every row still at 1 or 9 is set to 2 and reported to BFSdk, and its notification, whose id
	 * is the url hash code, is cancelled.
	 */
	private static void stopDownloadService(Context mContext) {
		List<ApkInfo> list = mDownloadDao.getDownloadingList();
		for (ApkInfo info : list) {
			info.setStatus(2);
			LogManager.d("stopDownloadService:"+info);
			mDownloadDao.updateDownloadState(info.getDown_url(), 2);
			BFSdk.getInstance(mContext).addRefer(info.getApp_pname(),info.getVersion_code(), 2, info.getDown_size(), 1);
			if(mNotificationManager!=null){
				mNotificationManager.cancel(info.getDown_url().hashCode());
			}
		}
		list.clear();
	}

	/**
	 * 取消下载
	 * 
	 */
	public void cancelDownload(ApkInfo info) {
		deleteApkInfo(info);
		Utils.delFile(info.getDown_url());
		Utils.delTempFile(info.getDown_url());
		mDownloadDao.deleteDownload(info.getDown_url());
		info.setDown_size(0);
		sendBroadCast(info.getApp_pname(),info.getStatus(),info.getDown_size());
		checkDownWait();
	}

	/**
	 * 检查等待队列
	 */
	public void checkDownWait() {
		LogManager.e("checkDownWait:"+mWaitList);
		synchronized (mWaitList) {
		if(mWaitList!=null&&mWaitList.size()>0){
			if(mDownloadThread.size()<2){
				ApkInfo apkInfo = mWaitList.get(0);//获取第一个等待的线程
				mWaitList.remove(0);//从等待的列表中删除第一个
				if(!mDownloadThread.containsKey(getDownloadUrl(apkInfo))){
					if(mDownloadDao.hasDownloaded(apkInfo)){
						download(apkInfo);//开始下载这个线程
						if(mWaitList.size()>0){
							checkDownWait();//继续检测
						}
					}else{
						checkDownWait();
					}
				}else{
					checkDownWait();
				}
			}
		}else{
			if((mDownloadThread==null)||(mDownloadThread.size()==0)){
				System.out.println("没有正在下载的了");
				stopSelf();
			}
		}
		}

	}
	/**
	 * 下载错误处理
	 * @param info
	 */
	public void dealDownLoadError(ApkInfo info){
		int size = mDownloadDao.getApkInfo(info.getApp_pname()).getDown_size();
		String error = info.getApp_name()+"下载失败";
		Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
		info.setStatus(6);
		sendBroadCast(info.getApp_pname(), info.getStatus(),size);
		if(!mNotice.containsKey(getDownloadUrl(info))){
			if(mDownloadThread.containsKey(getDownloadUrl(info))){
				NotificationView notificationView = new NotificationView(mContext, info);
				notificationView.setErrorMesage();
				mNotice.put(getDownloadUrl(info), notificationView);
				mNotice.remove(getDownloadUrl(info));
				mDownloadThread.get(getDownloadUrl(info)).setPause();
				mDownloadThread.remove(getDownloadUrl(info));
				
			}
		}else{
			if(mDownloadThread.containsKey(getDownloadUrl(info))){
				mNotice.get(getDownloadUrl(info)).setErrorMesage();
				mDownloadThread.get(getDownloadUrl(info)).cancelDownload();
				mDownloadThread.remove(getDownloadUrl(info));
				mDownloadDao.updateDownloadState(info.getDown_url(), info.getStatus());
			}else{
				NotificationView nn = mNotice.get(getDownloadUrl(info));
				nn.cancelNotification();
			}
			mNotice.remove(getDownloadUrl(info));
		}
		mDownloadDao.updateDownloadState(info.getDown_url(), info.getStatus());
		checkDownWait();
	}
	/**
	 * 将任务从下载线程中删除
	 * @param info
	 */
	public void deleteApkInfo(ApkInfo info){
		if(mWaitList!=null){
			Iterator<ApkInfo> infos = mWaitList.iterator();
			while(infos.hasNext()){
			ApkInfo si = infos.next();
			if(info.getApp_pname().equals(si.getApp_pname())){
			infos.remove();
			LogManager.e("deleteApkInfo mWaitList:"+mWaitList);
			return;
			}
			}
		}
		if(mNotice.containsKey(getDownloadUrl(info))){
			mNotice.get(getDownloadUrl(info)).cancelNotification();
			mNotice.remove(getDownloadUrl(info));
		}
		if(mDownloadThread.containsKey(getDownloadUrl(info))){
			LogManager.e("删除:"+getDownloadUrl(info));
			mDownloadThread.get(getDownloadUrl(info)).setPause();
			mDownloadThread.remove(getDownloadUrl(info));
		}else{
			LogManager.e("删除失败:"+getDownloadUrl(info));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogManager.e("下载服务启动");
		// Each creation replaces the static wait list, so items queued before are not carried
		// over.
		mWaitList = new ArrayList<ApkInfo>();
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		PowerManager mManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = mManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Tag");
		mWakeLock.acquire();
		// Two worker threads, matching the limit of two tasks in checkDownWait.
		mThreadPool = Executors.newFixedThreadPool(2);
		mDownloadDao = new DownloadDao(getApplicationContext());
	}
	
	@Override
	public void onDestroy() {
		System.out.println("服务关闭");
		// shutdownNow interrupts the running tasks before deleteAllDownInfo marks everything
		// paused and clears the static maps.
		mThreadPool.shutdownNow();
		mThreadPool = null;
		LogManager.e("服务关闭");
		try {
			if (mWakeLock != null) {
				mWakeLock.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		deleteAllDownInfo(mContext);
		stopForeground(true);
		
		super.onDestroy();
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LogManager.e("onLowMemory==============");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogManager.e("下载服务启动:onStartCommand");
			// A null intent arrives when the system restarts the service. If nothing is tracked,
			// stale rows are set to 2 and the service stops. A null action returns early, and
			// unknown actions fall through with no effect.
			if (intent == null) {
				if(mNotice.size()==0&&mDownloadThread.size()==0){
					stopDownloadService(getApplicationContext());
					System.out.println("关闭");
					stopSelf();
				}
				return START_STICKY_COMPATIBILITY;
			}
			
				String action = intent.getAction();
				ApkInfo info = (ApkInfo) intent
						.getSerializableExtra("apkinfo");
				if (action == null) {
					return START_STICKY_COMPATIBILITY;
				} else {
					if (action.equals("startDownload")) {
						startDownload(info);
						
					} else if (action.equals("stopDownload")) {
						stopDownload(info);
					}
				}
			return super.onStartCommand(intent, START_STICKY, startId);
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/***
	 * 将下载状态变化发送通知.
	 * @param pakName
	 * @param status
	 * @param downSize
	 */
	public  void sendBroadCast(String pakName,int status,int downSize) {
		Intent i = new Intent("com.renvanex.sdk.state.change");
		i.putExtra("pname", pakName);
		i.putExtra("state", status);
		i.putExtra("downsize", downSize);
		sendBroadcast(i);
	}
	/**
	 * Uses the stored downloaded size, so a resumed download broadcasts its earlier progress
	 * before queueing. The stored row is read by package name right after a possible insert.
	 */
	public void startDownload(ApkInfo info){
		info.setStatus(9);
		if(!mDownloadDao.hasDownloaded(info)){
			mDownloadDao.insertDaownload(info);
		}
		info.setDown_size(mDownloadDao.getApkInfo(info.getApp_pname()).getDown_size());
		mDownloadDao.updateDownloadState(info.getDown_url(), info.getStatus());
		sendBroadCast(info.getApp_pname(), info.getStatus(), info.getDown_size());
		mWaitList.add(info);
		checkDownWait();
	}
	public void stopDownload(ApkInfo info){
		// The size is read before deleteApkInfo pauses the task. Stopping frees a slot, so
		// checkDownWait may start the next queued item.
		int size = mDownloadDao.getApkInfo(info.getApp_pname()).getDown_size();
		info.setDown_size(size);
		deleteApkInfo(info);
		info.setStatus(2);
		mDownloadDao.updateDownloadState(info.getDown_url(), info.getStatus());
		LogManager.d("stopDownload size:"+size);
		sendBroadCast(info.getApp_pname(), info.getStatus(), size);
		checkDownWait();
	}
	@SuppressLint("NewApi")
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		System.out.println("onTaskRemoved==============");
		deleteAllDownInfo(getApplicationContext());
		super.onTaskRemoved(rootIntent);
	}
}
