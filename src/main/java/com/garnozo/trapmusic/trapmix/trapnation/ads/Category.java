/*
 * Write-only holder for one category entry, which CategoryLoadTask fills from remote JSON through
 * one setter per field.
 */
package com.garnozo.trapmusic.trapmix.trapnation.ads;

public class Category {
	private int priority, status;
	private String id, name, icon, cover, packageName, url, info;

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
