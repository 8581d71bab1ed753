/*
 * Serializable holder that pairs one ZBCatalogGroup with its list of ZBCatalog entries; both are
 * stored and returned by reference without any checks.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目信息类
 */
public class ZBCatalogInfo implements Serializable {

	private List<ZBCatalog> catalogs;
	private ZBCatalogGroup group;

	public List<ZBCatalog> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<ZBCatalog> catalogs) {
		this.catalogs = catalogs;
	}

	public ZBCatalogGroup getGroup() {
		return group;
	}

	public void setGroup(ZBCatalogGroup group) {
		this.group = group;
	}

}
