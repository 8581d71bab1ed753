/*
 * Persists download records through AbstractDao's query, execute, update and delete helpers and a
 * Dao helper. Two tables are used. "app_info" holds one row per app, matched by down_url or
 * pkgname, with status, down_count and file_size. "filedownlog" holds downloaded lengths per
 * download path, optionally split by thread id. The status values used here are: 1 and 9 count as
 * in progress, 3 marks an installed app, and 2 is written by callers when pausing. Callers such as
 * DownloadService and WebActivity each build their own instance on a Context.
 */
package com.renvanex.sdk.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renvanex.sdk.download.ApkInfo;
import com.renvanex.sdk.download.Constants;
import com.renvanex.sdk.utils.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class DownloadDao extends AbstractDao{
	private Context mContext;
	private Dao mDao;
	public DownloadDao(Context context) {
		super(context);
		mContext=context;
		mDao = new Dao(mContext);
	}
	/**
	 * 根据下载路径删除下载信息
	 * @param path
	 */
	public void delete(String path){
		String tableName = "filedownlog"	;
		String whereClause = "downpath = ?";
		String [] whereArgs = {String.valueOf(path)};
		super.delete(tableName, whereClause, whereArgs);
	}
	
	/**
	 * 删除下载信息
	 * @param url
	 */
	public void deleteDownload(String url){
		
		String tableName = "app_info"	;
		String whereClause = "down_url = ?    ";
		String [] whereArgs = {url};
		super.delete(tableName, whereClause, whereArgs);
		delete(url);
	}
	/**
	 * 根据包名获取下载信息
	 * @param pname
	 * @return
	 */
	public ApkInfo getApkInfo(String pname){
	// Lookup by package name through Dao. WebActivity treats a null result as never downloaded.
	return mDao.getAPkInfo(pname);
	}
	/**
	 * Returns a thread id to length map. It is empty when there are no rows or the cursor is null,
	 * and the cursor is closed here.
	 */
	public Map<Integer,Integer> getData(String downPath){
		Cursor cursor = query("select threadid, downlength from filedownlog where downpath=?", new String[]{downPath});
		Map<Integer,Integer> data = new HashMap<Integer, Integer>();
		if(cursor!=null){
		while(cursor.moveToNext()){
			data.put(cursor.getInt(0), cursor.getInt(1));
		}
		cursor.close();
		}
		return data;
	}
	public Integer getDownloadSize(String downPath){
		// When several rows share the path, the last one read wins; the result is 0 when there are
		// none.
		Cursor cursor = query("select downlength from filedownlog where downpath=?", new String[]{downPath});
		Integer size =0;
		if(cursor!=null){
			while(cursor.moveToNext()){
			size = 	cursor.getInt(0);
			}
			cursor.close();
		}	
		return size;
	}
	
	/**
	 * 获取正在下载列表
	 * @return
	 */
	public ArrayList<ApkInfo> getDownloadingList(){
		String tableName = "app_info";
		String[] projection = Constants.APPINFO_PROJECTION_DOWNLOAD;
		String selection = "status = ?  OR status = ? ";
		String [] selectionArgs = {String.valueOf(1),String.valueOf(9)};
		Cursor cursor = query(tableName, projection, selection, selectionArgs);
		return resolveCursor(cursor);
	}
	
	/**
	 * 获取未下载完成的安装包列表
	 * @return
	 */
	public ArrayList<ApkInfo> getNoDownloadedCompleteList(){
		String tableName = "app_info";
		String[] projection = Constants.APPINFO_PROJECTION_DOWNLOAD;
		String selection = "status != ?   ";
		String  [] selectionArgs = {String.valueOf(3)};
		String sortOrder = " _id desc";
		Cursor cursor = query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
		return resolveCursor(cursor);
	}
	/**
	 * 获取该应用是否已经下载过
	 * @param info
	 */
	public boolean hasDownloaded(ApkInfo info){
		return mDao.isExist(info.getDown_url());
		
	}
	/**
	 * 获取该包名是否存在
	 * @param pname 包名
	 * @return
	 */
	public boolean hasDownloadedByPackName(String pname){
		return mDao.isExistByPackName(pname);
	}
	/**
	 * 将下载信息插入数据库
	 * @param info
	 */
	public void insertDaownload(ApkInfo info){
		mDao.insertAppInfo(info);
	}
	
	
	/**
	 * 将cursor转换为list,并将cursor关闭
	 * @param cursor
	 * @return
	 */
  public ArrayList<ApkInfo> resolveCursor(Cursor cursor){
	  ArrayList<ApkInfo> downloadList = new  ArrayList<ApkInfo>();
		if(cursor!=null){
			while(cursor.moveToNext()){
				ApkInfo info = new ApkInfo();
				info = mDao.resolveCursor(cursor, info);
				downloadList.add(info);
			}
			cursor.close();
		}
		return downloadList;
	}
	
	/****将下载进度存储到数据库**/
	public void save(String downPath, Map<Integer,Integer> map){
		for(Map.Entry<Integer, Integer> entry : map.entrySet()){
			execute("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)", new Object[]{downPath, entry.getKey(), entry.getValue()});
		}
	}
	/**保存下载长度 */
	public void saveDownSize(String downPath,int downSize){
			execute("insert into filedownlog(downpath, downlength) values(?,?)", new Object[]{downPath,downSize});
		
	}
	/**
	 *将老版本下载数据保存
	 * @param downPath
	 * @param map
	 */
	public void saveOldData(String downPath, Map<Integer,Integer> map){
		for(Map.Entry<Integer, Integer> entry : map.entrySet()){
			// Thread ids are shifted up by one, so entry key 0 is stored as thread id 1.
			execute("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)", new Object[]{downPath, entry.getKey()+1, entry.getValue()});
		}
	}
	/**
	 * Overwrites downlength on every row of the path, whatever its thread id.
	 */
	public void update(String downPath, int downSize){
			execute("update filedownlog set downlength=? where downpath=? ", new Object[]{downSize, downPath});
		
	}
	
	/**
	 *实时更新每条线程已经下载的文件长度
	 * @param downPath 下载路径
	 * @param map 每条线程的下载长度
	 */
	public void update(String downPath, Map<Integer,Integer> map){
		for(Map.Entry<Integer, Integer> entry : map.entrySet()){
			execute("update filedownlog set downlength=? where downpath=? and threadid=?", new Object[]{entry.getValue(),downPath, entry.getKey()});
		}
	}
	
	/**
	 * 更新数据库中下载状态
	 * @param info 将要更新的对象
	 */
	public void updateDownloadState(ApkInfo info){
		LogManager.d("updateDownloadState:"+info);
		String tableName = "app_info";
		ContentValues values =new ContentValues();
		values.put("down_count", info.getDown_size());
		values.put("file_size", info.getFile_size());
		values.put("status", info.getStatus());
		String whereClause = "down_url = ?   ";
		String[] whereArgs =  {info.getDown_url()};
		update(tableName, values, whereClause, whereArgs);
		
	}
	
	/**
	 * 更新下载状态
	 * @param apkUrl 下载路径
	 * @param downloadStatus 下载状态
	 */
	public void updateDownloadState(String apkUrl,int downloadStatus){
		String tableName = "app_info";
		ContentValues values =new ContentValues();
		values.put("status", downloadStatus);
		String whereClause = "down_url = ?    ";
		String [] whereArgs = {apkUrl};
		update(tableName, values, whereClause, whereArgs);
	}
	/**
	 * 更新文件大小
	 * @param apkUrl 下载路径
	 * @param fileSize 文件大小
	 */
	public void updateFileSize(String apkUrl,long fileSize){
		
		String tableName = "app_info";
		ContentValues values =new ContentValues();
		values.put("file_size", fileSize);
		String whereClause = "down_url = ?   ";
		String[] whereArgs =  {apkUrl};
		update(tableName, values, whereClause, whereArgs);
	}
	
	/**
	 * 应用安装成功后改变应用的安装状态
	 * @param mContext
	 * @param pakName
	 *
	 */
	public void updateInstalledAPPState(Context mContext,String pakName,boolean status){
		LogManager.d("updateInstalledAPPState:"+pakName);
		if(hasDownloadedByPackName(pakName)){
			ContentValues values = new ContentValues();
			values.put("status",3);
			values.put("down_count",0);
			String selection = "pkgname = ?  ";
			String [] selectionArgs = {pakName};
			update("app_info", values, selection, selectionArgs);
		}
		
	}
}
