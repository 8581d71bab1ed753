/*
 * Sends signed JSON queries for products, recognition data and SDK resources, queues downloads of
 * model and material files into internal storage, and extracts downloaded zip archives in place.
 * Each fetch builds its body from a ProductsReqBase created with the same timestamp that goes into
 * the URL, then hands the listener to OkHttpUtils; most of them return silently when no token is
 * stored. Downloads go to DownloadManager as parallel url and path lists after canonical-path
 * checks. The two unzip methods gather paths into list fields and clear them when a run finishes,
 * so each call starts from empty lists.
 */
package com.netease.insightar.biz;

import android.text.TextUtils;
import android.util.Log;

import com.netease.download.manager.DownloadManager;
import com.netease.insightar.PreviewOption;
import com.netease.insightar.entity.ModelStatus;
import com.netease.insightar.entity.ProductMaterial;
import com.netease.insightar.entity.post.CheckUpdateTimePostParam;
import com.netease.insightar.entity.post.CheckUpdateTimeReqParam;
import com.netease.insightar.entity.post.GetProductsPostParam;
import com.netease.insightar.entity.post.GetRecoPackagePostParam;
import com.netease.insightar.entity.post.ProductReqParam;
import com.netease.insightar.entity.post.ProductsReqBase;
import com.netease.insightar.entity.response.ProductsRespParam;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;
import com.netease.okhttputil.OkHttpUtils;
import com.netease.okhttputil.callback.OnResultListener;
import com.netease.okhttputil.model.Type;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ProductsBizImpl implements ProductsBiz {
	
	private final String tag = ProductsBizImpl.class.getSimpleName();
	/**
	 * Filled across the whole recursive walk in collectZipFiles; unzipFiles empties it in its
	 * finally block.
	 */
	private List<String> zipFilePaths = new CopyOnWriteArrayList<String>();
	/**
	 * Filled by collectFiles with the top-level entries; unzipSubFiles clears it after use, on
	 * failure as well as on success.
	 */
	private List<String> filePaths = new CopyOnWriteArrayList<String>();
	
	/**
	 * When this returns true, callers return without invoking the listener, so no callback fires
	 * at all.
	 */
	private boolean hasNoToken() {
		if (!NPreferences.getInstance().containKey("ar_sdk_token")) {
			LogUtil.e("NEArInsight", "no token found, please init sdk with app key first");
			return true;
		}
		return false;
	}
	
	/**
	 * Compares canonical paths, which resolve ".." and symbolic links; the separator suffix keeps
	 * "/d/ab" from counting as inside "/d/a". An IOException counts as outside.
	 */
	private boolean isInsideDir(String baseDir, String target) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String path = new File(target).getCanonicalPath();
			return path.equals(base) || path.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Counts entries equal to fileName or differing from it only by a ".zip" suffix. The entry for fileName always matches
	 * itself, so true means at least one other path overlaps it. For example, "/x/a.zip" plus an
	 * existing folder "/x/a" gives 2 matches. A null or empty list, or an empty name, gives false.
	 */
	private boolean hasMultipleMatches(List<String> collections, String fileName) {
		boolean result = false;
		if (collections == null 
				|| collections.size() <= 0) {
			return result;
		}

		if (TextUtils.isEmpty(fileName)) {
			return result;
		}

		int matchCount = 0;
		// The third test matches when fileName is the archive and path is its extracted folder,
		// e.g. fileName "/r/a.zip" and path "/r/a".
		for (String path : collections) {
			if (path.equals(fileName + ".zip")
					|| path.equals(fileName) 
					|| fileName.equals(path + ".zip")) {
				matchCount++;
			}
		}

		if (matchCount >= 2) {
			result = true;
		}

		return result;
	}
	
	/**
	 * Each sibling scores 1 if its name, alone or plus ".zip", equals fileName and 1 more if equal, so the
	 * file itself scores 2. A sibling folder "a" next to "a.zip" raises the count to 3, which
	 * gives false.
	 */
	private boolean isAtMostTwoMatches(File[] files, String fileName) {
		boolean result = false;
		int matchCount = 0;
		// 多模式匹配（两种模式）
		for (File file : files) {
			if (fileName.equals(file.getName())
					|| fileName.equals(file.getName() + ".zip")) {
				matchCount++;
			}

			if (fileName.equals(file.getName())) {
				matchCount++;
			}
		}

		if (matchCount <= 2) {
			result = true;
		}

		return result;
	}
	
	/**
	 * Walks path recursively and appends each .zip that has no same-named extracted folder beside
	 * it. Recursive calls write into the same field, so their return values can be ignored, and
	 * the list returned is the field itself. A missing folder, or one whose listing fails
	 * (listFiles gives null), adds nothing.
	 */
	private List<String> collectZipFiles(String path) {
		File rootDir = new File(path);
		File[] files = rootDir.listFiles();
		String fileName = "";
		String filePath = "";
		if (files != null && files.length > 0) {
			for (File file : files) {
				fileName = file.getName();
				if (file.isDirectory()) {
					// 如果是文件夹
					collectZipFiles(file.getAbsolutePath());
				} else if (fileName.endsWith(".zip")) {
					// 如果是压缩文件
					if (isAtMostTwoMatches(files, fileName)) {
						filePath = file.getAbsolutePath();
						zipFilePaths.add(filePath);
					}
				}
			}
		}
		return zipFilePaths;
	}
	
	/**
	 * Lists only the direct children of path, folders and files alike, with no recursion, and
	 * returns the filePaths field itself.
	 */
	private List<String> collectFiles(String path) {
		File rootDir = new File(path);
		File[] files = rootDir.listFiles();
		String filePath = "";
		if (files != null && files.length > 0) {
			for (File file : files) {
				filePath = file.getAbsolutePath();
				filePaths.add(filePath);
			}
		}
		return filePaths;
	}
	
	@Override
	public void fetchSdkResource(OnResultListener listener) {
		// One timestamp feeds both the signature in ProductsReqBase and the URL, so the two agree.
		// Unlike the other fetch methods, this one posts even when no token is stored.
		long timestamp = System.currentTimeMillis();
		GetRecoPackagePostParam postJson = new GetRecoPackagePostParam(new ProductsReqBase(timestamp));
		String tmp = HttpUtil.objToString(postJson);
		LogUtil.d(tag, "getCloudPackageTime: " + tmp);
		String url = HttpUtil.generateUrl("ar/media/getSysSdkResource.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}
	
	@Override
	public boolean unzipFiles(String zippedPath) {
		boolean result = false;
		String zippedFilePath = "";
		List<String> collections = null;
		String unzippedPath = "";
		// collectZipFiles returns the zipFilePaths field, so the clear in finally resets it for
		// the next call.
		collections = collectZipFiles(zippedPath);
		if (collections != null && collections.size() > 0) {
			// 解压失败时删除整个文件夹
			File rootDir = new File(zippedPath);
			// The result becomes true as soon as there is anything to extract and stays true
			// unless an extraction throws.
			result = true;
			try {
				for (String f : collections) {
					zippedFilePath = f;
					LogUtil.d(tag, "unzipFile:" + zippedFilePath);
					if (rootDir.exists()) {
						// Drops the four-character ".zip" suffix, so "/r/a/b.zip" extracts into
						// "/r/a/b".
						unzippedPath = zippedFilePath.substring(0,
								zippedFilePath.length() - 4);
						FileUtil.unzip(zippedFilePath, unzippedPath);
					}
				}
			} catch (Exception e) {
				// Any failure deletes the whole zippedPath folder, including archives already
				// extracted, and returns false; archives later in the list are not attempted.
				result = false;
				e.printStackTrace();
				FileUtil.deleteDirectory(rootDir);
			} finally {
				collections.clear();
			}
		}
		
		return result;
	}

	@Override
	public void fetchProducts(OnResultListener listener) {
		if (hasNoToken()) {
			return;
		}
		long timestamp = System.currentTimeMillis();
		GetRecoPackagePostParam postJson = new GetRecoPackagePostParam(new ProductsReqBase(timestamp));
		String tmp = HttpUtil.objToString(postJson);
		LogUtil.d(tag, "getAllEventInfos: " + tmp);
		String url = HttpUtil.generateUrl("/ar/media/3d/qryProducts.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}
	
	/**
	 * Extracts each archive directly under zippedPath that has no extracted folder beside it yet.
	 * Returns false when the folder is empty or missing, or when an extraction throws.
	 */
	@Override
	public boolean unzipSubFiles(String zippedPath) {
		boolean result = false;
		List<String> collections = null;
		collections = collectFiles(zippedPath);
		if (collections != null && collections.size() > 0) {
			// 解压失败时删除整个文件夹
			File rootDir = new File(zippedPath);
			result = true;
			try {
				for (String f : collections) {
					LogUtil.d(tag, "unzipSubFile:" + f);
					if (rootDir.exists()) {
						// Skips paths without ".zip" and archives that already sit beside a
						// same-named folder, e.g. "/r/a.zip" when "/r/a" exists; the folder "/r/a"
						// also counts 2 matches and is skipped.
						if (hasMultipleMatches(collections, f) 
								|| !(f.contains(".zip"))) {
							continue;
						}
						
						LogUtil.d(tag, "Need unzip:" + f);
						FileUtil.unzip(f, f.substring(0, f.length() - 4));
					}
				}
				collections.clear();
			} catch (Exception e) {
				// A failure deletes the whole zippedPath folder and clears filePaths, as the
				// success path does at the end of the loop.
				result = false;
				e.printStackTrace();
				FileUtil.deleteDirectory(rootDir);
				collections.clear();
			}
		}
		
		return result;
	}
	
	/**
	 * Saves every file into internal storage/rootPath/base under the fixed task name "000". paths
	 * gets one copy of that folder for each url whose file name is non-empty, while urls is passed
	 * on unchanged.
	 */
	@Override
	public void downloadBaseResources(String rootPath,
			List<String> urls) {
		// 工程根路径
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(FileUtil.getInternalStoragePath())
			.append(File.separator)
			.append(rootPath)
			.append(File.separator)
			.append("base");
		List<String> paths = new ArrayList<String>();
		for (String u : urls) {
			String fileName = FileUtil.getFileNameFromUrl(u);
			if (!TextUtils.isEmpty(fileName)) {
				paths.add(strBuilder.toString());
			}
		}
		DownloadManager.getInstance().download("000", urls, paths);
	}

	/**
	 * Queues a single url into internal storage/sdk key/eventId/3, using the model name as the
	 * task name.
	 */
	@Override
	public void downloadModel(ModelStatus modelStatus, String url) {
		ArrayList<String> urls = new ArrayList<>(1);
		ArrayList<String> paths = new ArrayList<>(1);
		String baseDir = FileUtil.getInternalStoragePath()
				+ File.separator
				+ NPreferences.getInstance().getSettingItem("ar_sdk_key");
		String path = baseDir
				+ File.separator
				+ modelStatus.getEventId()
				+ File.separator
				+ "3";
		// An event id such as "../x" resolves outside baseDir, so nothing is downloaded and the
		// path is only logged.
		if (!isInsideDir(baseDir, path)) {
			LogUtil.e(tag, "Invalid model path: " + path);
			return;
		}
		urls.add(url);
		paths.add(path);
		DownloadManager.getInstance().download(modelStatus.getModelName(), urls, paths);
	}
	
	/**
	 * Sends productId in a CheckUpdateTimeReqParam alongside the signed base fields.
	 */
	@Override
	public void fetchUpdateTime(String productId, OnResultListener listener) {
		if (hasNoToken()) {
			return;
		}
		long timestamp = System.currentTimeMillis();
		CheckUpdateTimeReqParam param = new CheckUpdateTimeReqParam(productId);
		CheckUpdateTimePostParam postJson = new CheckUpdateTimePostParam(new ProductsReqBase(timestamp), param);
		String tmp = HttpUtil.objToString(postJson);
		String url = HttpUtil.generateUrl("/ar/media/3d/qryProductsUpdateTime.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}

	/**
	 * Same request shape as fetchUpdateTime but with a ProductReqParam; the body is logged through
	 * android.util.Log rather than LogUtil.
	 */
	@Override
	public void fetchProductById(String productId, OnResultListener listener) {
		if (hasNoToken()) {
			return;
		}
		long timestamp = System.currentTimeMillis();
		ProductReqParam param = new ProductReqParam(productId);
		GetProductsPostParam postJson = new GetProductsPostParam(new ProductsReqBase(timestamp), param);
		String tmp = HttpUtil.objToString(postJson);
		Log.d(tag, tmp);
		String url = HttpUtil.generateUrl("/ar/media/3d/qryProductById.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}

	/**
	 * Posts only the signed base fields, with no product id.
	 */
	@Override
	public void fetchIdentifyUpdateTime(OnResultListener listener) {
		if (hasNoToken()) {
			return;
		}
		long timestamp = System.currentTimeMillis();
		GetRecoPackagePostParam postJson = new GetRecoPackagePostParam(new ProductsReqBase(timestamp));
		String tmp = HttpUtil.objToString(postJson);
		LogUtil.d(tag, "getCloudPackageTime: " + tmp);
		String url = HttpUtil.generateUrl("/ar/media/3d/qryIdentifyUpdateTime.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}

	/**
	 * Same body as fetchIdentifyUpdateTime, sent to a different endpoint.
	 */
	@Override
	public void fetchIdentify(OnResultListener listener) {
		if (hasNoToken()) {
			return;
		}
		long timestamp = System.currentTimeMillis();
		GetRecoPackagePostParam postJson = new GetRecoPackagePostParam(new ProductsReqBase(timestamp));
		String tmp = HttpUtil.objToString(postJson);
		LogUtil.d("GetProductsBizImpl", tmp);
		String url = HttpUtil.generateUrl("/ar/media/3d/qryIdentify.do", timestamp);
		OkHttpUtils
				.postString()
				.mediaType(Type.JSON)
				.url(url)
				.content(tmp)
				.build()
				.execute(listener);
	}
	
	/**
	 * Queues each material of the product under internal storage/rootPath/pid/material type, as
	 * one task named by the pid.
	 */
	@Override
	public void downloadMaterials(String rootPath,
			PreviewOption option, ProductsRespParam data) {
		// 工程根路径
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(FileUtil.getInternalStoragePath())
			.append(File.separator)
			.append(rootPath);
		String baseDir = strBuilder.toString();
		strBuilder.append(File.separator)
			.append(data.getPid());
		String rootDir = strBuilder.toString();
		// A pid of ".." would climb out of rootPath, so the whole product is refused.
		if (!isInsideDir(baseDir, rootDir)) {
			LogUtil.e(tag, "Invalid product path: " + rootDir);
			return;
		}
		List<String> urls = new ArrayList<>();
		List<String> paths = new ArrayList<>();
		String filePath = "";
		
		for(ProductMaterial material : data.getMaterials()) {
			filePath = rootDir + File.separator + material.getType();
			LogUtil.d("GetProductsBizImpl", "Saved Path: " + filePath);
			// A bad material type drops only that material; the others are still queued.
			if (!isInsideDir(rootDir, filePath)) {
				LogUtil.e(tag, "Invalid material path: " + filePath);
				continue;
			}
			// In dynamic mode, type "3" materials are left out of this batch while all other types
			// are queued.
			if(option.isDynamicMode()) {
				if (material.getType().equals("3")) {
					LogUtil.d(tag, "Is dynamic mode and current material is type 3, should not download now");
					continue;
				}
			}
			
			// A url is added only when non-empty, and a path only when the url yields a file name.
			// Nothing is queued unless both lists end up the same non-zero length.
			if (!TextUtils.isEmpty(material.getUrl())) {
				urls.add(material.getUrl());
			}
			String fileName = FileUtil.getFileNameFromUrl(material.getUrl());
			if (!TextUtils.isEmpty(fileName)) {
				paths.add(filePath);
			}
		}
		
		// 文件保存路径与资源链接一一对应
		if(urls.size() > 0 && urls.size() == paths.size()) {
			DownloadManager.getInstance().download(data.getPid(), urls, paths);
		}
	}
}
