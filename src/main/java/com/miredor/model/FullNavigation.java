/*
 * Pairs a navigation configuration version number with the full list of ZBNavigation entries,
 * filled by the two-argument constructor or by the setters.
 */
package com.miredor.model;

import java.util.List;

public class FullNavigation {

    /**
     * 配置版本号
     */
    long navVersion;

    /**
     * 全配置列表
     */
    List<ZBNavigation> fullNavigations;

    /**
     * 空构造
     */
    public FullNavigation() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getFullNavigations.
     */
    public FullNavigation(long navVersion, List<ZBNavigation> fullNavigations) {
        this.navVersion = navVersion;
        this.fullNavigations = fullNavigations;
    }

    public long getNavVersion() {
        return navVersion;
    }

    public void setNavVersion(long navVersion) {
        this.navVersion = navVersion;
    }

    public List<ZBNavigation> getFullNavigations() {
        return fullNavigations;
    }

    public void setFullNavigations(List<ZBNavigation> fullNavigations) {
        this.fullNavigations = fullNavigations;
    }
}
