/*
 * Declares the product operations. Some post signed queries whose replies go to an
 * OnResultListener. Others queue model, material and base-resource downloads by url and target
 * folder. The two unzip calls extract downloaded archives in place and return whether extraction
 * succeeded.
 */
package com.netease.insightar.biz;

import com.netease.insightar.PreviewOption;
import com.netease.insightar.entity.ModelStatus;
import com.netease.insightar.entity.response.ProductsRespParam;
import com.netease.okhttputil.callback.OnResultListener;

import java.util.List;

interface ProductsBiz {
	public void fetchSdkResource(OnResultListener listener);
	
	public boolean unzipFiles(String zippedPath);
	
	public void fetchProducts(OnResultListener listener);
	
	/**
	 * Unlike unzipFiles, the implementation looks only at the folder's direct children, not nested
	 * folders.
	 */
	public boolean unzipSubFiles(String zippedPath);
	
	public void downloadBaseResources(String rootPath, List<String> urls);
	
	public void downloadModel(ModelStatus modelStatus, String url);
	
	public void fetchUpdateTime(String productId, OnResultListener listener);
	
	public void fetchProductById(String productId, OnResultListener listener);
	
	public void fetchIdentifyUpdateTime(OnResultListener listener);
	
	public void fetchIdentify(OnResultListener listener);
	
	public void downloadMaterials(String rootPath,
			PreviewOption option, ProductsRespParam data);
}
