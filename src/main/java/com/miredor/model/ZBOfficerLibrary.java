/*
 * Serializable pair of officer lists, one for each level field. Both stay null until set, and
 * toString prints them as they are.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ZBOfficerLibrary implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<ZBOfficer> level_a;
	private List<ZBOfficer> level_b;
	
	public List<ZBOfficer> getLevel_a() {
		return level_a;
	}
	
	public void setLevel_a(List<ZBOfficer> level_a) {
		this.level_a = level_a;
	}
	
	public List<ZBOfficer> getLevel_b() {
		return level_b;
	}
	
	public void setLevel_b(List<ZBOfficer> level_b) {
		this.level_b = level_b;
	}

	@Override
	public String toString() {
		return "ZBOfficerLibrary [level_a=" + level_a + ", level_b=" + level_b
				+ "]";
	}
}
